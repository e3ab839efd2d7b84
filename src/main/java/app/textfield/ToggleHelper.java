package app.textfield;

import android.widget.Checkable;

/** A field's on/off end icon: toggle() flips it. */
public final class ToggleHelper {
    public final Checkable target;

    public ToggleHelper(Checkable target) {
        this.target = target;
    }

    public void toggle() {
        target.toggle();
    }
}
