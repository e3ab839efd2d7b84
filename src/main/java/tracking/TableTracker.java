package tracking;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

import safemap.EntryIterator;

/**
 * Tracks which tables of a database changed. Writers mark rows of the modification log; a refresh
 * (TaskRunner kind 3) reads the marked ids, resets them and tells the observers.
 */
public final class TableTracker {
    public final TrackedDatabase database;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    public final EntryIterator.SafeMap observers = new EntryIterator.SafeMap();
    public SQLiteStatement cleanupStatement;

    public TableTracker(TrackedDatabase database) {
        this.database = database;
    }

    /** Compiles the reset statement the first time the database is found open. */
    public boolean isReady() {
        if (cleanupStatement == null) {
            SQLiteDatabase db = (SQLiteDatabase) database.openHelper.writable().database;
            if (!db.isOpen()) {
                return false;
            }
            cleanupStatement = db.compileStatement("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1");
        }
        return true;
    }
}
