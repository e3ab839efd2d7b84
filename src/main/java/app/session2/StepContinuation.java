/*
 * Resumption state for ConfigSettings.updateSettings, which is re-entered with this continuation
 * after the result is stored.
 */
package app.session2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
	public Object result;
	public ConfigSettings ex;
	public final ConfigSettings owner;
	public int label;

	public StepContinuation(ConfigSettings settings, Continuation continuation) {
		super(continuation);
		this.owner = settings;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// The sign bit marks the continuation as resumed; label 2 becomes -2147483646.
		this.label |= Integer.MIN_VALUE;
		return this.owner.updateSettings(this);
	}
}
