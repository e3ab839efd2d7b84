package channels;

/**
 * A send that found the channel full.
 */
public final class FailedResult {
    public final Object message;

    public FailedResult(Object message) {
        this.message = message;
    }
}
