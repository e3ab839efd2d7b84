package recycler;

/**
 * network.RetryPolicy under the name a sticker list uses: DownloadListener(n) retries a failed download
 * up to n times.
 */
public class DownloadListener extends network.RetryPolicy {
    public DownloadListener(int retries) {
        super(retries);
    }
}
