package app.tasks;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Takes the result of a background call and releases whoever waits for it with get.
 */
public final class Waiter {
    private final CountDownLatch latch = new CountDownLatch(1);
    private volatile Object result;

    /** Stores the result (null when the call failed) and ends the wait; unit is the wait's unit. */
    public void waitFor(Object result, TimeUnit unit) {
        this.result = result;
        latch.countDown();
    }

    public Object get(long timeout, TimeUnit unit) throws InterruptedException {
        latch.await(timeout, unit);
        return result;
    }
}
