package app.flow;

/** The current value of a stored data source; readers see each new value as it is set. */
public final class DataFlow {
    public volatile Object value;

    public DataFlow(Object value) {
        this.value = value;
    }
}
