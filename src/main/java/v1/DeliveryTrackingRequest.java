package v1;

import java.util.ArrayList;
import java.util.List;

/**
 * A request with delivery state: n guards the listeners, o is told of a failure, a adds a marker
 * to its log and c finishes it, after which no listener is told anything.
 */
public abstract class DeliveryTrackingRequest extends Request {
    public final Object n = new Object();
    public FailureListener o;
    public final List<String> markers = new ArrayList<>();
    public boolean finished;

    public DeliveryTrackingRequest(int method, String url, ResponseListener errorListener) {
        super(method, url, errorListener);
        if (errorListener instanceof FailureListener) {
            this.o = (FailureListener) errorListener;
        } else if (errorListener != null) {
            this.o = errorListener::onErrorResponse;
        }
    }

    public void a(String marker) {
        synchronized (n) {
            markers.add(marker);
        }
    }

    public void c(String tag) {
        a(tag);
        synchronized (n) {
            finished = true;
            o = null;
        }
    }
}
