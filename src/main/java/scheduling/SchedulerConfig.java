package scheduling;

import java.util.Map;

import time.Clock;

/**
 * The report scheduler's settings: the clock it reads and a ConfigValue per priority.
 */
public final class SchedulerConfig {
    public final Clock clock;
    public final Map values;

    public SchedulerConfig(Clock clock, Map values) {
        this.clock = clock;
        this.values = values;
    }
}
