package app.render;

import android.graphics.Path;

import app.shapes.PathItem;

import app.sync.PathLock;

import app.paths.PathOps;

import java.util.ArrayList;

/**
 * Holds a list of entries: path items that can be applied to a path,
 * or class pairs that can be looked up.
 */
public final class EffectRegistry {

    /**
     * Holds PathItem entries for drawAll or ConversionEntry entries for findTargetClasses; each
     * method casts every element, so one registry must hold only one of the two.
     */
    public final ArrayList entries;

    public EffectRegistry(int kind) {
        // every kind starts with an empty list
        switch (kind) {
            case 1:
                entries = new ArrayList<>();
                return;
            case 2:
                entries = new ArrayList<>();
                return;
            default:
                entries = new ArrayList<>();
                return;
        }
    }

    /**
     * Applies all registered path items to the path, last one first.
     *
     * @param canvas The path to modify
     */
    public void drawAll(Path canvas) {
        // Walks from the end, so the last registered item is applied to the path first.
        for (int i = this.entries.size() - 1; i >= 0; i--) {
            PathItem item = (PathItem) this.entries.get(i);
            PathLock lock = PathOps.LOCK;

            // Skip hidden items
            if (item == null || item.hidden) continue;

            // Extract the two percentages and the angle fraction
            float x = item.start.floatValue() / 100.0F;
            float y = item.end.floatValue() / 100.0F;
            // Start and end are percentages and offset is in degrees, e.g. start 50 gives 0.5 and
            // offset 90 gives 0.25.
            float angle = item.offset.floatValue() / 360.0F;

            // Apply the item to the path with the extracted parameters
            PathOps.applyToPath(canvas, x, y, angle);
        }
    }

    /**
     * Returns the target itself if it already fits the source, otherwise
     * every distinct registered target class that fits.
     */
    public synchronized ArrayList findTargetClasses(Class source, Class target) {
        ArrayList list = new ArrayList<>();
        // When the target already fits, the registry is not consulted and the result holds only
        // the target.
        if (target.isAssignableFrom(source)) {
            list.add(target);
            return list;
        }
        for (ConversionEntry entry : (ArrayList<ConversionEntry>) entries) {
            // The result keeps registration order, holds each class once and is empty when nothing
            // fits.
            if (entry.fromClass.isAssignableFrom(source) && target.isAssignableFrom(entry.toClass)
                    && !list.contains(entry.toClass)) {
                list.add(entry.toClass);
            }
        }
        return list;
    }

}
