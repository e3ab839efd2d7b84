package app.effects;

import android.graphics.Canvas;
import android.graphics.Paint;

import android.graphics.Matrix;

/**
 * Something drawn over the photo in a TouchContainer, placed by its matrix.
 */
public abstract class Layer {
    public final Matrix matrix = new Matrix();

    public abstract void draw(Canvas canvas, Paint paint);
}
