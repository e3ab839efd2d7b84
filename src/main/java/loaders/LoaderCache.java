package loaders;

import com.bumptech.glide.load.model.ModelCache;

/**
 * Glide's ModelCache under the name the loader factory uses: remembers up to size models'
 * results.
 */
public final class LoaderCache extends ModelCache<Object, Object> {
    public LoaderCache(long size) {
        super(size);
    }
}
