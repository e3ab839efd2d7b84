package net;

/**
 * Response listener whose callers name the result onResult.
 */
public interface StringListener extends v1.JsonResponseListener {
    void onResult(String response);

    @Override
    default void onJsonLoaded(String response) {
        onResult(response);
    }
}
