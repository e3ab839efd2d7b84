package app.notification;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/** AppCompat's rating bar, the base the custom star bar draws on. */
public class StarRatingBase extends AppCompatRatingBar {
    public StarRatingBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
