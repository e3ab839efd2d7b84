package app.common;

/**
 * network.RetryPolicy under the name a sticker list uses: DownloadCallback(n) retries a failed download
 * up to n times.
 */
public class DownloadCallback extends network.RetryPolicy {
    public DownloadCallback(int retries) {
        super(retries);
    }
}
