/*
 * Resumption state for RemoteConfigUpdater.updateConfig; invokeSuspend records the resumed value
 * and calls back into that function.
 */
package app.session2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
	public Object result;
	public Object ex;
	public s6.Mutex flow;
	public int label;
	public final RemoteConfigUpdater owner;

	public StateContinuation(RemoteConfigUpdater updater, Continuation interceptor) {
		super(interceptor);
		owner = updater;
	}

	@Override
	public final Object invokeSuspend(Object z) {
		this.result = z;
		// Flag the label so the suspend function resumes instead of starting over
		this.label |= Integer.MIN_VALUE;
		// Passing this same object, not a new one, is what lets updateConfig see the flagged
		// label.
		return this.owner.updateConfig(this);
	}

}
