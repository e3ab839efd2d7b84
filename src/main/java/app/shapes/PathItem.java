package app.shapes;

/**
 * A trim applied to a path: the part kept runs from start to end percent of its length, shifted
 * by offset degrees of a full turn. A hidden item is skipped.
 */
public final class PathItem {
    public boolean hidden;
    public Float start;
    public Float end;
    public Float offset;

    public PathItem(boolean hidden, Float start, Float end, Float offset) {
        this.hidden = hidden;
        this.start = start;
        this.end = end;
        this.offset = offset;
    }
}
