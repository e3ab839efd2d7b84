/*
 * Rebuilds the star drawable of a rating bar so each star image is painted as a rounded,
 * horizontally repeating bitmap pattern, and sizes the bar to fit its stars. The constructor
 * passes the inherited progress drawable through toRatingDrawable. That method walks wrappers and
 * layer lists recursively, rasterizes vector layers through toBitmapDrawable, and turns each
 * bitmap into a shader-filled shape. The first bitmap it meets is kept in ratingBitmap, which
 * onMeasure later reads to compute the width.
 */
package belnonor.galdatia.Ads.util;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.VectorDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import app.notification.StarRatingBase;

public class CustomRatingBar extends StarRatingBase {
    /**
     * Set once, from the first bitmap that toRatingDrawable converts; it stays null if no bitmap
     * or vector layer was found, and then onMeasure keeps the inherited width.
     */
    public Bitmap ratingBitmap;

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cast expects the inherited progress drawable to be a layer list, since only that
        // branch of toRatingDrawable builds a new LayerDrawable; the top level passes false
        // because clipping is decided per layer.
        setProgressDrawable((LayerDrawable) toRatingDrawable(getProgressDrawable(), false));
    }

    private Shape getDrawableShape() {
        //radii: Array of 8 values, 4 pairs for each corner
        //of x and y corner radius, starting with upper left
        final float[] roundedCorners = new float[]{5, 5, 5, 5, 5, 5, 5, 5};
        // Null inset and inner radii give a solid rectangle with every corner rounded by 5 pixels;
        // the bitmap shader paints through this outline.
        return new RoundRectShape(roundedCorners, null, null);
    }

    public final Drawable toRatingDrawable(Drawable d, boolean shouldClip) {
        // A wrapper is converted in place: its inner drawable is replaced and the same wrapper
        // object is returned at the end.
        if (d instanceof DrawableWrapper) {
            DrawableWrapper dw = (DrawableWrapper) d;
            Drawable drawable = dw.getDrawable();
            if (drawable != null) {
                dw.setDrawable(toRatingDrawable(drawable, shouldClip));
            }
        } else {
            if (d instanceof LayerDrawable) {
                LayerDrawable ld = (LayerDrawable) d;
                int n = ld.getNumberOfLayers();
                Drawable[] ds = new Drawable[n];
                for (int i = 0; i < n; i++) {
                    int id = ld.getId(i);
                    // Only the progress and secondary progress layers are clipped, so the
                    // background layer keeps every star fully drawn behind them.
                    ds[i] = toRatingDrawable(ld.getDrawable(i),
                            (id == android.R.id.progress || id == android.R.id.secondaryProgress));
                }
                LayerDrawable nld = new LayerDrawable(ds);
                // Ids are copied onto the new layer list so the progress bar can still find its
                // progress layers by id.
                for (int i = 0; i < n; i++) {
                    nld.setId(i, ld.getId(i));
                }
                return nld;
            } else {
                if (d instanceof BitmapDrawable) {
                    BitmapDrawable bd = (BitmapDrawable) d;
                    Bitmap bitmap = bd.getBitmap();
                    if (ratingBitmap == null) {
                        ratingBitmap = bitmap;
                    }
                    ShapeDrawable drawable = new ShapeDrawable(getDrawableShape());

                    // REPEAT along x tiles one star image across the whole bar width, while CLAMP
                    // along y repeats the edge rows if the bounds are taller than the bitmap.
                    BitmapShader bitmapShader = new BitmapShader(bitmap,
                            Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
                    drawable.getPaint().setShader(bitmapShader);
                    // Carries over any tint that was set as a color filter on the source bitmap.
                    drawable.getPaint().setColorFilter(bd.getPaint().getColorFilter());
                    // The clip is anchored at the start edge and works horizontally, so the
                    // drawable level reveals part of the tiled stars from that edge; for example
                    // level 5000 of 10000 shows half the width.
                    return (shouldClip) ? new ClipDrawable(drawable,
                            Gravity.START, ClipDrawable.HORIZONTAL) : drawable;
                } else {
                    if (d instanceof VectorDrawable) {
                        // Vectors are first drawn to a bitmap, and the result goes through the
                        // bitmap branch; other drawable types come back unchanged.
                        Drawable drawable = toBitmapDrawable(d);
                        d = toRatingDrawable(drawable, shouldClip);
                    } else if (d instanceof VectorDrawableCompat) {
                        Drawable drawable = toBitmapDrawable(d);
                        d = toRatingDrawable(drawable, shouldClip);
                    }
                }
            }
        }
        return d;
    }

    public final BitmapDrawable toBitmapDrawable(Drawable d) {
        // The bitmap takes the drawable's intrinsic size; a drawable with no intrinsic width or
        // height reports -1, which createBitmap rejects.
        Bitmap bitmap = Bitmap.createBitmap(d.getIntrinsicWidth(),
                d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must match the canvas before drawing, or the drawable would paint at whatever
        // bounds it had before.
        d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        d.draw(canvas);
        return new BitmapDrawable(getResources(), bitmap);
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(ratingBitmap != null) {
            // Width becomes one star bitmap width times the star count, fitted to the parent's
            // constraint; for example a 48 pixel star and 5 stars ask for 240 pixels, which an
            // AT_MOST spec of 200 cuts to 200 with the too-small flag set. Height stays as the
            // superclass measured it.
            setMeasuredDimension(View.resolveSizeAndState(ratingBitmap.getWidth()
                    * getNumStars(), widthMeasureSpec, 0), getMeasuredHeight());
        }
    }

}
