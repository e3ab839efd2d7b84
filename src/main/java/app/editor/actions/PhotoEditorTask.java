/*
 * Background job for the photo editor whose work depends on the task type given at construction.
 * Types 1 and 3 produce a bitmap off the UI thread, from a file path or from a passed bitmap,
 * capped at 1280 pixels on its longer side, and then install it as the editor image. Types 0, 2, 4
 * and any other value do no background work and instead show an interstitial ad, with a callback
 * that differs by type. onPreExecute blocks editor input first, and this class never unblocks it
 * itself.
 */
package app.editor.actions;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.io.File;
import java.io.InputStream;

import ads.loader.AdManager;
import app.effects.BitmapHelper;
import app.library.MultiTask;
import exif.ExifReader;
import belnonor.galdatia.PhotoEditor.Activity.Activity_PhotoEditor;

public final class PhotoEditorTask
        extends AsyncTask {

    public final Activity_PhotoEditor editor;
    public final int taskType;

    public PhotoEditorTask(Activity_PhotoEditor activity, int taskId) {
        taskType = taskId;
        editor = activity;
    }

    @Override
    public final Object doInBackground(Object[] params) {

        switch (taskType) {

            case 0:
            case 2:
            case 4:
                return null;

            case 1: {
                // Case 1 expects the file path as the first element of a String array.
                String[] paths = (String[]) params;
                Context context = editor;
                Bitmap result = null;

                try {
                    Uri uri = Uri.fromFile(new File(paths[0]));

                    Bitmap bmp = MediaStore.Images.Media.getBitmap(
                            context.getContentResolver(), uri
                    );

                    // Downscale so the longer side is at most 1280 px
                    float w = bmp.getWidth();
                    // ratio is how many times the longer side exceeds 1280. A 4000x3000 photo
                    // gives max(3.125, 2.34) = 3.125 and is scaled to 1280x960, while a 1000x800
                    // photo gives 0.78 and is kept as is. The last argument false turns filtering
                    // off.
                    float h = bmp.getHeight();
                    float ratio = Math.max(w / 1280.0f, h / 1280.0f);

                    if (ratio > 1.0f) {
                        bmp = Bitmap.createScaledBitmap(
                                bmp,
                                (int) (w / ratio),
                                (int) (h / ratio),
                                false
                        );
                    }

                    int orientation;
                    // The file is opened a second time only to read its EXIF orientation, with 1
                    // passed to readOrientation. Try-with-resources closes the stream.
                    try (InputStream exifStream = context.getContentResolver().openInputStream(uri)) {
                        orientation = new ExifReader(exifStream).readOrientation(1);
                    }

                    Bitmap rotated = BitmapHelper.applyExifOrientation(bmp, orientation);

                    // The unrotated bitmap is recycled only when applyExifOrientation returned a
                    // different one, so the bitmap handed back is never recycled.
                    if (rotated != bmp) {
                        bmp.recycle();
                    }

                    result = rotated;

                } catch (Exception e) {
                    // On any failure result stays null, and onPostExecute passes that null on to
                    // setImageSource.
                    e.printStackTrace();
                }

                return result;
            }

            case 3: {
                Bitmap[] bitmaps = (Bitmap[]) params;
                Bitmap result = null;

                try {
                    // Case 3 takes the first bitmap of the array. It is returned unchanged when
                    // both sides are within 1280, and it is not recycled when a scaled copy is
                    // made.
                    Bitmap bmp = bitmaps[0];

                    float w = bmp.getWidth();
                    float h = bmp.getHeight();
                    float ratio = Math.max(w / 1280.0f, h / 1280.0f);

                    result = ratio > 1.0f
                            ? Bitmap.createScaledBitmap(
                            bmp,
                            (int) (w / ratio),
                            (int) (h / ratio),
                            false)
                            : bmp;

                } catch (Exception e) {
                    e.printStackTrace();
                }

                return result;
            }

            default:
                return null;
        }
    }

    @Override
    public final void onPostExecute(Object result) {

        // Runs on the UI thread. The ad branches ignore result, which is null for them.
        switch (taskType) {

            case 0: {
                AdManager.showInterstitial(
                        editor,
                        AdManager.adUnitIdExtra,
                        new MultiTask(this, 29)
                );
                break;
            }

            case 1:
            case 3: {
                // Results of types 1 and 3 go straight to the editor view, followed by
                // delayedRefresh.
                Activity_PhotoEditor.editorView.setImageSource((Bitmap) result);
                editor.delayedRefresh();
                break;
            }

            case 2:
                AdManager.showInterstitial(
                        editor,
                        AdManager.adUnitIdExtra,
                        new PostAdCallback(this, 1)
                );
                break;

            case 4:
                AdManager.showInterstitial(
                        editor,
                        AdManager.adUnitIdExtra,
                        new StorageAccessCallback(this)
                );
                break;

            default:
                AdManager.showInterstitial(
                        editor,
                        AdManager.adUnitIdExtra,
                        new PostAdCallback(this, 2)
                );
        }
    }

    @Override
    public final void onPreExecute() {
        // Runs on the UI thread before doInBackground, for every task type.
        editor.setInputBlocked(true);
    }
}
