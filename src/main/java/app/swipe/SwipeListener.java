package app.swipe;

import android.view.View;

/** Moves a swiped view out of sight; false when the view may not be dismissed. */
public interface SwipeListener {
    boolean dismissView(View view);
}
