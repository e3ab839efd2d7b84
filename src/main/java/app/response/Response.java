package app.response;

/**
 * A request's outcome as the delivery step takes it.
 */
public class Response extends I0.a_2 {
    public Response(Object result, Object error) {
        super(result, error);
    }
}
