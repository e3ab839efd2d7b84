package f;

/**
 * The photo picker's request: a is the media type to offer (g.d_2.a, images only).
 */
public final class k {
    public Object a = g.d_2.a;
}
