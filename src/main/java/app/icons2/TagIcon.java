package app.icons2;

import android.graphics.Path;

/** A price tag: a pointed label with a round hole near its point. */
public final class TagIcon extends PathIcon {
    @Override
    public void build(Path p) {
        p.setFillType(Path.FillType.EVEN_ODD);
        p.moveTo(0f, 256f);
        p.lineTo(150f, 96f);
        p.lineTo(512f, 96f);
        p.lineTo(512f, 416f);
        p.lineTo(150f, 416f);
        p.close();
        p.addCircle(140f, 256f, 36f, Path.Direction.CW);
    }
}
