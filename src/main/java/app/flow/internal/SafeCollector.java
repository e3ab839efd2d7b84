package app.flow.internal;

import app.flow.ProducerScope;
import kotlin.coroutines.CoroutineContext;

/** Collector handed to a flow's block: emits go to the real collector until it is released. */
public final class SafeCollector<T> implements ProducerScope<T> {
    public final ProducerScope<T> collector;
    public final CoroutineContext context;
    public boolean released;

    public SafeCollector(ProducerScope<T> collector, CoroutineContext context) {
        this.collector = collector;
        this.context = context;
    }

    @Override
    public void emit(T value) {
        if (released) throw new IllegalStateException("Flow emitted after its collection ended");
        collector.emit(value);
    }

    public void releaseIntercepted() {
        released = true;
    }
}
