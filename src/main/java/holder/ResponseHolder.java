package holder;

import v1.CacheEntry;

/**
 * A response in both of its stages: as received (data, headers, allHeaders) and as parsed
 * (result with the cache entry to store, or none when it must not be cached).
 */
public final class ResponseHolder {
    /** Set by the network stack for a received response. */
    public Object data;
    public Object headers;
    public Object allHeaders;
    public final Object result;
    public final CacheEntry cacheEntry;

    /** A parsed response. */
    public ResponseHolder(Object result, CacheEntry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
    }
}
