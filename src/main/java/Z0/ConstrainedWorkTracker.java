package Z0;

import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the work items that wait for constraints: o by id and p in order, both changed under
 * lock l, and q tracks the constraints of the whole list.
 */
public final class ConstrainedWorkTracker {
    public final Object l = new Object();
    public final Map<String, WorkSpec> o = new HashMap<>();
    public final List<WorkSpec> p = new ArrayList<>();
    public final WorkConstraintsTracker q;

    public ConstrainedWorkTracker(WorkConstraintsTracker tracker) {
        this.q = tracker;
    }
}
