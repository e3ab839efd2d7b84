package app.session2;

public final class RuleRegistry {
	/**
	 * Single-entry array, built once in the static initializer.
	 */
	public static final g6.c_2[] RULES;

	static {
		b6.k reference = new b6.k(RuleRegistry.class);
		b6.p_2.a.getClass();
		RULES = new g6.c_2[]{reference};
	}
}
