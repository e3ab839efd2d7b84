package app.icons.icons;

import android.graphics.Path;

import app.icons2.PathIcon;

/** A band with wavy top and bottom edges, two waves across. */
public final class WaveIcon extends PathIcon {
    @Override
    public void build(Path p) {
        p.moveTo(0f, 96f);
        p.cubicTo(64f, 16f, 192f, 16f, 256f, 96f);
        p.cubicTo(320f, 176f, 448f, 176f, 512f, 96f);
        p.lineTo(512f, 416f);
        p.cubicTo(448f, 496f, 320f, 496f, 256f, 416f);
        p.cubicTo(192f, 336f, 64f, 336f, 0f, 416f);
        p.close();
    }
}
