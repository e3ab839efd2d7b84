package app.icons.icons;

import android.graphics.Path;

import app.icons2.PathIcon;

/** An arrow pointing right: a shaft ending in a wide head. */
public final class ArrowIcon extends PathIcon {
    @Override
    public void build(Path p) {
        p.moveTo(0f, 176f);
        p.lineTo(288f, 176f);
        p.lineTo(288f, 48f);
        p.lineTo(512f, 256f);
        p.lineTo(288f, 464f);
        p.lineTo(288f, 336f);
        p.lineTo(0f, 336f);
        p.close();
    }
}
