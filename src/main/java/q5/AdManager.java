package q5;

/**
 * The ad library's entry point, asked for before the ad set-up is applied; one per process.
 */
public final class AdManager {
    public static AdManager instance;

    public static synchronized AdManager getInstance() {
        if (instance == null) instance = new AdManager();
        return instance;
    }
}
