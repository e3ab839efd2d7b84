/*
 * Produces a bitmap off the UI thread for one of several editor screens and hands it back when
 * done; an int mode picks both the type the target is cast to and the work done. onPreExecute
 * prepares the screen, with a progress dialog for mode 1 and an interaction lock for crop.
 * doInBackground renders a view into a new bitmap, blurs or crops. onPostExecute publishes the
 * result and finishes or refreshes the screen, with most modes passing the bitmap through the
 * static BitmapHelper.previewBitmap. Each instance can run only once, as AsyncTask requires.
 */
package app.editor.actions;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;

import app.crop.CropDialogFragment;
import app.effects.BitmapHelper;
import belnonor.galdatia.PhotoEditor.Activity.Activity_BackgroundChanger;
import belnonor.galdatia.PhotoEditor.Activity.Activity_BlurEditor;
import belnonor.galdatia.PhotoEditor.Activity.Activity_DripEditor;
import belnonor.galdatia.PhotoEditor.Activity.Activity_NeonPhotoEditor;
import belnonor.galdatia.PhotoEditor.Activity.Activity_PhotoEditor;
import belnonor.galdatia.PhotoEditor.Activity.Activity_ProfileFrame;

/**
 * Produces a bitmap on a background thread and hands the result back to the
 * editor on the UI thread.
 *
 * <p>Modes:</p>
 * <ul>
 *   <li>{@code 0} {@link Activity_BackgroundChanger} — capture the preview
 *       container → {@link BitmapHelper#previewBitmap}</li>
 *   <li>{@code 1} {@link Activity_BlurEditor} — blur the original bitmap
 *       via {@link Activity_BlurEditor#blurBitmap}, refresh the blur view
 *       and dismiss the {@code progressDialog}</li>
 *   <li>{@code 2} {@link Activity_DripEditor} — capture the drip frame →
 *       {@link BitmapHelper#previewBitmap}</li>
 *   <li>{@code 3} {@link Activity_NeonPhotoEditor} — capture
 *       {@code mainLayout} → {@link BitmapHelper#previewBitmap}</li>
 *   <li>{@code 4} {@link Activity_ProfileFrame} — capture
 *       {@code dripLayout} → {@link BitmapHelper#previewBitmap}</li>
 *   <li>otherwise {@link CropDialogFragment} — fetch the cropped bitmap and
 *       set it as the photo editor's image</li>
 * </ul>
 */
public final class ImageExportTask extends AsyncTask<String, Integer, Bitmap> {

    /**
     * Selects the branch in each callback: 0 to 4 pick an editor screen, and any other value is
     * treated as the crop dialog.
     */
    private final int mode;
    /**
     * Held as Object and cast per mode, so a target that does not match its mode fails with
     * ClassCastException when a callback runs.
     */
    private final Object target;

    public ImageExportTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Runs on a worker thread and ignores params; the bitmap returned here is what onPostExecute
     * receives, and it is null in modes 2 and 4 when rendering fails.
     */
    @Override
    public final Bitmap doInBackground(String... params) {
        switch (mode) {
            case 0: {
                Activity_BackgroundChanger a = (Activity_BackgroundChanger) target;
                a.previewContainer.setDrawingCacheEnabled(true);
                // Allocates an ARGB_8888 bitmap the size of the container at 4 bytes per pixel, so
                // a 1080x1080 container takes 4,665,600 bytes, then draws the container into it
                // through a Canvas.
                Bitmap b = Bitmap.createBitmap(a.previewContainer.getWidth(),
                        a.previewContainer.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(b);
                a.previewContainer.draw(c);
                a.previewContainer.setDrawingCacheEnabled(false);
                return b;
            }
            case 1: {
                // Stores the result in the static blurredBitmap as well as returning it, so
                // onPostExecute and the second mode listener can read it; the blur strength comes
                // from the blur view's strokeSize.
                return Activity_BlurEditor.blurredBitmap = Activity_BlurEditor.blurBitmap(
                        ((Activity_BlurEditor) target).getApplicationContext(),
                        Activity_BlurEditor.originalBitmap,
                        Activity_BlurEditor.blurView.strokeSize);
            }
            case 2: {
                Activity_DripEditor a = (Activity_DripEditor) target;
                a.dripFrame.setDrawingCacheEnabled(true);
                Bitmap b = null;
                // A zero width or height makes createBitmap throw IllegalArgumentException; the
                // catch turns any such failure into a null result, which onPostExecute reports as
                // RESULT_CANCELED.
                try {
                    b = Bitmap.createBitmap(a.dripFrame.getWidth(),
                            a.dripFrame.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas c = new Canvas(b);
                    a.dripFrame.draw(c);
                } catch (Exception e) {
                    b = null;
                } finally {
                    // The finally block turns the drawing cache off on both the success and the
                    // failure path.
                    a.dripFrame.setDrawingCacheEnabled(false);
                }
                return b;
            }
            case 3: {
                Activity_NeonPhotoEditor a = (Activity_NeonPhotoEditor) target;
                a.mainLayout.setDrawingCacheEnabled(true);
                Bitmap b = Bitmap.createBitmap(a.mainLayout.getWidth(),
                        a.mainLayout.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(b);
                a.mainLayout.draw(c);
                a.mainLayout.setDrawingCacheEnabled(false);
                return b;
            }
            case 4: {
                Activity_ProfileFrame a = (Activity_ProfileFrame) target;
                a.dripLayout.setDrawingCacheEnabled(true);
                Bitmap b = null;
                try {
                    b = Bitmap.createBitmap(a.dripLayout.getWidth(),
                            a.dripLayout.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas c = new Canvas(b);
                    a.dripLayout.draw(c);
                } catch (Exception e) {
                    // Same handling as mode 2: a failure yields null, and the editor
                    // finishes as cancelled.
                    b = null;
                } finally {
                    a.dripLayout.setDrawingCacheEnabled(false);
                }
                return b;
            }
            default:
                // Any mode outside 0 to 4 lands here, so the target must be a CropDialogFragment.
                return ((CropDialogFragment) target).cropView.getCroppedBitmap();
        }
    }

    /**
     * Runs on the UI thread before doInBackground. Only mode 1 shows UI: a non-cancelable,
     * indeterminate progress dialog that stays up until onPostExecute dismisses it. The crop
     * branch locks interaction instead and does not call super.
     */
    @Override
    public final void onPreExecute() {
        switch (mode) {
            case 0: case 2: case 3: case 4:
                super.onPreExecute();
                break;
            case 1: {
                super.onPreExecute();
                Activity_BlurEditor a = (Activity_BlurEditor) target;
                a.progressDialog.setMessage("Blurring...");
                a.progressDialog.setIndeterminate(true);
                a.progressDialog.setCancelable(false);
                a.progressDialog.show();
                break;
            }
            default:
                ((CropDialogFragment) target).setInteractionLocked(true);
                break;
        }
    }

    /**
     * Runs on the UI thread with doInBackground's result; each branch undoes what onPreExecute set
     * up and then returns to, or refreshes, the photo editor.
     */
    @Override
    public final void onPostExecute(Bitmap result) {
        switch (mode) {
            case 0: {
                super.onPostExecute(result);
                // A null result leaves the earlier preview bitmap in place; modes 0 and 3 still
                // report RESULT_OK, while modes 2 and 4 switch to RESULT_CANCELED.
                if (result != null) {
                    BitmapHelper.previewBitmap = result;
                }
                Activity_BackgroundChanger a = (Activity_BackgroundChanger) target;
                Intent intent = new Intent(a, Activity_PhotoEditor.class);
                intent.putExtra("MESSAGE", "done");
                // The photo editor gets "done" under "MESSAGE".
                a.setResult(Activity.RESULT_OK, intent);
                a.finish();
                break;
            }
            case 1: {
                super.onPostExecute(result);
                Activity_BlurEditor a = (Activity_BlurEditor) target;
                // hasEdits is set by the first mode listener and cleared by the second. Only when
                // it is false does the fresh blurred bitmap go into the view; otherwise the view
                // keeps its current source.
                if (!a.hasEdits) {
                    Activity_BlurEditor.blurView.sourceBitmap = Activity_BlurEditor.blurredBitmap;
                    Activity_BlurEditor.blurView.imageMatrix.getValues(Activity_BlurEditor.blurView.matrixValues);
                    Activity_BlurEditor.blurView.applyShader();
                }
                // The reset that follows matches BlurResetListener's sequence: it fits the image
                // at zoom 1, then rebuilds the mask and the stroke width.
                Activity_BlurEditor.blurView.setupPaints();
                Activity_BlurEditor.blurView.zoom = 1.0f;
                Activity_BlurEditor.blurView.fitImageToView();
                Activity_BlurEditor.blurView.updateBlurMask();
                Activity_BlurEditor.blurView.updateStrokeWidth();
                // Checked before dismissing, so a dialog that is already gone is left alone.
                if (a.progressDialog.isShowing()) {
                    a.progressDialog.dismiss();
                }
                break;
            }
            case 2: {
                super.onPostExecute(result);
                if (result != null) {
                    BitmapHelper.previewBitmap = result;
                }
                Activity_DripEditor a = (Activity_DripEditor) target;
                Intent intent = new Intent(a, Activity_PhotoEditor.class);
                intent.putExtra("MESSAGE", "done");
                // RESULT_OK with the "done" intent is sent only when a bitmap was captured; a
                // failed capture finishes with RESULT_CANCELED and a null intent.
                a.setResult(result != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, result != null ? intent : null);
                a.finish();
                break;
            }
            case 3: {
                super.onPostExecute(result);
                if (result != null) {
                    BitmapHelper.previewBitmap = result;
                }
                Activity_NeonPhotoEditor a = (Activity_NeonPhotoEditor) target;
                Intent intent = new Intent(a, Activity_PhotoEditor.class);
                intent.putExtra("MESSAGE", "done");
                a.setResult(Activity.RESULT_OK, intent);
                a.finish();
                break;
            }
            case 4: {
                super.onPostExecute(result);
                if (result != null) {
                    BitmapHelper.previewBitmap = result;
                }
                Activity_ProfileFrame a = (Activity_ProfileFrame) target;
                Intent intent = new Intent(a, Activity_PhotoEditor.class);
                intent.putExtra("MESSAGE", "done");
                a.setResult(result != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, result != null ? intent : null);
                a.finish();
                break;
            }
            default: {
                CropDialogFragment crop = (CropDialogFragment) target;
                // Unlocks the crop dialog first, releasing the lock taken in onPreExecute.
                crop.setInteractionLocked(false);
                // The fragment's dialogAdapter is cast to Activity_PhotoEditor, so this branch
                // only works when the photo editor is that adapter.
                Activity_PhotoEditor editor = (Activity_PhotoEditor) crop.dialogAdapter;
                // The cropped bitmap goes straight into the shared editor view, not through
                // BitmapHelper.previewBitmap.
                Activity_PhotoEditor.editorView.setImageSource(result);
                // mode is set to 1 before the refresh, so back presses work again.
                editor.mode = 1;
                editor.delayedRefresh();
                crop.dismiss();
                break;
            }
        }
    }

    /**
     * Both branches defer to AsyncTask's default, which does nothing with the progress values.
     */
    @Override
    public void onProgressUpdate(Integer... progress) {
        switch (mode) {
            case 1: super.onProgressUpdate(progress); break;
            default: super.onProgressUpdate(progress); break;
        }
    }
}
