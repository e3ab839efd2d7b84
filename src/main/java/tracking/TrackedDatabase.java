package tracking;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import sql.Logger2;
import sqlite.DatabaseWrapper;

/**
 * A database whose table changes are tracked. closeLock's write side is held while it closes, so
 * readers holding the read side never see it close under them.
 */
public final class TrackedDatabase {
    /** Opens the file; writable hands out the open database. */
    public static final class OpenHelper extends SQLiteOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, null, 1);
        }

        public DatabaseWrapper writable() {
            return new DatabaseWrapper(getWritableDatabase());
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS room_table_modification_log(table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            onCreate(db);
        }
    }

    public final ReentrantReadWriteLock closeLock = new ReentrantReadWriteLock();
    public final OpenHelper openHelper;
    public final boolean writeAheadLogging;

    public TrackedDatabase(Context context, String name, boolean writeAheadLogging) {
        this.openHelper = new OpenHelper(context, name);
        this.writeAheadLogging = writeAheadLogging;
        openHelper.setWriteAheadLoggingEnabled(writeAheadLogging);
    }

    public Cursor query(Logger2 query) {
        return ((SQLiteDatabase) openHelper.writable().database).rawQuery(query.sql(), null);
    }
}
