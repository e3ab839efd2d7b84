package app.session2;

/**
 * The getters return boxed values, so callers must allow for null.
 */
public interface SessionConfigSource {
	Object updateSettings(S5.CoroutineContinuation continuation);

	Boolean getSessionEnabled();

	Double getSamplingRate();

	j6.TimeSpan getSessionRestartTimeout();
}
