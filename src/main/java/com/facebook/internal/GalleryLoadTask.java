/*
 * Runs as a LegacyTask in three steps. onPreExecute shows the activity's progress bar,
 * doInBackground fills result from one MediaStore query, and onPostExecute hands result to the
 * callback.
 */
package com.facebook.internal;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import java.util.ArrayList;

import app.collage.editor.LegacyTask;
import app.collage.view.AlbumLoadCallback;
import belnonor.galdatia.Collage.Activity.Activity_GalleryPhoto;
import belnonor.galdatia.Collage.ModelClass.Model_BucketBean;
import belnonor.galdatia.Collage.ModelClass.Model_MediaBean;

/**
 * Reads the gallery off the main thread: for callback kind 0 the albums (one Model_BucketBean
 * per bucket, newest first, with its cover and count), otherwise the images of the activity's
 * chosen album (all images for the "All Images" id), newest first. The list goes to the callback.
 */
public final class GalleryLoadTask extends LegacyTask {
    public final Activity_GalleryPhoto activity;
    public final ContentResolver resolver;
    public final AlbumLoadCallback callback;
    public final ArrayList result = new ArrayList();

    public GalleryLoadTask(Activity_GalleryPhoto activity, ContentResolver resolver, AlbumLoadCallback callback) {
        this.activity = activity;
        this.resolver = resolver;
        this.callback = callback;
    }

    @Override
    public final void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void doInBackground(Object... params) {
        boolean albums = callback.kind == 0;
        String bucketId = activity.allBucketId;
        // Albums need every image, so they get no filter. A bucket id equal to
        // String.valueOf(Integer.MIN_VALUE), "-2147483648", also means all images.
        boolean all = albums || String.valueOf(Integer.MIN_VALUE).equals(bucketId);
        String[] projection = {"_data", "bucket_id", "bucket_display_name"};
        // Newest-first order makes each bucket's first row its newest image, and that image
        // becomes the album's cover. A null cursor leaves result empty.
        try (Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                all ? null : "bucket_id=?", all ? null : new String[]{bucketId}, "date_added DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (!albums) {
                    result.add(new Model_MediaBean(path, cursor.getString(1)));
                    continue;
                }
                Model_BucketBean bucket = new Model_BucketBean();
                bucket.setBucketId(cursor.getString(1));
                // Each row scans the albums found so far. The match depends on Model_BucketBean's
                // equals, because the probe bean carries only the bucket id. On a match the stored
                // bean is reused.
                int index = result.indexOf(bucket);
                if (index >= 0) {
                    bucket = (Model_BucketBean) result.get(index);
                } else {
                    bucket.setBucketName(cursor.getString(2));
                    bucket.setCover(path);
                    result.add(bucket);
                }
                // Each row adds one to its album's count, including the row that created the
                // album.
                bucket.setImageCount(bucket.getImageCount() + 1);
            }
        }
    }

    @Override
    public final void onPostExecute(Object unused) {
        callback.onLoaded(result);
    }
}
