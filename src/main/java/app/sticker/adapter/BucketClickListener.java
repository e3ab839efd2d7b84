/*
 * Switches the gallery screen to the bucket the user tapped. The adapter's snackbar field holds a
 * CallbackWrapper whose target is the gallery activity. Through it the listener records the bucket
 * id, hides the bucket panel, names a nameless bucket "Root" and updates the title. It then starts
 * loading that bucket's photos and shows the progress bar.
 */
package app.sticker.adapter;

import android.view.View;

import java.util.ArrayList;

import app.adapter.BucketAdapter;
import app.keyframes.CallbackWrapper;
import belnonor.galdatia.Collage.Activity.Activity_GalleryPhoto;
import belnonor.galdatia.Collage.ModelClass.Model_BucketBean;

public final class BucketClickListener implements View.OnClickListener {
    public final BucketAdapter owner;
    public final int position;

    public BucketClickListener(BucketAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        BucketAdapter owner = this.owner;
        owner.getClass();
        // When snackbar is null, none of the activity updates run and only the final refresh
        // happens.
        CallbackWrapper cache = (CallbackWrapper) owner.snackbar;
        if (cache != null) {
            Activity_GalleryPhoto Activity_GalleryPhoto = (Activity_GalleryPhoto) cache.target;
            ArrayList list = Activity_GalleryPhoto.buckets;
            int position = this.position;
            Activity_GalleryPhoto.allBucketId = ((Model_BucketBean) list.get(position)).getBucketId();
            Activity_GalleryPhoto.bucketPanel.setVisibility(View.GONE);
            Activity_GalleryPhoto.toggleButton.setImageResource(2131165770);
            // Renaming the model entry itself means later reads of this bucket also see "Root".
            if (Activity_GalleryPhoto.buckets.get(position).getBucketName() == null) {
                Activity_GalleryPhoto.buckets.get(position).setBucketName("Root");
            }
            // For example, a bucket named Camera holding 12 images shows the title "Camera(12)".
            Activity_GalleryPhoto.titleText.setText(Activity_GalleryPhoto.buckets.get(position).getBucketName() + "(" + Activity_GalleryPhoto.buckets.get(position).getImageCount() + ")");
            Activity_GalleryPhoto.loadPhotos();
            Activity_GalleryPhoto.progressBar.setVisibility(View.VISIBLE);
        }
        // Runs whether or not a wrapper was found.
        owner.refresh();
    }
}
