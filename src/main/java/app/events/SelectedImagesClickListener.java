/*
 * Returns the user's picks from ImageSelectActivity. On click it collects each Image whose
 * isSelected flag is set, in list order, into an "images" parcelable list extra, sets RESULT_OK
 * with that intent and finishes the activity.
 */
package app.events;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import belnonor.galdatia.FreeStyle.Activity.ImageSelectActivity;
import belnonor.galdatia.FreeStyle.ModelClass.Image;

public final class SelectedImagesClickListener implements View.OnClickListener {
    public final ImageSelectActivity activity;

    public SelectedImagesClickListener(final ImageSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final ImageSelectActivity activity = this.activity;
        final Intent intent = new Intent();
        final ArrayList parcelableArrayListExtra = new ArrayList();
        // size is read once before the loop; with nothing selected, the result still carries an
        // empty list under "images".
        for (int size = activity.images.size(), i = 0; i < size; ++i) {
            if (((Image) activity.images.get(i)).isSelected) {
                final Image image = (Image) activity.images.get(i);
                parcelableArrayListExtra.add(image);
            }
        }
        intent.putParcelableArrayListExtra("images", parcelableArrayListExtra);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
