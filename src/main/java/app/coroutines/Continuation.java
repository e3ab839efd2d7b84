package app.coroutines;

/** Where a suspended step goes on: resumeWith hands it the step's result. */
public interface Continuation {
    void resumeWith(Object result);
}
