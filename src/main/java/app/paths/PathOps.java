package app.paths;

import android.graphics.Path;

import app.sync.PathLock;

import com.airbnb.lottie.utils.Utils;

/** Path trimming, done by Lottie's path utilities. */
public final class PathOps {
    public static final PathLock LOCK = new PathLock();

    private PathOps() { }

    /**
     * Keeps only the part of the path from start to end (fractions of its length), shifted by
     * offset (a fraction of the length too).
     */
    public static void applyToPath(Path path, float start, float end, float offset) {
        LOCK.lock();
        try {
            Utils.applyTrimPathIfNeeded(path, start, end, offset);
        } finally {
            LOCK.unlock();
        }
    }
}
