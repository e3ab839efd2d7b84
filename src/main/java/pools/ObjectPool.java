package pools;

import androidx.core.util.Pools;

/** AndroidX's fixed-size pool of reusable objects. */
public class ObjectPool extends Pools.SimplePool {
    public ObjectPool(int maxPoolSize) {
        super(maxPoolSize);
    }
}
