package app.icons2;

import android.graphics.Path;

/** A sun: a disc ringed by twelve triangular rays. */
public final class SunIcon extends PathIcon {
    @Override
    public void build(Path p) {
        p.addCircle(256f, 256f, 150f, Path.Direction.CW);
        for (int i = 0; i < 12; i++) {
            double a = Math.PI * i / 6, half = Math.PI / 24;
            // Each ray's base sits just inside the disc so the two shapes join without a gap.
            p.moveTo((float) (256 + 140 * Math.cos(a - half)), (float) (256 + 140 * Math.sin(a - half)));
            p.lineTo((float) (256 + 256 * Math.cos(a)), (float) (256 + 256 * Math.sin(a)));
            p.lineTo((float) (256 + 140 * Math.cos(a + half)), (float) (256 + 140 * Math.sin(a + half)));
            p.close();
        }
    }
}
