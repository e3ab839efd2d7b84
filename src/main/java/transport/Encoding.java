package transport;

/**
 * How a reported event is written on the wire, e.g. "json".
 */
public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}
