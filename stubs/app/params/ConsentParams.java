// Stand-in for the User Messaging Platform's ConsentRequestParameters, under the name the code
// uses.
package app.params;

/** A consent request's settings, fixed when built. */
public final class ConsentParams {
    public final boolean underAge;

    public ConsentParams(ConsentParamsBuilder builder) {
        this.underAge = builder.underAge;
    }
}
