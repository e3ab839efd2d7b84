package u5;

/** Ad state kept for the process: whether ads are on, and the ad revenue stored so far. */
public final class AdState {
    public static boolean enabled;
    public static float totalRevenue;
}
