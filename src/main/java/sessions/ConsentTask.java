package sessions;

import java.nio.charset.StandardCharsets;

/**
 * Turns a reported event into the bytes sent; kind 0 writes a SessionEvent as UTF-8 JSON. owner is
 * the reporter that made it.
 */
public final class ConsentTask {
    public final Object owner;
    public final int kind;

    public ConsentTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public byte[] apply(Object event) {
        return ((SessionEvent) event).data.toString().getBytes(StandardCharsets.UTF_8);
    }
}
