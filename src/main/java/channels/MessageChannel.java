package channels;

import java.util.ArrayDeque;

/**
 * A queue of messages between a sender and one consumer. trySend never waits: it returns the
 * message when queued, a FailedResult when capacity is reached, a ClosedResult once closed.
 */
public final class MessageChannel {
    public final int capacity;
    private final ArrayDeque<Object> messages = new ArrayDeque<>();
    private boolean closed;
    private Throwable closeCause;

    public MessageChannel(int capacity) {
        this.capacity = capacity;
    }

    public synchronized Object trySend(Object message) {
        if (closed) {
            return new ClosedResult(closeCause);
        }
        if (messages.size() >= capacity) {
            return new FailedResult(message);
        }
        messages.add(message);
        return message;
    }

    /** The oldest queued message, or null when none is waiting. */
    public synchronized Object tryReceive() {
        return messages.poll();
    }

    public synchronized void close(Throwable cause) {
        closed = true;
        closeCause = cause;
    }
}
