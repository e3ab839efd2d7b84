package I0;

/**
 * A request's outcome under its short name: b the parsed result, d the error (null on success),
 * a whether more responses will follow (a cached answer before the fresh one).
 */
public class a_2 {
    public final Object b;
    public final Object d;
    public boolean a;

    public a_2(Object result, Object error) {
        this.b = result;
        this.d = error;
    }
}
