package v1;

import java.util.List;
import java.util.Map;

/** A cached response body with the times (ms) it is fresh (softTtl) and usable (ttl) until. */
public final class CacheEntry {
    public byte[] data;
    public String etag;
    public long serverDate;
    public long lastModified;
    public long ttl;
    public long softTtl;
    public Map responseHeaders;
    public List allResponseHeaders;

}
