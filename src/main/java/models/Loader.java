package models;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;

/**
 * A Glide ModelLoader handed on to the loader it wraps: it turns a model into the data fetcher
 * that reads it.
 */
public class Loader implements ModelLoader {
    public final ModelLoader delegate;

    public Loader(ModelLoader delegate) {
        this.delegate = delegate;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        return delegate.buildLoadData(model, width, height, options);
    }

    @Override
    public boolean handles(Object model) {
        return delegate.handles(model);
    }
}
