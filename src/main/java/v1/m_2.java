package v1;

/**
 * A failed request (Volley's VolleyError under its short name).
 */
public class m_2 extends Exception {
    public m_2(Throwable cause) {
        super(cause);
    }
}
