package G3;

import androidx.core.util.Consumer;

/**
 * Hands a value to a consumer when run; posted to the thread the consumer lives on. Kind 8 is the
 * result of a background call.
 */
public final class DeliverValueTask implements Runnable {
    public final int kind;
    public final Consumer consumer;
    public final Object value;

    public DeliverValueTask(int kind, Consumer consumer, Object value) {
        this.kind = kind;
        this.consumer = consumer;
        this.value = value;
    }

    @Override
    public void run() {
        consumer.accept(value);
    }
}
