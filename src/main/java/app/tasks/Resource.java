package app.tasks;

/**
 * Glide's engine Resource under the name the transforms use: get the held value, getSize its
 * bytes, recycle to give it back.
 */
public interface Resource extends com.bumptech.glide.load.engine.Resource {
}
