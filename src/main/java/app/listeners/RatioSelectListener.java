package app.listeners;

/**
 * The screen a RatioAdapter of adjustments belongs to (the photo editor).
 */
public interface RatioSelectListener {
}
