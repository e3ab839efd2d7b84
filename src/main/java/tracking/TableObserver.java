package tracking;

import java.util.HashSet;
import java.util.Set;

/**
 * Watches some tables by id; told which table ids were invalidated, it passes on the names of
 * those it watches.
 */
public abstract class TableObserver {
    public final int[] tableIds;
    public final String[] tableNames;

    public TableObserver(int[] tableIds, String[] tableNames) {
        this.tableIds = tableIds;
        this.tableNames = tableNames;
    }

    public abstract void onInvalidated(Set<String> tables);

    public void notifyInvalidated(Set invalidatedIds) {
        Set<String> names = new HashSet<>();
        for (int i = 0; i < tableIds.length; i++) {
            if (invalidatedIds.contains(tableIds[i])) {
                names.add(tableNames[i]);
            }
        }
        if (!names.isEmpty()) {
            onInvalidated(names);
        }
    }
}
