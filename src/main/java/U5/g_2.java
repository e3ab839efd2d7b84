package U5;

import S5.f_2;
import kotlin.coroutines.Continuation;

/** Kotlin's SuspendLambda under the name the code uses; create is declared with the short types. */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class g_2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements f_2 {
    public g_2(int arity, f_2 completion) {
        super(arity, completion);
    }

    public abstract f_2 create(Object value, f_2 completion);

    @Override
    public Continuation create(Object value, Continuation completion) {
        return create(value, completion instanceof f_2 ? (f_2) completion : new Wrapped(completion));
    }

    /** A plain Continuation seen as an f_2. */
    static final class Wrapped implements f_2 {
        final Continuation inner;

        Wrapped(Continuation inner) {
            this.inner = inner;
        }

        @Override
        public kotlin.coroutines.CoroutineContext getContext() {
            return inner.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            inner.resumeWith(result);
        }
    }
}
