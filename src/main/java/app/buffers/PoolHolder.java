package app.buffers;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The shared slot for one reusable 16 KB scratch array for buffer copies; an empty slot means the
 * array is in use elsewhere.
 */
public final class PoolHolder {
    public static final AtomicReference<byte[]> POOL = new AtomicReference<>(new byte[16 * 1024]);

    private PoolHolder() { }
}
