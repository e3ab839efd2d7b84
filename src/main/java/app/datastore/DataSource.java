package app.datastore;

import app.coroutines.Continuation;
import app.flow.DataFlow;
import app.lambda.CoroutineBlock;

/** A stored value: getData() its stream, load(block) runs block on it and resumes continuation. */
public interface DataSource {
    DataFlow getData();

    Object load(CoroutineBlock block, Continuation continuation);
}
