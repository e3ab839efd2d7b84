/*
 * A view flipper that, if detaching from the window throws IllegalArgumentException, stops
 * flipping rather than letting the exception escape.
 */
package belnonor.galdatia.Collage.Class;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

public class Class_ViewFlipper extends ViewFlipper {
    public Class_ViewFlipper(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
        } catch (IllegalArgumentException e) {
            stopFlipping();
        }
    }
}
