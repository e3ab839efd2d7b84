package app.session2;

/**
 * Suspended state for updateConfig; each resume re-enters that method with this same object.
 */
public final class StateContinuation extends U5.SuspendFunctionState {
	public Object result;
	public Object ex;
	public s6.Mutex flow;
	public int label;
	public final RemoteConfigUpdater owner;

	public StateContinuation(RemoteConfigUpdater updater, S5.CoroutineContinuation interceptor) {
		super(interceptor);
		owner = updater;
	}

	@Override
	public final Object invokeSuspend(Object z) {
		this.result = z;
		// Flag the label so the suspend function resumes instead of starting over
		this.label |= Integer.MIN_VALUE;
		return this.owner.updateConfig(this);
	}

}
