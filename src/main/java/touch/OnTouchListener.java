package touch;

/**
 * Marks the callback the erase screen hands its erase view (set with setActionListener); the view
 * reports nothing through it beyond holding it.
 */
public interface OnTouchListener {
}
