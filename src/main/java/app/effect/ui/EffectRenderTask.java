/*
 * Renders an effect preview on a background task for an EffectFragment: fragment.K is drawn into
 * the working bitmap fragment.v, and then blur, tilt-shift, filter, adjustments, sharpen, overlay,
 * texture and border are applied in that order, in place on v. onPreExecute shows a progress
 * dialog, doInBackground does the drawing, and onPostExecute dismisses the dialog and puts v into
 * the image holder. The settings come from fragment.C. The overlay, texture and border lists
 * (fragment.T, U and S) are the ones that StickerListCallback and TextureListCallback fill. A
 * downscaled, blurred copy is cached on this object and reused between runs while the blur level
 * stays the same.
 */
package app.effect.ui;

import app.editor.listeners.ImageViewHolder;

import util.BaseTask;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import androidx.fragment.app.StringAppender;

import com.lyrebirdstudio.hdrlightlib.HdrLightHelper;
import com.lyrebirdstudio.lyrebirdlibrary.EffectFragment;

import java.io.File;

import belnonor.galdatia.R;
import belnonor.galdatia.Collage.ModelClass.Model_Parameter;
import belnonor.galdatia.Collage.ModelClass.Model_Sticker;
import belnonor.galdatia.Collage.ModelClass.Model_TiltContext;
import belnonor.galdatia.Collage.ModelClass.Model_TiltHelper;

import app.collage.editor.LegacyTask;
import app.galdatia.util.MultiTypeHandler;

public final class EffectRenderTask extends LegacyTask {
    public ProgressDialog progressDialog;
    /**
     * Blur level that scaledBitmap was last blurred with. The value -1 matches no positive level,
     * so the first blurred run always builds the cache.
     */
    public int lastBlur = -1;
    public final Matrix matrix = new Matrix();
    /**
     * Flag 2 is Paint.FILTER_BITMAP_FLAG, which smooths the 0.4 downscale and the 2.5 upscale
     * drawn with this paint.
     */
    public final Paint paint = new Paint(2);
    public final EffectFragment fragment;
    /**
     * Cached downscaled copy of fragment.K, kept across runs so the blur can be skipped when only
     * other settings change.
     */
    public Bitmap scaledBitmap;

    public EffectRenderTask(EffectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doInBackground(Object[] values) {
        Void[] voidArr = (Void[]) values;
        // If the fragment is detached, nothing is drawn and v keeps its previous contents.
        if (!this.fragment.isAdded()) {
            return;
        }
        // v is created once as a mutable ARGB_8888 copy of K. Later runs redraw K over it, so
        // every stage starts from K rather than from the last result.
        Bitmap editBitmap = this.fragment.v;
        if (editBitmap == null) {
            EffectFragment effectFragment = this.fragment;
            editBitmap = effectFragment.K.copy(Bitmap.Config.ARGB_8888, true);
            effectFragment.v = editBitmap;
        } else {
            Bitmap obj = this.fragment.K;
            Canvas canvas = new Canvas(editBitmap);
            Paint paint2 = new Paint();
            canvas.drawBitmap(obj, 0.0f, 0.0f, paint2);
        }
        // canvas2 stays bound to v and is reused later as the tilt-shift target.
        Canvas canvas2 = new Canvas(editBitmap);
        EffectFragment effectFragment2 = this.fragment;
        canvas2.drawBitmap(effectFragment2.K, 0.0f, 0.0f, new Paint());
        EffectFragment effectFragment3 = this.fragment;
        int i = effectFragment3.C.blur;
        // A blur of zero or less skips the blur stage entirely.
        if (i > 0) {
            // Rebuilds the blurred copy only when the level changed or no cache exists. With the
            // same level, a cached blur from an earlier run is drawn again as it is.
            if (this.lastBlur != i || this.scaledBitmap == null) {
                if (this.scaledBitmap == null) {
                    // Scales by 0.4 and rounds, then bumps odd sizes up. Example: a 1003x750 image
                    // gives round(401.2)=401, bumped to 402, and 300; a 1000x750 image gives
                    // 400x300 unchanged.
                    int width = Math.round(((float) effectFragment3.K.getWidth()) * 0.4f);
                    int height = Math.round(((float) effectFragment3.K.getHeight()) * 0.4f);
                    Bitmap bitmap = effectFragment3.K;
                    // Keep the downscaled size even
                    if (width % 2 == 1) {
                        width++;
                    }
                    if (height % 2 == 1) {
                        height++;
                    }
                    this.scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
                } else {
                    // Reuses the cached bitmap by drawing K into it at the same 0.4 scale. Because
                    // the cache size is kept, K is expected to keep its dimensions between runs.
                    Canvas canvas6 = new Canvas(this.scaledBitmap);
                    Matrix matrix2 = this.matrix;
                    matrix2.reset();
                    matrix2.postScale(0.4f, 0.4f);
                    canvas6.drawBitmap(this.fragment.K, matrix2, this.paint);
                }
                // Blurs the small copy in place. Blurring at 0.4 scale touches about 16 percent of
                // the pixels of the full image.
                EffectFragment.functionToBlur(this.scaledBitmap, i);
                this.lastBlur = i;
            }
            Bitmap bitmapTemp = this.scaledBitmap;
            Canvas canvas7 = new Canvas(editBitmap);
            Matrix matrix3 = this.matrix;
            matrix3.reset();
            // 2.5 is the inverse of 0.4, so 402x300 is stretched back to 1005x750. Anything past
            // v's edge is clipped by the canvas.
            matrix3.postScale(2.5f, 2.5f);
            canvas7.drawBitmap(bitmapTemp, matrix3, this.paint);
        }
        EffectFragment effectFragment4 = this.fragment;
        Model_TiltContext modelTiltContext = effectFragment4.C.modelTiltContext;
        // Calls fragment.i() only when a tilt mode is active and fragment.o is still null. The
        // next check requires o to be non-null, so tilt is skipped if o stays null.
        if (modelTiltContext != null && modelTiltContext.mode != Model_TiltContext.TiltMode.NONE && effectFragment4.o == null) {
            effectFragment4.i();
        }
        EffectFragment effectFragment5 = this.fragment;
        Bitmap bitmap = effectFragment5.o;
        Model_TiltContext modelTiltContext2 = effectFragment5.C.modelTiltContext;
        // Draws the tilt-shift through canvas2, sized to v, and then sharpens v with fixed
        // arguments 18 and 0.1.
        if (modelTiltContext2 != null && bitmap != null && modelTiltContext2.mode != Model_TiltContext.TiltMode.NONE) {
            Model_TiltHelper.drawTiltShift2(canvas2, bitmap, effectFragment3.v.getWidth(), effectFragment3.v.getHeight(), effectFragment3.C.modelTiltContext);
            EffectFragment.sharpen6(effectFragment3.v, 18, 0.1f);
        }
        // Second detach check, placed before the filter stage reads fragment.t and the asset
        // lists. It cancels through the inherited future and stops.
        if (!this.fragment.isAdded()) {
            future.cancel(true);
            return;
        }
        EffectFragment effectFragment6 = this.fragment;
        Bitmap bitmapFilter = effectFragment6.v;
        int i2 = effectFragment6.C.selectedFilterIndex;
        // Indices 0 to 33 go to EffectFragment.n. Larger indices use the HdrLightHelper with the
        // index shifted by 34, so index 34 applies 0 and index 40 applies 6.
        if (i2 <= 33) {
            EffectFragment.n(bitmapFilter, i2);
        } else {
            // The helper is created lazily, once per fragment, and reused by later runs.
            if (effectFragment6.x == null) {
                effectFragment6.x = new HdrLightHelper(effectFragment6.t);
            }
            EffectFragment effectFragment7 = this.fragment;
            effectFragment7.x.applyHdr(bitmapFilter, effectFragment7.C.selectedFilterIndex - 34);
        }
        // From here on, bitmapFilter and bitmapAdjustment are both v, so each later stage draws
        // into the bitmap that onPostExecute shows.
        Bitmap bitmapAdjustment = bitmapFilter;
        EffectFragment effectFragment8 = this.fragment;
        Model_Parameter mLParameter = effectFragment8.C;
        // Skips applyAdjustment when every value is at its neutral setting: contrast, brightness,
        // temperature, tint, highlight and shadow at 0, and saturation at 1.0.
        if (mLParameter.contrast != 0 || mLParameter.brightness != 0 || mLParameter.getTemperature() != 0 || this.fragment.C.getSaturation() != 1.0f || this.fragment.C.getTint() != 0 || effectFragment8.C.highlight != 0.0f || effectFragment8.C.shadow != 0.0f) {
            EffectFragment effectFragment9 = this.fragment;
            Model_Parameter mLParameter2 = effectFragment9.C;
            int i3 = mLParameter2.contrast;
            int i4 = mLParameter2.brightness;
            int temperature = mLParameter2.getTemperature();
            float saturation = effectFragment9.C.getSaturation();
            int tint = effectFragment9.C.getTint();
            Model_Parameter mLParameter3 = effectFragment9.C;
            EffectFragment.applyAdjustment(bitmapAdjustment, i3, i4, temperature, saturation, tint, mLParameter3.highlight, mLParameter3.shadow);
        }
        // Sharpening runs only for a strictly positive strength, with the same radius argument 18
        // as the tilt pass.
        if (this.fragment.C.sharpen > 0.0f) {
            System.nanoTime();
            EffectFragment.sharpen6(bitmapAdjustment, 18, this.fragment.C.sharpen);
            System.nanoTime();
        }
        EffectFragment effectFragment10 = this.fragment;
        int i5 = effectFragment10.C.selectedOverlayIndex;
        Bitmap bitmapOverlay = null;
        if (effectFragment10.isAdded()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            options.inPreferredConfig = config;
            // Decodes at full size when BaseTask reports more than 1.024E7 available. Otherwise it
            // uses inSampleSize 2, which halves each side and so quarters the pixels.
            if (BaseTask.getAvailableMemory() > 1.024E7d) {
                options.inSampleSize = 1;
            } else {
                options.inSampleSize = 2;
            }
            // Index 0, and any index at or beyond T's size, selects no overlay.
            if (i5 <= 0 || i5 >= effectFragment10.T.size()) {
                bitmapOverlay = null;
            } else {
                String overlayDirPath = effectFragment10.t.getFilesDir().toString() + "/Overlay/";
                File file = new File(overlayDirPath);
                if (file.exists()) {
                    // The path is built from the Overlay directory and the sticker id through
                    // StringAppender.j. A missing directory or an undecodable file leaves
                    // bitmapOverlay null and skips the draw.
                    String overlayPath = StringAppender.j(new StringBuilder().append(file.getAbsolutePath()).append("/")
                            .append(((Model_Sticker) effectFragment10.T.get(i5)).id).append("/"),
                            ((Model_Sticker) effectFragment10.T.get(i5)).id, ".png");
                    bitmapOverlay = BitmapFactory.decodeFile(new File(overlayPath).getAbsolutePath(), options);
                }
                if (bitmapOverlay != null) {
                    // Forces ARGB_8888 and recycles the decoded bitmap only when copy returned a
                    // different object.
                    if (bitmapOverlay.getConfig() != config) {
                        Bitmap copy = bitmapOverlay.copy(config, false);
                        if (copy != bitmapOverlay) {
                            bitmapOverlay.recycle();
                        }
                        bitmapOverlay = copy;
                    }
                    int width2 = bitmapOverlay.getWidth();
                    int height2 = bitmapOverlay.getHeight();
                    // Rotate the overlay when its orientation differs from the image
                    if ((effectFragment10.m > effectFragment10.p && height2 < width2) || (effectFragment10.m < effectFragment10.p && height2 > width2)) {
                        Matrix matrix4 = new Matrix();
                        matrix4.postRotate(90.0f);
                        Bitmap fill = Bitmap.createBitmap(bitmapOverlay, 0, 0, bitmapOverlay.getWidth(), bitmapOverlay.getHeight(), matrix4, true);
                        if (fill != bitmapOverlay) {
                            bitmapOverlay.recycle();
                        }
                        bitmapOverlay = fill;
                    }
                }
            }
        }
        if (bitmapOverlay != null && !bitmapOverlay.isRecycled()) {
            // Overlay index 2 is drawn with no transfer mode, which is plain source-over. Every
            // other overlay is screen-blended.
            boolean z = this.fragment.C.selectedOverlayIndex == 2;
            PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SCREEN);
            Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint2.setFilterBitmap(true);
            paint2.setXfermode(z ? null : porterDuffXfermode);
            Matrix matrix5 = new Matrix();
            // The overlay is stretched on each axis independently to cover v. Example: a 500x500
            // overlay on 1000x750 scales by 2.0 and 1.5.
            float width3 = ((float) bitmapAdjustment.getWidth()) / ((float) bitmapOverlay.getWidth());
            float height3 = ((float) bitmapAdjustment.getHeight()) / ((float) bitmapOverlay.getHeight());
            matrix5.reset();
            Canvas canvas8 = new Canvas(bitmapAdjustment);
            matrix5.postScale(width3, height3);
            canvas8.drawBitmap(bitmapOverlay, matrix5, paint2);
        }
        EffectFragment effectFragment11 = this.fragment;
        int i6 = effectFragment11.C.selectedTextureIndex;
        // Index 0 selects no texture, and this check also requires the fragment to be attached.
        if (i6 != 0 && effectFragment11.isAdded()) {
            Paint paint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
            PorterDuff.Mode mode2 = PorterDuff.Mode.SCREEN;
            // The texture's name must parse as an integer, or Integer.parseInt throws
            // NumberFormatException out of doInBackground. The value 1 selects multiply, 2 selects
            // overlay, and 3 or any other number selects screen.
            if (Integer.parseInt(((Model_Sticker) effectFragment11.U.get(i6)).name) == 1) {
                mode2 = PorterDuff.Mode.MULTIPLY;
            } else if (Integer.parseInt(((Model_Sticker) effectFragment11.U.get(i6)).name) == 2) {
                mode2 = PorterDuff.Mode.OVERLAY;
            } else if (Integer.parseInt(((Model_Sticker) effectFragment11.U.get(i6)).name) == 3) {
                mode2 = PorterDuff.Mode.SCREEN;
            }
            paint3.setXfermode(new PorterDuffXfermode(mode2));
            Matrix matrix6 = new Matrix();
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            if (BaseTask.getAvailableMemory() > 1.024E7d) {
                options2.inSampleSize = 1;
            } else {
                options2.inSampleSize = 2;
            }
            String str3 = effectFragment11.t.getFilesDir().toString() + "/Texter/";
            Bitmap bitmap2 = null;
            File file2 = new File(str3);
            if (file2.exists()) {
                String texturePath = StringAppender.j(new StringBuilder().append(file2.getAbsolutePath()).append("/")
                        .append(((Model_Sticker) effectFragment11.U.get(i6)).id).append("/"),
                        ((Model_Sticker) effectFragment11.U.get(i6)).id, ".png");
                // Unlike the overlay, the texture is decoded without forcing ARGB_8888 and without
                // rotation, and it is stretched to v the same way.
                bitmap2 = BitmapFactory.decodeFile(new File(texturePath).getAbsolutePath(), options2);
            }
            Bitmap src = bitmap2;
            if (src != null) {
                float width4 = ((float) bitmapAdjustment.getWidth()) / ((float) src.getWidth());
                float height4 = ((float) bitmapAdjustment.getHeight()) / ((float) src.getHeight());
                matrix6.reset();
                Canvas canvas9 = new Canvas(bitmapAdjustment);
                matrix6.postScale(width4, height4);
                canvas9.drawBitmap(src, matrix6, paint3);
                // The texture is recycled once drawn, unless it is the target bitmap itself.
                if (bitmapAdjustment != src) {
                    src.recycle();
                }
            }
        }
        int i7 = this.fragment.C.selectedBorderIndex;
        // Locks on the fragment while the border list is read and drawn. Index 0 and out-of-range
        // indices select no border.
        synchronized (this.fragment) {
            if (this.fragment.isAdded() && i7 != 0 && this.fragment.S.size() > i7) {
                Paint paint4 = new Paint(Paint.ANTI_ALIAS_FLAG);
                Bitmap bitmap4 = null;
                Matrix matrix7 = new Matrix();
                String borderDirPath = this.fragment.t.getFilesDir().toString() + "/Border/";
                File file3 = new File(borderDirPath);
                if (file3.exists()) {
                    // Decodes Border/<id>/<id>.png with default options, so the border is never
                    // subsampled, whatever memory is available.
                    bitmap4 = BitmapFactory.decodeFile(new File(file3.getAbsolutePath() + "/" + ((Model_Sticker) this.fragment.S.get(i7)).id + "/" + ((Model_Sticker) this.fragment.S.get(i7)).id + ".png").getAbsolutePath());
                }
                if (bitmap4 != null) {
                    // The border is stretched to v's full width and height on each axis, as the
                    // overlay and texture are.
                    float width5 = ((float) bitmapAdjustment.getWidth()) / ((float) bitmap4.getWidth());
                    float height5 = ((float) bitmapAdjustment.getHeight()) / ((float) bitmap4.getHeight());
                    matrix7.reset();
                    Canvas canvas10 = new Canvas(bitmapAdjustment);
                    matrix7.postScale(width5, height5);
                    canvas10.drawBitmap(bitmap4, matrix7, paint4);
                    if (bitmapAdjustment != bitmap4) {
                        bitmap4.recycle();
                    }
                }
            }
        }
        Canvas canvas5 = new Canvas(bitmapAdjustment);
        if (this.fragment.C.selectedFilterIndex < 2) {
            canvas5.drawBitmap(bitmapAdjustment, 0.0f, 0.0f, new Paint());
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        Void data = (Void) result;
        EffectFragment effectFragment = this.fragment;
        try {
            // progressDialog is null if onPreExecute's try failed before the assignment. The
            // resulting exception, like any dismissal failure, is swallowed.
            progressDialog.dismiss();
        } catch (Exception unused) {
        }
        // v is shown only while the fragment is attached. It goes both into the holder's ImageView
        // and into holder.bitmap, so the two refer to the same rendered bitmap.
        if (effectFragment.isAdded()) {
            MultiTypeHandler effectHandler = effectFragment.n;
            Bitmap editImage = effectFragment.v;
            ImageViewHolder holder = (ImageViewHolder) effectHandler.target;
            holder.imageView.setImageBitmap(editImage);
            holder.bitmap = editImage;
        }
    }

    @Override
    public final void onPreExecute() {
        EffectFragment effectFragment = this.fragment;
        try {
            // Built from fragment.t. Any failure here is swallowed, and the task then runs without
            // a dialog.
            progressDialog = new ProgressDialog(effectFragment.t);
            progressDialog.setMessage(effectFragment.getResources().getString(R.string.effect_string_pls_wait_min));
            progressDialog.show();
        } catch (Exception unused) {
        }
    }
}
