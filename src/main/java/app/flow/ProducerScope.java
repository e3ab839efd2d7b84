package app.flow;

/** Receives the values a flow emits. */
public interface ProducerScope<T> {
    void emit(T value);
}
