package app.icons;

import android.graphics.Path;

import app.icons2.PathIcon;

/** The app-icon outline: a square with generously rounded corners. */
public final class IconDrawable extends PathIcon {
    @Override
    public void build(Path p) {
        p.addRoundRect(0f, 0f, 512f, 512f, 112f, 112f, Path.Direction.CW);
    }
}
