package app.holder;

/**
 * Points a callback at the screen that owns the views it watches.
 */
public final class ViewHolderRef {
    public final Object owner;

    public ViewHolderRef(Object owner) {
        this.owner = owner;
    }
}
