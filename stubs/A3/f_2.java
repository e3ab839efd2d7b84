// Stand-in for Play Core's logger, under the name the code uses.
package A3;

import android.util.Log;

import java.util.Locale;

/** Play Core log lines under tag k ("PlayCore"), each prefixed with the part that wrote it. */
public final class f_2 {
    public final String k;
    public final String prefix;

    public f_2(String prefix) {
        this.k = "PlayCore";
        this.prefix = prefix;
    }

    public static String format(String fmt, Object... args) {
        return args == null || args.length == 0 ? fmt : String.format(Locale.US, fmt, args);
    }

    /** Writes an informational line. */
    public static int k(String tag, String fmt, Object... args) {
        return Log.i(tag, format(fmt, args));
    }

    /** Writes an error line. */
    public static int l(String tag, String fmt, Object... args) {
        return Log.e(tag, format(fmt, args));
    }

    public void j(String fmt, Object... args) {
        if (Log.isLoggable(k, Log.INFO)) {
            Log.i(k, prefix + " : " + format(fmt, args));
        }
    }
}
