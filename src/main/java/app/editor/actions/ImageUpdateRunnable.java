package app.editor.actions;

import android.widget.ImageView;

/**
 * Sets an image resource on a view and enables or disables it.
 */
public final class ImageUpdateRunnable implements Runnable {

    // ── Collections & framework references ────────────────────────────────────
    public final ImageView view;
    public final int imageRes;

    // ── Flags & counters ──────────────────────────────────────────────────────
    public final boolean enabled;

    public ImageUpdateRunnable(ImageView view, int imageRes, boolean enabled) {
        this.view = view;
        this.imageRes = imageRes;
        this.enabled = enabled;
    }

    /**
     * Touches the view, so it must run on the thread that owns it, normally the UI thread. The
     * image is set first, then the enabled state.
     */
    @Override
    public final void run() {
        ImageView iv = this.view;
        iv.setImageResource(this.imageRes);
        iv.setEnabled(this.enabled);
    }
}
