package app.download;

import android.net.Uri;

import app.effects.DownloadManagerHolder;
import network.RetryPolicy;

/**
 * One file to fetch from uri into the local path destination. Higher priority goes first, then
 * the earlier request; retryPolicy says how often a failure is retried, touchListener hears
 * progress and the outcome. manager and downloadId are set when the request is queued.
 */
public class DownloadRequest implements Comparable<DownloadRequest> {
    public final Uri uri;
    public Uri destination;
    public int priority;
    public RetryPolicy retryPolicy;
    public OnTouchListener touchListener;
    public DownloadManagerHolder manager;
    public int downloadId;

    public DownloadRequest(Uri uri) {
        this.uri = uri;
    }

    @Override
    public int compareTo(DownloadRequest other) {
        return priority != other.priority ? Integer.compare(other.priority, priority)
                : Integer.compare(downloadId, other.downloadId);
    }
}
