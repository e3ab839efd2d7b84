package models;

/**
 * Makes a model loader from the registry (Glide's ModelLoaderFactory).
 */
public interface LoaderFactory {
    Loader createLoader(Owner owner);
}
