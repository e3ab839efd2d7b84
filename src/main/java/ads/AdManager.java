package ads;

/** The free-style screens' name for ads.loader.AdManager: the same static ad state and checks. */
public class AdManager extends ads.loader.AdManager {
}
