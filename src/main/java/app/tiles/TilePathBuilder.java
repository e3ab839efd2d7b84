package app.tiles;

import android.graphics.PointF;

import java.util.ArrayList;

import template.PieceShape;

/**
 * Grid templates for a collage of a given photo count, one PolygonGroup each in shapes, as many
 * as TileFactory.tileIds lists thumbnails for that count. The constructors only differ in their
 * trailing dummy arguments, which pick the count the way TileFactory.create calls them.
 * Each template cuts the w x h area again and again (guillotine cuts): the variant number picks
 * the cut direction, how many photos go to each side, where the cut falls and, for the first
 * cut, a slant.
 */
public final class TilePathBuilder extends TileFactory {
    public static final int[] LEANS = {0, -1, 1, -2, 2};

    public TilePathBuilder(int w, int h, int which, byte unused) { build(w, h, which == 6 ? 1 : 15); }
    public TilePathBuilder(int w, int h, int which, char unused) { build(w, h, which == 7 ? 2 : 3); }
    public TilePathBuilder(int w, int h, boolean unused, short unused2) { build(w, h, 4); }
    public TilePathBuilder(int w, int h, byte unused, boolean unused2) { build(w, h, 5); }
    public TilePathBuilder(int w, int h, int which, int unused) { build(w, h, which - 5); }
    public TilePathBuilder(int w, int h, int which, short unused) { build(w, h, which - 5); }
    public TilePathBuilder(int w, int h, int which) { build(w, h, which + 10); }
    public TilePathBuilder(int w, int h, int which, boolean unused) { build(w, h, which + 10); }
    public TilePathBuilder(int w, int h, short unused) { build(w, h, 14); }

    public final void build(int w, int h, int count) {
        shapes = new ArrayList();
        int variants = tileIds[count - 1].length;
        for (int variant = 0; variant < variants; variant++) {
            ArrayList polygons = new ArrayList();
            cut(polygons, new PointF(0, 0), new PointF(w, 0), new PointF(w, h), new PointF(0, h), count, variant, true);
            PolygonGroup group = new PolygonGroup(polygons);
            // A single photo has one cell only; its variants after the first show it in the shape
            // of icon variant - 1 (CollageView reads the PieceShape entries of children).
            if (count == 1 && variant > 0) {
                group.children.add(new PieceShape(0, variant - 1));
            }
            shapes.add(group);
        }
    }

    /**
     * Splits the quad a-b-c-d (clockwise from top left) into count cells, adding them to out.
     */
    public static void cut(ArrayList out, PointF a, PointF b, PointF c, PointF d, int count, int variant, boolean first) {
        if (count == 1) {
            out.add(new PointF[]{a, b, c, d});
            return;
        }
        // The variant number is read as digits: direction, split (when there is a choice), how far
        // the cut leans off the even share, and (first cut only) its slant.
        boolean vertical = variant % 2 == 0;
        int rest = variant / 2;
        int modes = count > 2 ? 3 : 1;
        int mode = rest % modes;
        rest /= modes;
        int firstCount = mode == 0 ? count / 2 : mode == 1 ? 1 : count - 1;
        float share = (float) firstCount / count;
        float room = Math.min(share, 1.0F - share);
        // Digit 0 of each is the plain cut, so the first variant is an even grid.
        float lean = LEANS[rest % 5] * 0.15F * room;
        // Five slants, so the 31 two-photo templates (16 per direction) never repeat.
        float slant = first ? LEANS[rest / 5 % 5] * 0.12F * room : 0.0F;
        float t1 = share + lean - slant;
        float t2 = share + lean + slant;
        int next = variant / 2;
        if (vertical) {
            PointF top = lerp(a, b, t1);
            PointF bottom = lerp(d, c, t2);
            cut(out, a, top, bottom, d, firstCount, next, false);
            cut(out, new PointF(top.x, top.y), b, c, new PointF(bottom.x, bottom.y), count - firstCount, next + 1, false);
        } else {
            PointF left = lerp(a, d, t1);
            PointF right = lerp(b, c, t2);
            cut(out, a, b, right, left, firstCount, next, false);
            cut(out, new PointF(left.x, left.y), new PointF(right.x, right.y), c, d, count - firstCount, next + 1, false);
        }
    }

    public static PointF lerp(PointF from, PointF to, float t) {
        return new PointF(from.x + (to.x - from.x) * t, from.y + (to.y - from.y) * t);
    }
}
