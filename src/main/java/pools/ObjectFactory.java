package pools;

import com.bumptech.glide.util.pool.FactoryPools;

/**
 * Glide's FactoryPools.Factory under the name the engine uses: create() makes a fresh pooled
 * object when the pool is empty.
 */
public interface ObjectFactory extends FactoryPools.Factory<Object> {
}
