package app.icons.icons;

import android.graphics.Path;

import app.icons2.PathIcon;

/** A speech balloon: a rounded box with a tail at its lower left. */
public final class TextIcon extends PathIcon {
    @Override
    public void build(Path p) {
        p.addRoundRect(0f, 16f, 512f, 400f, 64f, 64f, Path.Direction.CW);
        p.moveTo(96f, 390f);
        p.lineTo(64f, 500f);
        p.lineTo(200f, 390f);
        p.close();
    }
}
