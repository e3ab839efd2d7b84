package collage;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

/**
 * One picture on the free-style canvas: a drawable drawn around (centerX, centerY), scaled by
 * scaleX/scaleY and turned by angle (radians). type 2 draws sourceDrawable, type 1 a resource.
 */
public final class StickerItem {
    public boolean firstLoad;
    public int type;
    public Drawable sourceDrawable;
    public Drawable drawable;
    public int width;
    public int height;
    public int displayWidth;
    public int displayHeight;
    public float centerX;
    public float centerY;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float angle;

    public void updateDisplaySize(Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        displayWidth = metrics.widthPixels;
        displayHeight = metrics.heightPixels;
    }

    /** Moves the item; a scale that would shrink it below 10 px or past 4 screens is refused. */
    public boolean setPosition(float centerX, float centerY, float scaleX, float scaleY, float angle) {
        float w = width * scaleX;
        float h = height * scaleY;
        int limit = Math.max(displayWidth, displayHeight) * 4;
        if (w < 10 || h < 10 || (limit > 0 && (w > limit || h > limit))) {
            return false;
        }
        this.centerX = centerX;
        this.centerY = centerY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.angle = angle;
        return true;
    }

    /** True when (x, y) falls on the item, tested in the item's own turned frame. */
    public boolean contains(float x, float y) {
        double cos = Math.cos(-angle);
        double sin = Math.sin(-angle);
        float dx = x - centerX;
        float dy = y - centerY;
        double localX = dx * cos - dy * sin;
        double localY = dx * sin + dy * cos;
        return Math.abs(localX) <= width * scaleX / 2f && Math.abs(localY) <= height * scaleY / 2f;
    }

    public void draw(Canvas canvas) {
        if (drawable == null) {
            return;
        }
        canvas.save();
        canvas.translate(centerX, centerY);
        canvas.rotate((float) Math.toDegrees(angle));
        canvas.scale(scaleX, scaleY);
        drawable.setBounds(-width / 2, -height / 2, width - width / 2, height - height / 2);
        drawable.draw(canvas);
        canvas.restore();
    }
}
