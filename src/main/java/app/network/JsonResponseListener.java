package app.network;

/**
 * Response listener whose callers name the result onResponse.
 */
public interface JsonResponseListener extends v1.JsonResponseListener {
    void onResponse(String response);

    @Override
    default void onJsonLoaded(String response) {
        onResponse(response);
    }
}
