/*
 * Takes a list read by the gallery loader and puts it into the picker. Kind 0 rebuilds the album
 * panel's list and adapter. Any other kind replaces the photo list, builds a fresh MediaAdapter
 * for a three-column grid and hides the progress bar.
 */
package app.collage.view;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import app.adapter.BucketAdapter;
import app.sticker.adapter.MediaAdapter;
import belnonor.galdatia.Collage.Activity.Activity_GalleryPhoto;

/**
 * Receives what the gallery loader read. Kind 0: the albums, shown behind "All Images" in the
 * album panel. Kind 1: the images of the chosen album, shown in the photo grid.
 */
public final class AlbumLoadCallback {
    public final Activity_GalleryPhoto activity;
    public final int kind;

    public AlbumLoadCallback(Activity_GalleryPhoto activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public final void onLoaded(ArrayList items) {
        Activity_GalleryPhoto gallery = activity;
        if (kind == 0) {
            // The first entry of the previous album list is carried to the front of the new one,
            // so it stays on top. On the first load the old list is empty and nothing is added.
            if (!gallery.buckets.isEmpty()) {
                items.add(0, gallery.buckets.get(0));
            }
            gallery.buckets = items;
            BucketAdapter adapter = new BucketAdapter(1);
            adapter.adapter = items;
            adapter.txtHeader = gallery;
            adapter.passCodeLock = LayoutInflater.from(gallery);
            adapter.snackbar = gallery.callback;
            gallery.albumRecyclerView.setLayoutManager(new LinearLayoutManager(gallery));
            gallery.albumRecyclerView.setAdapter(adapter);
            return;
        }
        // Any kind other than 0 ends up here.
        gallery.photos = items;
        gallery.loader = new MediaAdapter(gallery, items, new collage.CollageView(gallery), gallery.imageCount);
        gallery.photoRecyclerView.setLayoutManager(new GridLayoutManager(gallery, 3));
        gallery.photoRecyclerView.setAdapter(gallery.loader);
        gallery.progressBar.setVisibility(View.GONE);
    }
}
