/*
 * Holds one lazily made RequestManager whose queue every caller shares; getQueue, add and
 * addToRequestQueue all reach that same queue.
 */
package app.network;

import android.content.Context;

import requests.HttpRequestQueue;
import v1.Request;

/**
 * The app's one request queue, shared by every screen that asks the content server.
 */
public final class RequestManager {
    public static RequestManager instance;
    public final HttpRequestQueue queue = new HttpRequestQueue();

    /**
     * Synchronized so two threads calling at once cannot make two instances; the context argument
     * is not read.
     */
    public static synchronized RequestManager getInstance(Context context) {
        if (instance == null) instance = new RequestManager();
        return instance;
    }

    public static HttpRequestQueue getQueue(Context context) {
        return getInstance(context).queue;
    }

    public Request add(Request request) {
        return queue.add(request);
    }

    public Request addToRequestQueue(Request request) {
        return queue.add(request);
    }
}
