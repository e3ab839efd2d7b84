/*
 * Session enabled flag, sampling rate and restart timeout, plus a suspending settings refresh.
 */
package app.session2;

import kotlin.coroutines.Continuation;

public interface SessionConfigSource {
	Object updateSettings(Continuation continuation);

	Boolean getSessionEnabled();

	Double getSamplingRate();

	j6.TimeSpan getSessionRestartTimeout();
}
