package http;

import app.media.MediaPathResolver;

import java.io.IOException;
import java.util.concurrent.Callable;

/** One HTTP request of a client: request does the exchange and returns the response. */
public final class RealCall {
    public final Client client;
    public final Callable request;
    /** The failure that ended the call, or null. */
    public IOException failure;

    public RealCall(Client client, Callable request) {
        this.client = client;
        this.request = request;
    }

    public void recordFailure(IOException e) {
        this.failure = e;
    }

    /** The client a call belongs to, with the dispatcher that runs its asynchronous calls. */
    public static final class Client {
        public final MediaPathResolver dispatcher;

        public Client(MediaPathResolver dispatcher) {
            this.dispatcher = dispatcher;
        }
    }
}
