package app.session2;

public final class RuleRegistry {
	/**
	 * Single-entry array, built once in the static initializer.
	 */
	public static final g6.ClassRef[] RULES;

	static {
		b6.KotlinClassRef reference = new b6.KotlinClassRef(RuleRegistry.class);
		b6.ReflectionFactoryHolder.a.getClass();
		RULES = new g6.ClassRef[]{reference};
	}
}
