package v1;

/**
 * A failed request (as Volley's VolleyError).
 */
public class RequestError extends Exception {
    public RequestError(Throwable cause) {
        super(cause);
    }
}
