package j6;

/** A length of time, kept in milliseconds. */
public final class a_2 {
    public final long millis;

    public a_2(long millis) {
        this.millis = millis;
    }
}
