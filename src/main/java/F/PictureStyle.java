package F;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

/**
 * Big-picture style set through fields: largeIcon is the picture, title the expanded title, and
 * showBigPicture whether the picture is shown at all.
 */
public class PictureStyle extends NotificationCompat.BigPictureStyle {
    public IconCompat largeIcon;
    public CharSequence title;
    public boolean showBigPicture;

    @Override
    public void apply(NotificationBuilderWithBuilderAccessor builder) {
        setBigContentTitle(title);
        if (showBigPicture && largeIcon != null) {
            Drawable d = largeIcon.loadDrawable(mBuilder.mContext);
            if (d instanceof BitmapDrawable) bigPicture(((BitmapDrawable) d).getBitmap());
        }
        super.apply(builder);
    }
}
