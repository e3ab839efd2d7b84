package v1;

/**
 * Error listener under its short name: q is told why a request failed.
 */
public interface k extends ResponseListener {
    void q(m_2 error);

    @Override
    default void onErrorResponse(Exception error) {
        q(error instanceof m_2 ? (m_2) error : new m_2(error));
    }
}
