package app.session2;

/**
 * Two-argument suspend block taking a String input; it reads the input and completes at once with
 * the unit value.
 */
public final class ConfigLoadLambda extends U5.SuspendBlock implements a6.BinaryFunction {
	public Object input;

	public ConfigLoadLambda(int i, S5.CoroutineContinuation continuation) {
		super(i, continuation);
	}

	@Override
	public final S5.CoroutineContinuation create(Object obj, S5.CoroutineContinuation continuation) {
		ConfigLoadLambda lambda = new ConfigLoadLambda(2, continuation);
		lambda.input = obj;
		return lambda;
	}

	@Override
	public final Object e(Object obj, Object obj2) {
		// Each call builds a fresh copy, so the captured input is never shared between calls.
		ConfigLoadLambda lambda = (ConfigLoadLambda) create((String) obj, (S5.CoroutineContinuation) obj2);
		P5.UnitValue unit = P5.UnitValue.a;
		lambda.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		a2.ResultChecks.o(obj);
		String str = (String) this.input;
		return P5.UnitValue.a;
	}
}
