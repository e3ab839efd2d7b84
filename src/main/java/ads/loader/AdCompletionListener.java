package ads.loader;

/**
 * Told when an interstitial step is over (the ad was closed, or none was shown), so the screen can
 * go on. Implementers override one of the three names; each default hands on to the next, so a
 * call under any name reaches the one overridden.
 */
public interface AdCompletionListener {
    default void onComplete() {
        onComplete2();
    }

    default void onComplete2() {
        onAdCompleted();
    }

    default void onAdCompleted() {
        onComplete();
    }
}
