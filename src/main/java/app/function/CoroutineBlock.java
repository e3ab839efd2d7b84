package app.function;

/** A flow's body, run with the collector it emits to. */
public interface CoroutineBlock {
    void invoke(Object collector);
}
