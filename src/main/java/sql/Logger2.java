package sql;

import android.util.Log;

/**
 * A query's SQL text with its kind; when logged is set, the text is written to the log as it runs.
 */
public final class Logger2 {
    public final String sql;
    public final int kind;
    public final boolean logged;

    public Logger2(String sql, int kind, boolean logged) {
        this.sql = sql;
        this.kind = kind;
        this.logged = logged;
    }

    public String sql() {
        if (logged) {
            Log.d("Logger2", sql);
        }
        return sql;
    }
}
