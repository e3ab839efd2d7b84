package belnonor.galdatia.PhotoEditor.Class;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A picture layer of the drip and profile-frame screens; the photo layer takes a touch listener
 * that moves, scales and turns it.
 */
public class Class_PolishDripView extends AppCompatImageView {
    public OnTouchListener customTouchListener;

    public Class_PolishDripView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchListenerCustom(OnTouchListener listener) {
        customTouchListener = listener;
        setOnTouchListener(listener);
    }
}
