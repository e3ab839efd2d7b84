package c1;

import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * WorkManager's SettableFuture under its short name: k(future) completes it as another future
 * does, j(error) fails it.
 */
public final class SettableResult {
    public final SettableFuture<Object> future = SettableFuture.create();

    public boolean k(ListenableFuture future) {
        return this.future.setFuture(future);
    }

    public boolean j(Throwable error) {
        return future.setException(error);
    }
}
