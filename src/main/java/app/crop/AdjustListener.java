package app.crop;

/**
 * The photo editor's role towards the crop dialog, which takes it as its DialogAdapter.
 */
public interface AdjustListener extends DialogAdapter {
}
