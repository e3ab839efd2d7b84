package listeners;

import android.view.MotionEvent;

import app.effects.TouchContainer;

/** Told of the touches a TouchContainer hands to the layer being handled. */
public interface TouchListener {
    void onTouchDown(TouchContainer view, MotionEvent event);

    void onTouchMove(TouchContainer view, MotionEvent event);

    void onTouchUp(TouchContainer view, MotionEvent event);
}
