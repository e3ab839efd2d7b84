package app.transform;

import app.coroutines.Continuation;
import app.lambda.CoroutineBlock;

/**
 * A data transform wrapped for a data source's load: runs block on the value; completion, when
 * given, also hears the result.
 */
public final class ContextWrapper implements CoroutineBlock {
    public final CoroutineBlock block;
    public final Continuation completion;

    public ContextWrapper(CoroutineBlock block, Continuation completion) {
        this.block = block;
        this.completion = completion;
    }

    @Override
    public Object invoke(Object value, Continuation continuation) {
        Object result = block.invoke(value, continuation);
        if (completion != null) completion.resumeWith(result);
        return result;
    }
}
