package messaging;

import app.media.MediaPathResolver;

import channels.MessageChannel;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

/**
 * Drains an actor's queue: hands each message to the actor's consumer (its settings slot) until
 * the count of messages sent but not yet handled falls to zero. A send that raises the count from
 * zero starts this task again.
 */
public final class ConsumeMessagesTask implements Runnable {
    public final MediaPathResolver actor;
    public final Object continuation;

    public ConsumeMessagesTask(MediaPathResolver actor, Object continuation) {
        this.actor = actor;
        this.continuation = continuation;
    }

    @Override
    public void run() {
        MessageChannel queue = (MessageChannel) actor.asyncCallQueue;
        do {
            ((Consumer) actor.settingsProvider).accept(queue.tryReceive());
        } while (((AtomicInteger) actor.runningCalls).decrementAndGet() != 0);
    }
}
