package wiring;

/**
 * Holds the object a callback acts on (target); CallbackWrapper is one.
 */
public abstract class ControllerHolder {
    public Object target;
}
