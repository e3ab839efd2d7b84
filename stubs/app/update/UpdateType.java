// Stand-in for Play Core's AppUpdateOptions (type and whether asset-pack deletion is allowed).
package app.update;

/** Update options: type 0 flexible, 1 immediate. create() is the flexible update. */
public final class UpdateType {
    public final int type;
    public final boolean allowed;

    public UpdateType(int type, boolean allowed) {
        this.type = type;
        this.allowed = allowed;
    }

    public static UpdateType create() {
        return new UpdateType(0, true);
    }
}
