package app.icons.icons;

import android.graphics.Path;

import app.icons2.PathIcon;

/** A ring: a disc with a round hole in the middle. */
public final class RingIcon extends PathIcon {
    @Override
    public void build(Path p) {
        p.setFillType(Path.FillType.EVEN_ODD);
        p.addCircle(256f, 256f, 256f, Path.Direction.CW);
        p.addCircle(256f, 256f, 160f, Path.Direction.CW);
    }
}
