/*
 * Handles a tap on a gallery row of MediaAdapter. It adds the row's original path to the gallery
 * activity's pendingImages, within the limit set by the adapter's mode, and updates the status
 * text. When the adapter has a CollageView owner, it also builds a fresh mode 0 MediaPickerAdapter
 * over pendingImages for the selected-photo strip. The gallery grid is rebound last so its
 * selection marks follow the list.
 */
package app.sticker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import collage.CollageView;

import app.keyframes.CallbackWrapper;

import belnonor.galdatia.Collage.Activity.Activity_GalleryPhoto;
import belnonor.galdatia.Collage.ModelClass.Model_MediaBean;
import belnonor.galdatia.R;

public final class MediaSelectClickListener implements View.OnClickListener {
    public final MediaAdapter adapter;
    public final int position;

    public MediaSelectClickListener(MediaAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        if (adapter.mode == 1) {
            // Mode 1 swaps in a new list holding only the tapped path, so each tap replaces the
            // previous pick.
            Activity_GalleryPhoto.instance.pendingImages = new ArrayList();
            Activity_GalleryPhoto.instance.pendingImages.add(((Model_MediaBean) adapter.items.get(position)).getOriginalPath());
        } else if (adapter.mode == 15) {
            // Example: with 14 paths a tap adds the 15th, and with 15 the tap is refused with a
            // toast. Paths are added without checking for an existing entry.
            if (Activity_GalleryPhoto.instance.pendingImages.size() < 15) {
                Activity_GalleryPhoto.instance.pendingImages.add(((Model_MediaBean) adapter.items.get(position)).getOriginalPath());
            } else {
                Context context = adapter.context;
                Toast.makeText(context, context.getResources().getString(R.string.max_photo), Toast.LENGTH_SHORT).show();
            }
        } else if (Activity_GalleryPhoto.instance.pendingImages.size() < 9) {
            Activity_GalleryPhoto.instance.pendingImages.add(((Model_MediaBean) adapter.items.get(position)).getOriginalPath());
        } else {
            Context context = adapter.context;
            Toast.makeText(context, context.getResources().getString(R.string.max_photo), Toast.LENGTH_SHORT).show();
        }
        // Shows the count over mode, for example 4/15.
        Activity_GalleryPhoto.instance.statusText.setText(Activity_GalleryPhoto.instance.pendingImages.size() + "/" + adapter.mode);
        CollageView owner = adapter.owner;
        if (owner != null) {
            Activity_GalleryPhoto activity = owner.activity;
            activity.backButton.setVisibility(View.VISIBLE);
            ArrayList pendingImages = activity.pendingImages;
            CallbackWrapper callback = new CallbackWrapper(owner, 16);
            MediaAdapter loader = activity.loader;
            MediaPickerAdapter pickerAdapter = new MediaPickerAdapter(0);
            pickerAdapter.activity = activity;
            pickerAdapter.items = pendingImages;
            // The strip adapter keeps the gallery adapter in context so
            // SelectedPhotoRemoveListener can refresh the grid after a removal.
            pickerAdapter.context = loader;
            pickerAdapter.listener = callback;
            pickerAdapter.inflater = LayoutInflater.from(activity);
            activity.contentLoader = pickerAdapter;
            activity.selectedRecyclerView.setAdapter(pickerAdapter);
            activity.BottomDown(activity.bottomPanel);
            MediaPickerAdapter contentAdapter = activity.contentLoader;
            ArrayList mediaToShow = activity.pendingImages;
            ArrayList mPhotosList = new ArrayList();
            contentAdapter.items = mediaToShow;
            contentAdapter.notifyDataSetChanged();
            activity.contentLoader.notifyDataSetChanged();
            // Written again from the owner's activity, this time as the count over imageCount.
            activity.statusText.setText(activity.pendingImages.size() + "/" + activity.imageCount);
        }
        adapter.notifyDataSetChanged();
    }
}
