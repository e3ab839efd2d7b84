package app.response;

/**
 * A request's outcome as the delivery step takes it.
 */
public class Response extends I0.RequestOutcome {
    public Response(Object result, Object error) {
        super(result, error);
    }
}
