package app.session2;

/**
 * Two-argument suspend block taking a String input; it reads the input and completes at once with
 * the unit value.
 */
public final class ConfigLoadLambda extends U5.g_2 implements a6.p_2 {
	public Object input;

	public ConfigLoadLambda(int i, S5.f_2 continuation) {
		super(i, continuation);
	}

	@Override
	public final S5.f_2 create(Object obj, S5.f_2 continuation) {
		ConfigLoadLambda lambda = new ConfigLoadLambda(2, continuation);
		lambda.input = obj;
		return lambda;
	}

	@Override
	public final Object e(Object obj, Object obj2) {
		// Each call builds a fresh copy, so the captured input is never shared between calls.
		ConfigLoadLambda lambda = (ConfigLoadLambda) create((String) obj, (S5.f_2) obj2);
		P5.k unit = P5.k.a;
		lambda.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		a2.d_2.o(obj);
		String str = (String) this.input;
		return P5.k.a;
	}
}
