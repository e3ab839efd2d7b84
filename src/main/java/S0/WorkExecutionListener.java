package S0;

import androidx.work.impl.ExecutionListener;

/**
 * WorkManager's ExecutionListener under its short name: a(workSpecId, needsReschedule) is told
 * when a work item has run.
 */
public interface WorkExecutionListener extends ExecutionListener {
    void a(String workSpecId, boolean needsReschedule);

    @Override
    default void onExecuted(String workSpecId, boolean needsReschedule) {
        a(workSpecId, needsReschedule);
    }
}
