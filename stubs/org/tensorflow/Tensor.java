// Stand-in for TensorFlow's Tensor (org.tensorflow): a typed, shaped buffer in native byte order,
// kept in a table under a fake native handle so that the stand-in Session can hand results back
// by handle as the real run does.
package org.tensorflow;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.tensorflow.wrap.DataType;

public final class Tensor implements AutoCloseable {
    static final Map<Long, Tensor> LIVE = new ConcurrentHashMap<>();

    /** Native handle; 0 once closed. */
    public long h;
    /** Element type. */
    public final DataType k;
    public final long[] shape;
    final ByteBuffer data;

    Tensor(DataType type, long[] shape, ByteBuffer data) {
        this.k = type;
        this.shape = shape.clone();
        this.data = data;
        this.h = Graph.HANDLES.getAndIncrement();
        LIVE.put(h, this);
    }

    /** A UINT8 tensor of the given shape holding a copy of the remaining bytes of data. */
    public static Tensor c(long[] shape, ByteBuffer data) {
        long count = 1;
        for (long d : shape) count *= d;
        if (data.remaining() != count) {
            throw new IllegalArgumentException("buffer with " + data.remaining() + " elements is not compatible with a Tensor with shape " + java.util.Arrays.toString(shape));
        }
        ByteBuffer copy = ByteBuffer.allocate(data.remaining()).order(ByteOrder.nativeOrder());
        copy.put(data.duplicate()).rewind();
        return new Tensor(DataType.UINT8, shape, copy);
    }

    /** The tensor a handle returned by Session's run refers to. */
    public static Tensor d(long handle) {
        Tensor t = LIVE.get(handle);
        if (t == null) throw new IllegalArgumentException("no Tensor with handle " + handle);
        return t;
    }

    /** The contents, read-only, in native byte order. */
    public ByteBuffer a() {
        return data.asReadOnlyBuffer().order(ByteOrder.nativeOrder());
    }

    @Override
    public void close() {
        if (h != 0) {
            LIVE.remove(h);
            h = 0;
        }
    }
}
