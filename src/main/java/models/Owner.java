package models;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * Glide's loader registry as loader factories see it: build finds the loader for a model and
 * data class.
 */
public final class Owner {
    public final MultiModelLoaderFactory factory;

    public Owner(MultiModelLoaderFactory factory) {
        this.factory = factory;
    }

    public Loader build(Class modelClass, Class dataClass) {
        return new Loader(factory.build(modelClass, dataClass));
    }
}
