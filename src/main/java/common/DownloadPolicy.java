package common;

/**
 * network.RetryPolicy under the name a sticker list uses: DownloadPolicy(n) retries a failed download
 * up to n times.
 */
public class DownloadPolicy extends network.RetryPolicy {
    public DownloadPolicy(int retries) {
        super(retries);
    }
}
