package bufferpool;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;

/**
 * Glide's LRU pool of byte and int arrays: get lends an array of at least the size, put takes it
 * back for reuse.
 */
public final class ByteArrayPool {
    public final ArrayPool pool;

    public ByteArrayPool(int maxSizeBytes) {
        this.pool = new LruArrayPool(maxSizeBytes);
    }

    public Object get(int size, Class arrayClass) {
        return pool.get(size, arrayClass);
    }

    public void put(Object array) {
        pool.put(array);
    }
}
