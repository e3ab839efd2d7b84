package v1;

/**
 * Receives the body of a successful request as text. The other response listener names
 * (app.network, app.response, net.StringListener) extend this one, so every request can hand its
 * result here.
 */
public interface JsonResponseListener {
    void onJsonLoaded(String response);
}
