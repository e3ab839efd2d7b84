// Stand-in for TensorFlow's Graph (org.tensorflow, libtensorflow for Android). No native runtime
// or model file can run here, so the graph is a table of named operations that Session's
// stand-in run answers.
package org.tensorflow;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class Graph {
    /** Source of the fake native handles of graphs, sessions, operations and tensors. */
    static final AtomicLong HANDLES = new AtomicLong(1);

    /** Lock guarding k and l, as the native graph's references do. */
    public final Object h = new Object();
    /** Native handle; 0 once closed. */
    public long k = HANDLES.getAndIncrement();
    /** Number of open references (GraphReference). */
    public int l;
    final Map<String, Operation> operations = new HashMap<>();

    /** Releases the graph; its operations are no longer found. */
    public void close() {
        synchronized (h) {
            k = 0;
        }
    }

    /**
     * Operation by name, while graphHandle is this graph's open handle. Without a model file the
     * stand-in has no node list, so a node is made the first time its name is asked for.
     */
    public Operation a(long graphHandle, String name) {
        if (graphHandle == 0 || graphHandle != k) return null;
        synchronized (operations) {
            Operation op = operations.get(name);
            if (op == null) {
                op = new Operation(this, name);
                operations.put(name, op);
            }
            return op;
        }
    }
}
