package app.crop;

/**
 * The screen a crop dialog hands its result to; the photo editor is the one that opens it.
 */
public interface DialogAdapter {
}
