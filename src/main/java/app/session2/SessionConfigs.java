/*
 * Immutable value object for five optional session settings, with field-by-field equals, hashCode
 * and toString. Any field may be null; two nulls compare equal, and a null adds 0 to the hash.
 */
package app.session2;

import kotlin.jvm.internal.Intrinsics;

public final class SessionConfigs {
	public final Integer cacheDuration;
	public final Long cacheUpdatedTime;
	public final Boolean sessionEnabled;
	public final Double sessionSamplingRate;
	public final Integer sessionRestartTimeout;

	/**
	 * Arguments run enabled, sampling rate, restart timeout, cache duration, updated time; restart
	 * timeout and cache duration are both Integer, so swapping them still compiles.
	 */
	public SessionConfigs(Boolean bool, Double valueOf, Integer valueOf2, Integer valueOf3, Long valueOf4) {
		sessionEnabled = bool;
		sessionSamplingRate = valueOf;
		sessionRestartTimeout = valueOf2;
		cacheDuration = valueOf3;
		cacheUpdatedTime = valueOf4;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof SessionConfigs)) {
			return false;
		}
		SessionConfigs other = (SessionConfigs) obj;
		return Intrinsics.areEqual(this.sessionEnabled, other.sessionEnabled) && Intrinsics.areEqual(this.sessionSamplingRate, other.sessionSamplingRate) && Intrinsics.areEqual(this.sessionRestartTimeout, other.sessionRestartTimeout) && Intrinsics.areEqual(this.cacheDuration, other.cacheDuration) && Intrinsics.areEqual(this.cacheUpdatedTime, other.cacheUpdatedTime);
	}

	@Override
	public final int hashCode() {
		// Each step multiplies by 31 before the next field is added; with only sessionEnabled true
		// the result is 1231 * 31^4 = 1136854351, and all null gives 0.
		Boolean bool = this.sessionEnabled;
		int i = 0;
		int hashCode = (bool == null ? 0 : bool.hashCode()) * 31;
		Double d = this.sessionSamplingRate;
		int hashCode2 = (hashCode + (d == null ? 0 : d.hashCode())) * 31;
		Integer num = this.sessionRestartTimeout;
		int hashCode3 = (hashCode2 + (num == null ? 0 : num.hashCode())) * 31;
		Integer num2 = this.cacheDuration;
		int hashCode4 = (hashCode3 + (num2 == null ? 0 : num2.hashCode())) * 31;
		Long l = this.cacheUpdatedTime;
		if (l != null) {
			i = l.hashCode();
		}
		return hashCode4 + i;
	}

	@Override
	public final String toString() {
		return "SessionConfigs(sessionEnabled=" + this.sessionEnabled + ", sessionSamplingRate=" + this.sessionSamplingRate + ", sessionRestartTimeout=" + this.sessionRestartTimeout + ", cacheDuration=" + this.cacheDuration + ", cacheUpdatedTime=" + this.cacheUpdatedTime + ')';
	}
}
