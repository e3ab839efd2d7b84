package app.datastore;

/** Parameters of an action: its name and arguments. */
public final class ActionParams {
    public final String name;
    public final Object[] args;

    public ActionParams(String name, Object... args) {
        this.name = name;
        this.args = args;
    }
}
