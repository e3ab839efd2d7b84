package runnables;

import android.os.Handler;

import belnonor.galdatia.PhotoEditor.Activity.Activity_SplashEffect;
import belnonor.galdatia.PhotoEditor.Class.Class_SplashView;

/**
 * Start-up step of the splash editor (kind 6), posted on its handler: once the splash view has
 * been laid out it fits the photo, sets the brush and sizes the brush preview; until then it
 * posts itself again.
 */
public final class UiThreadRunnable implements Runnable {
    public final Object owner;
    public final Object task;
    public final int kind;

    public UiThreadRunnable(Object owner, Object task, int kind, boolean unused) {
        this.owner = owner;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        Activity_SplashEffect activity = (Activity_SplashEffect) owner;
        Class_SplashView view = Activity_SplashEffect.splashView;
        if (activity.isFinishing() || view == null) return;
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            ((Handler) task).postDelayed(this, 50);
            return;
        }
        view.fitImageToView();
        view.updateBrush();
        Activity_SplashEffect.brushView.setShapeRadiusRatio(view.brushWidth);
        Activity_SplashEffect.brushView.invalidate();
    }
}
