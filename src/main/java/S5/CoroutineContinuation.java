package S5;

/** Kotlin's Continuation under the name the session code uses. */
public interface CoroutineContinuation extends kotlin.coroutines.Continuation<Object> {
}
