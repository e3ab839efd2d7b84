package app.icons.icons;

import android.graphics.Path;

import app.icons2.PathIcon;

/** A square filling the whole box. */
public final class SquareIcon extends PathIcon {
    @Override
    public void build(Path p) {
        p.addRect(0f, 0f, 512f, 512f, Path.Direction.CW);
    }
}
