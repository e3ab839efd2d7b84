package app.response;

/**
 * Response listener whose callers name the result onSuccess.
 */
public interface JsonResponseListener extends v1.JsonResponseListener {
    void onSuccess(String response);

    @Override
    default void onJsonLoaded(String response) {
        onSuccess(response);
    }
}
