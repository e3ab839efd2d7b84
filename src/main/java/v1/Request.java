package v1;

import holder.ResponseHolder;

/** One HTTP request: method, URL and the listener told of a failure; subclasses parse the response. */
public abstract class Request {
    public final int method;
    public final String url;
    public final ResponseListener errorListener;

    public Request(int method, String url, ResponseListener errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    public abstract ResponseHolder parseNetworkResponse(ResponseHolder response);


    /** Form parameters sent as the body of a POST (method 1); null sends none. */
    public java.util.Map f() {
        return null;
    }
}
