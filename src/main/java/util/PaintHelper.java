package util;

import java.util.ArrayList;

import app.tiles.PolygonGroup;

/**
 * Small arithmetic shared by the collage cells and the tile factory.
 */
public final class PaintHelper {
    // (a - b)^2 + rest: a squared distance when rest holds the other axis' square.
    public static float squaredDiffPlus(float a, float b, float rest) {
        return (a - b) * (a - b) + rest;
    }

    // (a - b) * factor + rest.
    public static float diffTimesPlus(float a, float b, float factor, float rest) {
        return (a - b) * factor + rest;
    }

    // Start of a length size * scale centred in available, from start: (available - size * scale) / divisor + start.
    public static float centeredOffset(float size, float scale, float available, float divisor, float start) {
        return (available - size * scale) / divisor + start;
    }

    /**
     * Closes the polygons collected so far as one group and returns a fresh list for the next
     * group, since PolygonGroup keeps the list it is given.
     */
    public static ArrayList expand(ArrayList polygons, ArrayList groups) {
        groups.add(new PolygonGroup(polygons));
        return new ArrayList();
    }
}
