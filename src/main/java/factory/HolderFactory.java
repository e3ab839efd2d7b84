package factory;

import com.bumptech.glide.util.pool.FactoryPools;

/**
 * Glide's pool factory (FactoryPools.Factory): createHolder makes a new pooled object when the
 * pool is empty.
 */
public interface HolderFactory extends FactoryPools.Factory<Object> {
    Object createHolder();

    @Override
    default Object create() {
        return createHolder();
    }
}
