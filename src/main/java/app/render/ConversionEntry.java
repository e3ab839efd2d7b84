package app.render;

/** A registered conversion from values of fromClass to values of toClass. */
public final class ConversionEntry {
    public final Class fromClass;
    public final Class toClass;

    public ConversionEntry(Class fromClass, Class toClass) {
        this.fromClass = fromClass;
        this.toClass = toClass;
    }
}
