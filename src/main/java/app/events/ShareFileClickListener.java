/*
 * On click, plays the bottom_in animation on the activity's more button and asks the media scanner
 * to index the file at filePath. A kind 0 ScanCompletedListener then starts the share chooser
 * through DispatchTask, reading the activity back from this listener.
 */
package app.events;

import android.media.MediaScannerConnection;
import android.view.View;
import android.view.animation.AnimationUtils;

import belnonor.galdatia.FreeStyle.Activity.SaveImageActivity;
import belnonor.galdatia.R;

public final class ShareFileClickListener implements View.OnClickListener {
    public final SaveImageActivity activity;
    public final String filePath;

    public ShareFileClickListener(final SaveImageActivity activity, final String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void onClick(View v) {
        final SaveImageActivity activity = this.activity;
        activity.moreButton.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.bottom_in));
        MediaScannerConnection.scanFile(activity, new String[] { filePath }, (String[])null, new ScanCompletedListener(this, 0));
    }
}
