package U5;

import S5.f_2;

/** Kotlin's ContinuationImpl (the state of a suspended function) under the name the code uses. */
@SuppressWarnings("unchecked")
public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl implements f_2 {
    public c_2(f_2 completion) {
        super(completion);
    }
}
