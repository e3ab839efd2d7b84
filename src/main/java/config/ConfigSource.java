package config;

/** The backends jobs can be sent to. */
public interface ConfigSource {
}
