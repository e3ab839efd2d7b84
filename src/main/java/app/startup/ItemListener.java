package app.startup;

/** Told once the component it waits for has finished initialising. */
public interface ItemListener {
    void onInitialized();
}
