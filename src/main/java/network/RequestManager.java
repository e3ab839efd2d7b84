package network;

import android.content.Context;

import requests.HttpRequestQueue;
import v1.Request;

/**
 * The app's request queue under the name the home, free-style and drip screens use; it is the one
 * queue of app.network.RequestManager.
 */
public final class RequestManager {
    public static RequestManager instance;
    public final app.network.RequestManager shared;

    public RequestManager(app.network.RequestManager shared) {
        this.shared = shared;
    }

    public static synchronized RequestManager getInstance(Context context) {
        if (instance == null) instance = new RequestManager(app.network.RequestManager.getInstance(context));
        return instance;
    }

    public static HttpRequestQueue getRequestQueue(Context context) {
        return app.network.RequestManager.getQueue(context);
    }

    public Request addToRequestQueue(Request request) {
        return shared.add(request);
    }

    public Request add(Request request) {
        return shared.add(request);
    }

    public Request addRequest(Request request) {
        return shared.add(request);
    }
}
