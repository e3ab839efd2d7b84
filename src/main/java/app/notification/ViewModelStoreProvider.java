/*
 * Looks up a view model by key in store, building a ViewModelProvider over store and factory on
 * each call. The provider returns the instance already stored under the key, or asks factory for a
 * new one.
 */
package app.notification;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.reflect.KClassRef;
import app.viewmodel.CreationExtras;

/** Gives the view model stored under a key, made by factory the first time. */
public final class ViewModelStoreProvider {
    public final ViewModelStore store;
    public final ViewModelProvider.Factory factory;
    public final CreationExtras extras;

    public ViewModelStoreProvider(ViewModelStore store, ViewModelProvider.Factory factory, CreationExtras extras) {
        this.store = store;
        this.factory = factory;
        this.extras = extras;
    }

    public ViewModel getOrCreate(KClassRef kClass, String key) {
        // If the model already stored under key is not of kClass.jClass, ViewModelProvider makes a
        // new one through factory and replaces it.
        return new ViewModelProvider(store, factory).get(key, (Class<ViewModel>) kClass.jClass);
    }
}
