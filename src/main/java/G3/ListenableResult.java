package G3;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * A ListenableFuture under its short name: a result that may still be computing, which listeners
 * can wait for.
 */
public interface ListenableResult extends ListenableFuture<Object> {
}
