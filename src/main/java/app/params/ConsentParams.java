package app.params;

/** Settings of a consent information request: whether the user is under the age of consent. */
public final class ConsentParams {
    public final boolean underAge;

    public ConsentParams(ConsentParamsBuilder builder) {
        this.underAge = builder.underAge;
    }
}
