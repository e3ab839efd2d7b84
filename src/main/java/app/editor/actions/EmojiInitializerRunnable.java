/*
 * Runs one of two jobs picked by mode; the non-zero branch wraps a conditional EmojiManager load
 * in a named systrace section.
 */
package app.editor.actions;

import android.os.Trace;

import emoji.EmojiManager;

/**
 * Mode 0 does nothing; any other mode loads emoji support if it was set up.
 */
public final class EmojiInitializerRunnable implements Runnable {

    // ── Scalar configuration ──────────────────────────────────────────────────
    public final int mode;

    public EmojiInitializerRunnable(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                break;

            default:
                // endSection sits in finally so the section closes even if load throws, and begin
                // and end must pair on the same thread.
                try {
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if ((EmojiManager.instance != null ? true : false)) {
                        EmojiManager.get().load();
                    }
                } finally {
                    Trace.endSection();
                }
                break;
        }
    }
}
