package app.icons2;

import android.graphics.Path;

/** A heart: two lobes at the top meeting in a point at the bottom. */
public final class HeartIcon extends PathIcon {
    @Override
    public void build(Path p) {
        p.moveTo(256f, 480f);
        p.cubicTo(120f, 380f, 0f, 280f, 0f, 160f);
        p.cubicTo(0f, 80f, 60f, 24f, 136f, 24f);
        p.cubicTo(190f, 24f, 236f, 56f, 256f, 100f);
        p.cubicTo(276f, 56f, 322f, 24f, 376f, 24f);
        p.cubicTo(452f, 24f, 512f, 80f, 512f, 160f);
        p.cubicTo(512f, 280f, 392f, 380f, 256f, 480f);
        p.close();
    }
}
