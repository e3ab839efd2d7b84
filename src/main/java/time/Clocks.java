package time;

/**
 * The clocks in use: DEFAULT is the wall clock.
 */
public final class Clocks {
    public static final Clock DEFAULT = System::currentTimeMillis;
}
