/*
 * Receives the media scanner's completion callback and moves sharing onto the UI thread. Kind 0
 * runs a kind 0 DispatchTask through a ShareFileClickListener's activity, and any other kind runs
 * a kind 1 task through a ScanClickListener's Creation_Activity.
 */
package app.events;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;

import app.adapter.ScanClickListener;
import belnonor.galdatia.FreeStyle.Activity.Creation_Activity;

public final class ScanCompletedListener
        implements MediaScannerConnection.OnScanCompletedListener {
    public final int kind ;
    public final View.OnClickListener listener;

    public ScanCompletedListener(View.OnClickListener onClickListener, final int kind) {
        this.kind = kind;
        this.listener = onClickListener;
    }

    @Override
    public final void onScanCompleted(String s, Uri uri) {
        // The listener itself goes into the task so it can find the activity again; the scanned
        // Uri and path fill payload and secondary.
        switch (this.kind) {
            case 0:
                ((ShareFileClickListener)listener).activity
                .runOnUiThread(new DispatchTask(this, uri, s, 0));
                return;
            default:
                ((Creation_Activity)((ScanClickListener)listener).holder.adapter)
                .runOnUiThread(new DispatchTask(this, uri, s, 1));
                return;
        }
    }
}
