/*
 * Completion listener for a Play services Task that writes one log line tagged with its kind
 * number: info on success, or a warning with the task's exception on failure.
 */
package app.completion;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Logs how a background flow ended. Kind 6: the in-app review flow. */
public final class CompleteListener implements OnCompleteListener {
    public final int kind;

    public CompleteListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            Log.i("CompleteListener", "flow " + kind + " finished");
        } else {
            Log.w("CompleteListener", "flow " + kind + " failed", task.getException());
        }
    }
}
