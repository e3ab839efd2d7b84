package streams;

import com.bumptech.glide.load.model.UnitModelLoader;

import app.library.MultiTask;
import models.Loader;

/**
 * Loader for models that already are their data (Glide's UnitModelLoader): the model is handed
 * on unchanged. The task that made it is kept with it.
 */
public final class TaskLoader extends Loader {
    public final MultiTask task;

    public TaskLoader(MultiTask task) {
        super(UnitModelLoader.getInstance());
        this.task = task;
    }
}
