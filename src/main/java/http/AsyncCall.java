package http;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A call run on the dispatcher's executor. callsPerHost counts the calls running to the same host;
 * calls to one host share one counter. Running it reports the response or the failure, then
 * releases the call from the dispatcher.
 */
public final class AsyncCall implements Runnable {
    public final RealCall call;
    public final Callback responseCallback;
    public final AtomicInteger callsPerHost;

    public AsyncCall(RealCall call, Callback responseCallback, AtomicInteger callsPerHost) {
        this.call = call;
        this.responseCallback = responseCallback;
        this.callsPerHost = callsPerHost;
    }

    @Override
    public void run() {
        boolean signalledCallback = false;
        try {
            Object response = call.request.call();
            signalledCallback = true;
            responseCallback.onResponse(call, response);
        } catch (IOException e) {
            call.recordFailure(e);
            responseCallback.onFailure(call, e);
        } catch (Exception e) {
            if (signalledCallback) {
                if (e instanceof RuntimeException) throw (RuntimeException) e;
                throw new RuntimeException(e);
            }
            IOException failure = new IOException(e);
            call.recordFailure(failure);
            responseCallback.onFailure(call, failure);
        } finally {
            call.client.dispatcher.releaseCall(this);
        }
    }

    /** Told how an asynchronous call ended. */
    public interface Callback {
        void onFailure(RealCall call, IOException e);

        void onResponse(RealCall call, Object response);
    }
}
