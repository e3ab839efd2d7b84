package panels;

import belnonor.galdatia.PhotoEditor.Activity.Activity_SplashEffect;
import belnonor.galdatia.PhotoEditor.Class.Class_SplashView;

/**
 * Told when a swatch of the splash colour list is picked: the brushed areas take that colour
 * over the photo (the splash view's colorMode is the colour).
 */
public interface SplashEffectListener {
    default void onColorSelected(ColorItem item) {
        Class_SplashView view = Activity_SplashEffect.splashView;
        if (view == null) return;
        view.colorMode = item.color;
        view.sourceBitmap = Activity_SplashEffect.sourceBitmap;
        view.applyShader();
    }
}
