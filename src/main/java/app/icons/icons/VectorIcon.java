package app.icons.icons;

import android.graphics.Path;

import app.icons2.PathIcon;

/** A diamond: a square turned on its corner, touching the middle of each side of the box. */
public final class VectorIcon extends PathIcon {
    @Override
    public void build(Path p) {
        p.moveTo(256f, 0f);
        p.lineTo(512f, 256f);
        p.lineTo(256f, 512f);
        p.lineTo(0f, 256f);
        p.close();
    }
}
