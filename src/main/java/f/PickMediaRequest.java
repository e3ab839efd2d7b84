package f;

/**
 * The photo picker's request: a is the media type to offer (g.ImagesOnly.a, images only).
 */
public final class PickMediaRequest {
    public Object a = g.ImagesOnly.a;
}
