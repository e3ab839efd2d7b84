package messaging;

/** A message sent to an actor's queue: its payload. */
public final class QueuedMessage {
    public final Object payload;

    public QueuedMessage(Object payload) {
        this.payload = payload;
    }
}
