package layout;

/**
 * Layout arithmetic for centring content: the space left over by content in the available room,
 * split by div (2 centres it), plus the starting offset. The icons and the crop view use it under
 * several names.
 */
public class LayoutUtils {
    protected LayoutUtils() { }

    /** (avail - content) / div + offset: where content starts when centred in avail. */
    public static float centerOffset(float avail, float content, float div, float offset) {
        return (avail - content) / div + offset;
    }

    public static float centeredOffset(float avail, float content, float div, float offset) {
        return centerOffset(avail, content, div, offset);
    }

    public static float centeredPosition(float avail, float content, float div, float offset) {
        return centerOffset(avail, content, div, offset);
    }

    public static float align(float avail, float content, float div, float offset) {
        return centerOffset(avail, content, div, offset);
    }

    public static float offsetForCenter(float avail, float content, float div, float offset) {
        return centerOffset(avail, content, div, offset);
    }
}
