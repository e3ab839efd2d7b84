/*
 * Prepares or refreshes the erase screen while a progress dialog is up. Mode 0 reworks
 * Activity_ErasePhoto's static cachedBitmap: it saves an editable copy as originalBitmap, records
 * the size, pads the image and fits it to the screen bounds. Other modes give runOnUiThread a
 * TaskRunner (value 13 for mode 1, 14 otherwise) and then pause for half a second. Each mode then
 * dismisses the dialog.
 */
package app.editor.actions;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.effects.BitmapHelper;
import app.tasks.TaskRunner;
import belnonor.galdatia.PhotoEditor.Activity.Activity_ErasePhoto;

/**
 * Background work for the erase screen; the mode selects the job.
 */
public final class ErasePhotoRunnable implements Runnable {

    // ── Scalar configuration ──────────────────────────────────────────────────
    public final int mode;

    // ── Collections & framework references ────────────────────────────────────
    public final Activity_ErasePhoto photo;
    public final ProgressDialog dialog;

    public ErasePhotoRunnable(Activity_ErasePhoto photo, ProgressDialog dialog, int mode) {
        this.mode = mode;
        this.photo = photo;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Dialog dialog = this.dialog;
                Activity_ErasePhoto photo = this.photo;
                try {
                    Bitmap cachedBitmap = Activity_ErasePhoto.cachedBitmap;
                    // With no cached bitmap, all image work is skipped and only isSaving is set,
                    // which is the same flag the catch blocks set on failure.
                    if (cachedBitmap == null) {
                        photo.isSaving = true;
                    } else {
                        // A mutable copy taken before padding and scaling, so originalBitmap keeps
                        // the unmodified image.
                        photo.originalBitmap = cachedBitmap.copy(cachedBitmap.getConfig(), true);

                        // pixelsX is added on both sides of each axis: with a value of 84, a
                        // 1000×800 image becomes 1168×968 and is drawn at (84, 84).
                        int pixelsX = BitmapHelper.dipToPxFloat(photo, 42.0f);
                        // Recorded before cachedBitmap is replaced below, so these hold the
                        // unpadded size.
                        Activity_ErasePhoto.targetWidth = Activity_ErasePhoto.cachedBitmap.getWidth();
                        Activity_ErasePhoto.targetHeight = Activity_ErasePhoto.cachedBitmap.getHeight();

                        // Pad the bitmap with a transparent border on every side
                        Bitmap bitmap = Bitmap.createBitmap(
                                Activity_ErasePhoto.cachedBitmap.getWidth() + pixelsX + pixelsX,
                                Activity_ErasePhoto.cachedBitmap.getHeight() + pixelsX + pixelsX,
                                Activity_ErasePhoto.cachedBitmap.getConfig());
                        Canvas canvas = new Canvas(bitmap);
                        canvas.drawColor(0);
                        // The draw still reads the original cachedBitmap, which is why the static
                        // field is only reassigned afterwards.
                        canvas.drawBitmap(Activity_ErasePhoto.cachedBitmap, (float) pixelsX, (float) pixelsX,
                                null);
                        Activity_ErasePhoto.cachedBitmap = bitmap;

                        // Scales when the padded image is wider than screenWidth, taller than
                        // canvasHeight, or smaller in both. With bounds of 1080×1500, images of
                        // 1168×968 and 800×600 are scaled, while one of 1080×1000 is kept.
                        if (bitmap.getWidth() > photo.screenWidth
                                || Activity_ErasePhoto.cachedBitmap.getHeight() > photo.canvasHeight
                                || (Activity_ErasePhoto.cachedBitmap.getWidth() < photo.screenWidth
                                && Activity_ErasePhoto.cachedBitmap.getHeight() < photo.canvasHeight)) {
                            Activity_ErasePhoto.cachedBitmap = BitmapHelper.scaleToBounds(
                                    Activity_ErasePhoto.cachedBitmap,
                                    photo.screenWidth,
                                    photo.canvasHeight);
                        }
                    }
                    Thread.sleep(1000L);
                } catch (OutOfMemoryError ex) {
                    // OutOfMemoryError is not an Exception, so only this separate catch handles
                    // it.
                    ex.printStackTrace();
                    photo.isSaving = true;
                    dialog.dismiss();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    photo.isSaving = true;
                    dialog.dismiss();
                }
                dialog.dismiss();
                break;

            case 1:
                try {
                    // runOnUiThread only queues the task when called off the UI thread, so the
                    // half-second sleep does not wait for that task before the dialog is
                    // dismissed.
                    this.photo.runOnUiThread(new TaskRunner(this, 13));
                    Thread.sleep(500L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.dialog.dismiss();
                break;

            default:
                try {
                    this.photo.runOnUiThread(new TaskRunner(this, 14));
                    Thread.sleep(500L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.dialog.dismiss();
                break;
        }
    }
}
