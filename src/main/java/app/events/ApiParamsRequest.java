package app.events;

import java.util.HashMap;

import app.network.CacheableRequest;
import v1.JsonResponseListener;
import v1.ResponseListener;

/**
 * A content-server list request. kind names the list asked for in the form parameter "type": 1
 * free-style backgrounds, 2 home list, 3 backgrounds, 4 drip styles, 5 drip backgrounds, 6 neon
 * lines, 7 profile frames, 8 collage patterns. The JSON answer goes to listener, a failure to
 * errorListener.
 */
public final class ApiParamsRequest extends CacheableRequest {
    public static final String[] TYPES = {"", "freestyle", "home", "background", "drip_style", "drip_background", "neon", "frame", "pattern"};
    public final int kind;

    public ApiParamsRequest(int method, String url, JsonResponseListener listener, ResponseListener errorListener, int kind) {
        super(method, url, listener, errorListener);
        this.kind = kind;
    }

    @Override
    public HashMap f() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", kind > 0 && kind < TYPES.length ? TYPES[kind] : String.valueOf(kind));
        return params;
    }
}
