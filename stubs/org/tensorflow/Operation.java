// Stand-in for TensorFlow's Operation (org.tensorflow): a named node of the stand-in Graph. Its
// type, output shape and data type are those of the last tensor fed to it or fetched from it.
package org.tensorflow;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.tensorflow.wrap.DataType;

public final class Operation {
    static final Map<Long, Operation> ALL = new ConcurrentHashMap<>();
    /** Native handle. */
    public final long a = Graph.HANDLES.getAndIncrement();
    final Graph graph;
    final String name;
    String type = "NoOp";
    long[] shape;
    DataType dtype;

    Operation(Graph graph, String name) {
        this.graph = graph;
        this.name = name;
        ALL.put(a, this);
    }

    /** Name of the node. */
    public String b() {
        return name;
    }

    /** Type of the node: Placeholder once fed, the producing kind once fetched. */
    public String d() {
        return type;
    }

    /** Shape of output index, or null while unknown. */
    public long[] c(int index) {
        return shape == null ? null : shape.clone();
    }

    /** Data type of output index, or null while unknown. */
    public DataType a(int index) {
        return dtype;
    }
}
