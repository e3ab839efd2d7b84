package app.contracts;

/** The images-only media type under the name the ad callbacks use; it stands for g.d_2.a. */
public final class Action {
    public static final Action INSTANCE = new Action();
    public final g.d_2 mediaType = g.d_2.a;
}
