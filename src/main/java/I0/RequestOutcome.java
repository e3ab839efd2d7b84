package I0;

/**
 * A request's outcome: b the parsed result, d the error (null on success),
 * a whether more responses will follow (a cached answer before the fresh one).
 */
public class RequestOutcome {
    public final Object b;
    public final Object d;
    public boolean a;

    public RequestOutcome(Object result, Object error) {
        this.b = result;
        this.d = error;
    }
}
