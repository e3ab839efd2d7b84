package v1;

/**
 * Response listener: f receives the body of a successful request.
 */
public interface SuccessListener extends JsonResponseListener {
    void f(String response);

    @Override
    default void onJsonLoaded(String response) {
        f(response);
    }
}
