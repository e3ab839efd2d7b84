package S5;

/** Kotlin's Continuation under the name the session code uses. */
public interface f_2 extends kotlin.coroutines.Continuation<Object> {
}
