package U5;

import S5.CoroutineContinuation;
import kotlin.coroutines.Continuation;

/** Kotlin's SuspendLambda under the name the code uses; create is declared with the short types. */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class SuspendBlock extends kotlin.coroutines.jvm.internal.SuspendLambda implements CoroutineContinuation {
    public SuspendBlock(int arity, CoroutineContinuation completion) {
        super(arity, completion);
    }

    public abstract CoroutineContinuation create(Object value, CoroutineContinuation completion);

    @Override
    public Continuation create(Object value, Continuation completion) {
        return create(value, completion instanceof CoroutineContinuation ? (CoroutineContinuation) completion : new Wrapped(completion));
    }

    /** A plain Continuation seen as an CoroutineContinuation. */
    static final class Wrapped implements CoroutineContinuation {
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
