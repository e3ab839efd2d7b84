package app.session2;

/**
 * Suspended state for updateValue; resuming re-enters with null arguments and the high label bit
 * set.
 */
public final class FetchContinuation extends U5.SuspendFunctionState {
	public Object result;
	public int label;
	public final ConfigCache owner;

	public FetchContinuation(ConfigCache cache, S5.CoroutineContinuation interceptor) {
		super(interceptor);
		this.owner = cache;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return this.owner.updateValue(null, null, this);
	}
}
