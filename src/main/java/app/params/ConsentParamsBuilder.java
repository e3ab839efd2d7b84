package app.params;

/** Collects the settings of a consent information request. */
public final class ConsentParamsBuilder {
    public boolean underAge;
}
