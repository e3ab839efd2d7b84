/*
 * Opens a dialog previewing the image at url and hides the save screen's action layout while the
 * dialog is open. The delete icon only dismisses the dialog, and DismissActionHandler in mode 0
 * reverses the layout changes once the dialog closes.
 */
package app.events;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ads.loader.AdManager;
import belnonor.galdatia.R;
import belnonor.galdatia.FreeStyle.Activity.SaveImageActivity;

public final class ShowPreviewDialogClick implements View.OnClickListener {

    public final SaveImageActivity activity;
    public final RelativeLayout layout;
    public final String url;
    public ShowPreviewDialogClick(SaveImageActivity saveImageActivity, String str, RelativeLayout relativeLayout) {
        activity=saveImageActivity;
        layout=relativeLayout;
        url=str;


    }

    @Override
    public void onClick(View view) {
        SaveImageActivity saveImageActivity6 = activity;
        saveImageActivity6.actionLayout.setVisibility(View.GONE);
        Dialog dialog = new Dialog(saveImageActivity6, R.style.MyAlertDialogTheme);
        dialog.setContentView(R.layout.image_view_dialog);
        // These lookups overwrite the activity's saveButton and deleteButton fields with the
        // dialog's image and delete views.
        saveImageActivity6.saveButton = (ImageView) dialog.findViewById(R.id.image);
        saveImageActivity6.deleteButton = (ImageView) dialog.findViewById(R.id.action_delete);
        saveImageActivity6.saveButton.setImageURI(Uri.parse(url));
        saveImageActivity6.deleteButton.setOnClickListener(new DismissDialogClick(dialog));
        // INVISIBLE hides the ad layout but keeps its space; the layout is removed with GONE when
        // there is no network, no ad unit id, or sharing has begun.
        if (!AdManager.isNetworkAvailable(saveImageActivity6) || AdManager.adUnitIdQuinary.isEmpty() || saveImageActivity6.sharing) {
            layout.setVisibility(RelativeLayout.GONE);
        } else {
            layout.setVisibility(View.INVISIBLE);
        }
        dialog.show();
        dialog.setOnDismissListener(new DismissActionHandler(this, 0));
    }
}
