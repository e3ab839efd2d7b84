package v1;

/**
 * Error listener: q is told why a request failed.
 */
public interface FailureListener extends ResponseListener {
    void q(RequestError error);

    @Override
    default void onErrorResponse(Exception error) {
        q(error instanceof RequestError ? (RequestError) error : new RequestError(error));
    }
}
