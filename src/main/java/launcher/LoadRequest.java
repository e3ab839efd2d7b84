package launcher;

/**
 * One launch waiting in a queue, with the size its source gave.
 */
public final class LoadRequest {
    public final LoadQueue queue;
    public final int size;
    public final LoadOptions options;

    public LoadRequest(LoadQueue queue, int size, LoadOptions options) {
        this.queue = queue;
        this.size = size;
        this.options = options;
    }
}
