package transport;

/**
 * One event to report: its payload, its priority and the product data sent with it (may be null).
 */
public final class TransportEvent {
    public final Object payload;
    public final Priority priority;
    public final Object productData;

    public TransportEvent(Object payload, Priority priority, Object productData) {
        this.payload = payload;
        this.priority = priority;
        this.productData = productData;
    }
}
