package scheduling;

import java.util.Set;

/**
 * When reports of one priority go out: delta is the usual wait in ms, maxAllowedDelay the longest,
 * flags the device conditions required.
 */
public final class ConfigValue {
    public final Long delta;
    public final Long maxAllowedDelay;
    public final Set<Flag> flags;

    public ConfigValue(Long delta, Long maxAllowedDelay, Set<Flag> flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
