package app.contracts;

/** The images-only media type under the name the ad callbacks use; it stands for g.ImagesOnly.a. */
public final class Action {
    public static final Action INSTANCE = new Action();
    public final g.ImagesOnly mediaType = g.ImagesOnly.a;
}
