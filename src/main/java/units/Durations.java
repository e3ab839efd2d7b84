package units;

import java.util.concurrent.TimeUnit;

import kotlin.time.DurationUnit;

/**
 * Makes a length of time in milliseconds from an amount of a Kotlin DurationUnit.
 */
public final class Durations {
    public static long toDuration(long amount, DurationUnit unit) {
        return TimeUnit.valueOf(unit.name()).toMillis(amount);
    }
}
