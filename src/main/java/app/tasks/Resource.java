package app.tasks;

/**
 * A loaded value as the transforms pass it on, with the members of Glide's engine Resource: get
 * the held value, getResourceClass its class, getSize its bytes, recycle to give it back. Glide's
 * own resources (such as BytesResource) fit it as they are.
 */
public interface Resource {
    Class getResourceClass();

    Object get();

    int getSize();

    void recycle();
}
