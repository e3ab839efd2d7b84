package config;

/** The ad library's name for ads.loader.AdManager: the same static ad state (ids, counters, flags). */
public class AdConfig extends ads.loader.AdManager {
}
