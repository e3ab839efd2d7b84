package app.datastore;

import androidx.lifecycle.ViewModel;

/** Gives the view model of a class, one stored instance per class. */
public interface ViewModelFactory {
    ViewModel getViewModel(Class cls);
}
