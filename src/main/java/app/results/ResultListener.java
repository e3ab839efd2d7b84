package app.results;

import androidx.activity.result.ActivityResultCallback;

/**
 * An activity-result callback under the name the screens implement: onResult gets the contract's
 * output.
 */
public interface ResultListener extends ActivityResultCallback<Object> {
    void onResult(Object result);

    @Override
    default void onActivityResult(Object result) {
        onResult(result);
    }
}
