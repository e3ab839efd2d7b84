/*
 * Holds one counted reference on a TensorFlow graph. The constructor adds one to the graph's l
 * under a lock on h and refuses a graph whose k is zero. close subtracts that one again and wakes
 * every thread waiting on h when the count reaches zero.
 */
package app.tensorflow.wrap;

import org.tensorflow.Graph;

public final class GraphReference implements AutoCloseable {

    public final Graph graph;

    public boolean open;

    public GraphReference(final Graph g) {
        this.graph = g;

        synchronized (g.h) {
            this.open = (g.k != 0L);

            if (!this.open)
                throw new IllegalStateException(
                        "close() has been called on the Graph");

            this.open = true;

            g.l += 1;
        }
    }

    @Override
    public final void close() {
        synchronized (graph.h) {
            // A second call returns here, so each reference lowers the count at most once.
            if (!open)
                return;

            this.open = false;

            if (--graph.l == 0)
                graph.h.notifyAll();
        }
    }

    /**
     * Returns 0 once this reference is closed, so the graph's k is not handed out through a
     * released reference.
     */
    public final long getHandle() {
        synchronized (graph.h) {
            if (open)
                return this.graph.k;

            return 0L;
        }
    }

}
