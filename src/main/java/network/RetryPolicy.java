package network;

/**
 * How often a download is tried again after a failure: up to retries more times, each try waiting
 * up to timeoutMs for the server, twice as long as the one before.
 */
public class RetryPolicy {
    public final int retries;
    public int tries;
    public int timeoutMs = 5000;

    public RetryPolicy(int retries) {
        this.retries = retries;
    }

    /** Counts a failed try; true when another one may follow. */
    public boolean retry() {
        if (tries >= retries) {
            return false;
        }
        tries++;
        timeoutMs *= 2;
        return true;
    }
}
