package app.tensorflow.wrap;

import java.util.ArrayList;

import org.tensorflow.Graph;
import org.tensorflow.Operation;
import org.tensorflow.Session;

/**
 * One run of a session being put together: the fed operations with their tensors, the fetched
 * outputs, the targets and the run options. SegmentTask fills and runs it; a fresh holder replaces
 * it after each run.
 */
public final class SessionHolder {
    public final Object session;
    public final Object inputs = new ArrayList<OperationOutput>();
    public final Object inputTensors = new ArrayList<Object>();
    public final Object outputs = new ArrayList<OperationOutput>();
    public final Object targets = new ArrayList<Operation>();
    public Object runOptions;

    public SessionHolder(Session session) {
        this.session = session;
    }

    /** The graph's operation of this name, looked up while a reference keeps the graph open. */
    public Operation findOperation(String name) {
        Graph graph = ((Session) session).graph;
        Operation operation;
        try (GraphReference reference = new GraphReference(graph)) {
            operation = graph.a(reference.getHandle(), name);
        }
        if (operation == null) {
            throw new IllegalArgumentException("No Operation named [" + name + "] in the Graph");
        }
        return operation;
    }
}
