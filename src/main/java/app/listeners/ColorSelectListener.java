package app.listeners;

/**
 * The screen a ColorAdapter reports a picked brush colour to (the photo editor).
 */
public interface ColorSelectListener {
}
