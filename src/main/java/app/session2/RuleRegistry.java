/*
 * RULES is a one-element array holding RuleRegistry's own KClass, built once at class load.
 */
package app.session2;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class RuleRegistry {
	public static final KClass[] RULES;

	static {
		KClass reference = Reflection.getOrCreateKotlinClass(RuleRegistry.class);
		RULES = new KClass[]{reference};
	}
}
