package U5;

import S5.CoroutineContinuation;

/** Kotlin's ContinuationImpl (the state of a suspended function) under the name the code uses. */
@SuppressWarnings("unchecked")
public abstract class SuspendFunctionState extends kotlin.coroutines.jvm.internal.ContinuationImpl implements CoroutineContinuation {
    public SuspendFunctionState(CoroutineContinuation completion) {
        super(completion);
    }
}
