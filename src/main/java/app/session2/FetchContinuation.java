/*
 * Resumption state for ConfigCache.updateValue; on resume it records the result and re-enters that
 * function with this continuation.
 */
package app.session2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
	public Object result;
	public int label;
	public final ConfigCache owner;

	public FetchContinuation(ConfigCache cache, Continuation interceptor) {
		super(interceptor);
		this.owner = cache;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Sets the sign bit; for example, label 1 becomes -2147483647.
		this.label |= Integer.MIN_VALUE;
		return this.owner.updateValue(null, null, this);
	}
}
