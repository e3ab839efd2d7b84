package app.compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.io.File;

/**
 * Compat look-ups on a Context (ContextCompat).
 */
public final class ColorResolver {
    /** Files here are left out of backups, so they are absent after a restore or reinstall. */
    public static File getNoBackupFilesDir(Context context) {
        return ContextCompat.getNoBackupFilesDir(context);
    }
}
