package recycler;

/**
 * network.RetryPolicy under the name a sticker list uses: ResultCallback(n) retries a failed download
 * up to n times.
 */
public class ResultCallback extends network.RetryPolicy {
    public ResultCallback(int retries) {
        super(retries);
    }
}
