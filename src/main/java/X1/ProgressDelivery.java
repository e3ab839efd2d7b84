package X1;

/**
 * How one download reports: l is set when its listener takes progress on the download thread
 * (onProgress marked with ProgressOnDownloadThread).
 */
public final class ProgressDelivery {
    public boolean l;
}
