/*
 * Each call casts the held object back to SQLiteDatabase and forwards to the matching transaction
 * method.
 */
package sqlite;

import android.database.sqlite.SQLiteDatabase;

/**
 * An open SQLiteDatabase with its transaction steps under short names.
 */
public final class DatabaseWrapper {
    public final Object database;

    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public void begin() {
        ((SQLiteDatabase) database).beginTransaction();
    }

    public void markSuccessful() {
        ((SQLiteDatabase) database).setTransactionSuccessful();
    }

    /**
     * Commits only if markSuccessful ran since begin; otherwise the transaction rolls back.
     */
    public void end() {
        ((SQLiteDatabase) database).endTransaction();
    }
}
