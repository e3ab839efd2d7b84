/*
 * Turns a raw network response into a decoded string plus an optional CacheEntry whose expiry
 * times come from the HTTP caching headers. parseNetworkResponse decodes the body first, then
 * reads Date, Cache-Control, Expires, Last-Modified and ETag. Cache-Control takes priority over
 * Expires when both are present. Subclasses supply the rest of the Request behaviour, and the
 * constructor stores the cache listener.
 */
package app.network;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import holder.ResponseHolder;
import v1.CacheEntry;
import v1.JsonResponseListener;
import v1.Request;
import v1.ResponseListener;

public abstract class CacheableRequest extends Request {
    public final Object lock = new Object();
    public final JsonResponseListener cacheStore;

    public CacheableRequest(int method, String url, JsonResponseListener cacheRepository, ResponseListener listener) {
        super(method, url, listener);
        this.cacheStore = cacheRepository;
    }

    /**
     * A null header map gives a decoded body with no cache entry, and no-cache or no-store returns
     * the same way before any entry is built.
     */
    @Override
    public final ResponseHolder parseNetworkResponse(ResponseHolder response) {
        Map map = (Map) response.headers;
        byte[] arr = (byte[]) response.data;
        String str;
        try {
            // The value from o is used as a charset name. If Java does not support that charset,
            // the body is decoded with the platform default instead.
            String charSet = android.support.v4.media.session.a_2.o(map);
            str = new String(arr, charSet);
        } catch (UnsupportedEncodingException unsupportedEncodingException) {
            str = new String(arr);
        }
        long currentTimeMillis = System.currentTimeMillis();
        CacheEntry cacheEntry;
        if (map != null) {
            long serverDate = 0;
            long serverExpires = 0;
            long lastModified = 0;
            long maxAge = 0;
            long staleWhileRevalidate = 0;
            boolean hasCacheControl = false;
            boolean mustRevalidate = false;
            long softExpire;
            long finalExpire;
            String serverEtag;
            String headerValue;

            // retrieve server date
            headerValue = (String) map.get("Date");
            if (headerValue != null) {
                serverDate = android.support.v4.media.session.a_2.p(headerValue);
            }

            // Parse cache headers
            headerValue = (String) map.get("Cache-Control");
            if (headerValue != null) {
                // Tokens are handled in order, so a later max-age or stale-while-revalidate
                // overrides an earlier one.
                String[] components = headerValue.split(",", 0);

                for (int i = 0; i < components.length; i++) {
                    String token = components[i].trim();
                    if (token.equals("no-cache") || token.equals("no-store")) {
                        // the response must not be cached
                        return new ResponseHolder(str, null);
                    } else if (token.startsWith("max-age=")) {
                        try {
                            // The offset 8 is the length of "max-age=". A value that does not
                            // parse is ignored and leaves maxAge at 0.
                            maxAge = Long.parseLong(token.substring(8));
                        } catch (Exception e) {
                        }
                    } else if (token.startsWith("stale-while-revalidate=")) {
                        try {
                            // The offset 23 is the length of "stale-while-revalidate=", and a bad
                            // value leaves the window at 0.
                            staleWhileRevalidate = Long.parseLong(token.substring(23));
                        } catch (Exception e) {
                        }
                    } else if (token.equals("must-revalidate") || token.equals(
                            "proxy-revalidate")) {
                        mustRevalidate = true;
                    }
                }
                // Set even when no token was recognised, so "Cache-Control: public" gives softTtl
                // equal to now and the entry expires at once.
                hasCacheControl = true;
            }

            headerValue = (String) map.get("Expires");
            if (headerValue != null) {
                serverExpires = android.support.v4.media.session.a_2.p(headerValue);
            }

            headerValue = (String) map.get("Last-Modified");
            if (headerValue != null) {
                lastModified = android.support.v4.media.session.a_2.p(headerValue);
            }

            serverEtag = (String) map.get("ETag");

            if (hasCacheControl) {
                // Example: with max-age=60 and stale-while-revalidate=30 at time T, softTtl is
                // T+60000 and ttl is T+90000. With must-revalidate, ttl stays at T+60000.
                softExpire = currentTimeMillis + maxAge * 1000;
                finalExpire = mustRevalidate ? softExpire : staleWhileRevalidate * 1000 + softExpire;
            } else {
                finalExpire = 0;
                // The Expires fallback keeps only the server-side gap between Date and Expires and
                // adds it to the local clock. A missing Date or an Expires earlier than Date
                // leaves both times at 0.
                if (serverDate > 0 && serverExpires >= serverDate) {
                    softExpire = currentTimeMillis + (serverExpires - serverDate);
                    finalExpire = softExpire;
                } else {
                    softExpire = 0;
                }
            }

            cacheEntry = new CacheEntry();
            cacheEntry.data = arr;
            cacheEntry.etag = serverEtag;
            cacheEntry.softTtl = softExpire;
            cacheEntry.ttl = finalExpire;
            cacheEntry.serverDate = serverDate;
            cacheEntry.lastModified = lastModified;
            cacheEntry.responseHeaders = map;
            cacheEntry.allResponseHeaders = (List) response.allHeaders;
            return new ResponseHolder(str, cacheEntry);
        }
        cacheEntry = null;
        return new ResponseHolder(str, cacheEntry);
    }
}
