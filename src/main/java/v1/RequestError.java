package v1;

/**
 * A failed request (Volley's VolleyError under its short name).
 */
public class RequestError extends Exception {
    public RequestError(Throwable cause) {
        super(cause);
    }
}
