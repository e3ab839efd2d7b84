/*
 * Removes a photo from the selection when its remove icon in the strip is tapped. position is an
 * int index, so ArrayList.remove(int) drops that entry, and the full rebind afterwards gives each
 * row a listener with its new index. The grid adapter held in context is refreshed so its marks
 * update too. The panel and back button hide once adapter.items is empty, which reflects the
 * removal when that list is pendingImages itself.
 */
package app.sticker.adapter;

import android.view.View;

import belnonor.galdatia.Collage.Activity.Activity_GalleryPhoto;

public final class SelectedPhotoRemoveListener implements View.OnClickListener {
    public final MediaPickerAdapter adapter;
    public final int position;

    public SelectedPhotoRemoveListener(MediaPickerAdapter mediaPickerAdapter, int i) {
        adapter = mediaPickerAdapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
        Activity_GalleryPhoto.instance.pendingImages.remove(position);
        ((MediaAdapter) adapter.context).notifyDataSetChanged();
        Activity_GalleryPhoto.instance.statusText.setText(Activity_GalleryPhoto.instance.pendingImages.size() + "/" + Activity_GalleryPhoto.instance.imageCount);
        adapter.notifyDataSetChanged();
        if (adapter.items.size() == 0) {
            Activity_GalleryPhoto.instance.bottomPanel.setVisibility(View.GONE);
            Activity_GalleryPhoto.instance.backButton.setVisibility(View.GONE);
        }
    }
}
