package app.bytes;

/** The part of an array from offset up to limit, as a buffer's backing array exposes it. */
public final class ByteArraySlice {
    public final Object array;
    public final int offset;
    public final int limit;

    public ByteArraySlice(byte[] array, int offset, int limit) {
        this.array = array;
        this.offset = offset;
        this.limit = limit;
    }
}
