package collage;

/**
 * Where an item stood when the current gesture began: its centre, scale and angle (radians).
 */
public final class PositionScale {
    public float centerX;
    public float centerY;
    public float scaleX;
    public float scaleY;
    public float angle;

    public void set(StickerItem item) {
        centerX = item.centerX;
        centerY = item.centerY;
        scaleX = item.scaleX;
        scaleY = item.scaleY;
        angle = item.angle;
    }
}
