// Stand-in for the crop mode enum of com.isseiaoki.simplecropview (not served here), under the
// name the crop dialog uses.
package app.cropview;

/**
 * How the crop frame is shaped: FREE lets each side move on its own, CUSTOM keeps the
 * CropImageView's custom ratio.
 */
public enum CropMode {
    FREE,
    CUSTOM
}
