package app.lambda;

import app.coroutines.Continuation;

/** A suspending step on a value: gives the new value, or resumes continuation with it later. */
public interface CoroutineBlock {
    Object invoke(Object value, Continuation continuation);
}
