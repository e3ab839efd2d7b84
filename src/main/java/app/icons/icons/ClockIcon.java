package app.icons.icons;

import android.graphics.Path;

import app.icons2.PathIcon;

/** A clock face: a disc with its hands, at ten past ten, cut out of it. */
public final class ClockIcon extends PathIcon {
    @Override
    public void build(Path p) {
        p.setFillType(Path.FillType.EVEN_ODD);
        p.addCircle(256f, 256f, 256f, Path.Direction.CW);
        // Minute hand up and to the right, hour hand to the left, both from the centre.
        p.moveTo(236f, 276f);
        p.lineTo(346f, 96f);
        p.lineTo(376f, 114f);
        p.lineTo(270f, 290f);
        p.close();
        p.moveTo(250f, 236f);
        p.lineTo(130f, 190f);
        p.lineTo(118f, 222f);
        p.lineTo(240f, 270f);
        p.close();
    }
}
