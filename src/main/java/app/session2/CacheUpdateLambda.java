/*
 * Coroutine body that writes one preference edit and then passes the edited preferences to
 * ConfigCache.applyPreferences. create binds a fresh copy to the EditablePreferences receiver,
 * invoke runs it straight through, and invokeSuspend calls c with key and value, or, when value is
 * null, calls a() and then a.remove with key.
 */
package app.session2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CacheUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
	/**
	 * Receiver set by create on each new copy, not by the constructor, so it is null on a directly
	 * built instance.
	 */
	public Object preferences;
	public final e0.PreferenceKey key;
	public final Object value;
	public final ConfigCache cache;

	public CacheUpdateLambda(Object obj, e0.PreferenceKey prefKey, ConfigCache configCache, Continuation continuation) {
		super(2, continuation);
		this.value = obj;
		this.key = prefKey;
		this.cache = configCache;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		Object obj2 = this.value;
		e0.PreferenceKey prefKey = this.key;
		CacheUpdateLambda lambda = new CacheUpdateLambda(obj2, prefKey, this.cache, continuation);
		lambda.preferences = obj;
		return lambda;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		CacheUpdateLambda lambda = (CacheUpdateLambda) create((e0.EditablePreferences) obj, (Continuation) obj2);
		Unit unit = Unit.INSTANCE;
		lambda.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// Rethrows if the coroutine was resumed with a failure.
		ResultKt.throwOnFailure(obj);
		e0.EditablePreferences prefs = (e0.EditablePreferences) this.preferences;
		e0.PreferenceKey prefKey = this.key;
		Object obj2 = this.value;
		if (obj2 != null) {
			prefs.getClass();
			// Throws if key is null, before any change is made.
			Intrinsics.checkNotNullParameter(prefKey, "key");
			prefs.c(prefKey, obj2);
		} else {
			prefs.getClass();
			Intrinsics.checkNotNullParameter(prefKey, "key");
			prefs.a();
			prefs.a.remove(prefKey);
		}
		ConfigCache.applyPreferences(this.cache, prefs);
		return Unit.INSTANCE;
	}
}
