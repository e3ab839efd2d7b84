package v1;

/** Told when a request fails. */
public interface ResponseListener {
    void onErrorResponse(Exception error);
}
