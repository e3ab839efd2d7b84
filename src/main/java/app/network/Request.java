package app.network;

import v1.ResponseListener;

/**
 * A request as the delivery step sees it: lock guards it, responseDelivered is set once a
 * response went out, and addMarker logs the step.
 */
public abstract class Request extends v1.DeliveryTrackingRequest {
    public final Object lock = n;
    public boolean responseDelivered;

    public Request(int method, String url, ResponseListener errorListener) {
        super(method, url, errorListener);
    }

    public void addMarker(String marker) {
        a(marker);
    }
}
