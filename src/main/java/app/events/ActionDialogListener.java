/*
 * One listener serves two dialogs, and mode decides how owner is cast: to MainActivity for mode 0,
 * or to CreationDeleteListener for any other mode. A mode and owner that do not match fail with a
 * ClassCastException. The delete branch changes the creation list, the file on disk, the adapter
 * and the empty-state views, in that order.
 */
package app.events;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import java.io.File;

import app.adapter.CreationDeleteListener;
import belnonor.galdatia.FreeStyle.Activity.Creation_Activity;
import belnonor.galdatia.FreeStyle.Activity.MainActivity;

/**
 * Positive answer of a dialog. Mode 0 (MainActivity's permission dialog) opens the app's system
 * settings page; mode 1 (a CreationDeleteListener) deletes that creation from storage and the list.
 */
public final class ActionDialogListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final int mode;

    public ActionDialogListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only 0 takes this branch; every other value deletes.
        if (mode == 0) {
            MainActivity activity = (MainActivity) owner;
            // The package URI is built from the activity's own package name, so the settings page
            // is the one for this app.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
            dialog.dismiss();
            return;
        }
        CreationDeleteListener listener = (CreationDeleteListener) owner;
        Creation_Activity activity = (Creation_Activity) listener.holder.adapter;
        // The entry is taken out by index before the delete, which shifts later entries down;
        // listener.index must still point at that creation.
        File file = activity.imageFiles.remove(listener.index);
        // The result of the delete is not checked, so the list entry is gone even if the file
        // stays.
        file.delete();
        // Lets gallery apps drop the deleted file too.
        MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null, null);
        // This runs after the removal, so the adapter shows the shorter list.
        activity.galleryAdapter.notifyDataSetChanged();
        // Once the last creation is gone, the empty-state layout replaces the content.
        if (activity.imageFiles.isEmpty()) {
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.contentLayout.setVisibility(View.GONE);
        }
        dialog.dismiss();
    }
}
