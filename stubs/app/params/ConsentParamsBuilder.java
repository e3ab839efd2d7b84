// Stand-in for the User Messaging Platform's ConsentRequestParameters.Builder, under the name the
// code uses.
package app.params;

/** Settings of a consent request: whether the user is under the age of consent. */
public final class ConsentParamsBuilder {
    public boolean underAge;
}
