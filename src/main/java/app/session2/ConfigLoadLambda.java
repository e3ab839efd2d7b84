/*
 * Two-argument coroutine lambda whose body casts its input to String and finishes with Unit, with
 * no other effect.
 */
package app.session2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ConfigLoadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
	public Object input;

	public ConfigLoadLambda(int i, Continuation continuation) {
		super(i, continuation);
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		// The copy is always built with arity 2, whatever arity the original was given.
		ConfigLoadLambda lambda = new ConfigLoadLambda(2, continuation);
		lambda.input = obj;
		return lambda;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// A first argument that is not a String throws ClassCastException here.
		ConfigLoadLambda lambda = (ConfigLoadLambda) create((String) obj, (Continuation) obj2);
		Unit unit = Unit.INSTANCE;
		lambda.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		ResultKt.throwOnFailure(obj);
		String str = (String) this.input;
		return Unit.INSTANCE;
	}
}
