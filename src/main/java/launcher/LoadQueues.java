package launcher;

/**
 * The queue launches go through.
 */
public final class LoadQueues {
    public static final LoadQueue main = new LoadQueue();
}
