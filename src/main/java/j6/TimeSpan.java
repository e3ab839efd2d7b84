package j6;

/** A length of time, kept in milliseconds. */
public final class TimeSpan {
    public final long millis;

    public TimeSpan(long millis) {
        this.millis = millis;
    }
}
