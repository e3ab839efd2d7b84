package app.tasks;

import com.bumptech.glide.load.engine.cache.DiskCache;

/**
 * Hands a decode job the disk cache, created on first use.
 */
public interface CacheProvider {
    DiskCache getDiskCache();
}
