package app.editor.listeners;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Where the effect screen shows its renders: the image view and the last bitmap put in it.
 */
public final class ImageViewHolder {
    public final ImageView imageView;
    public Bitmap bitmap;

    public ImageViewHolder(ImageView imageView) {
        this.imageView = imageView;
    }
}
