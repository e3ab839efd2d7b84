/*
 * Wraps a Play install error code in an ApiException whose Status holds the code and a readable
 * message built by buildMessage.
 */
package app.install;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import java.util.Locale;

import errors.InstallErrorTable;

public final class InstallException extends ApiException {

    /** Builds the exception for a non-zero install error code. */
    public InstallException(int errorCode) {
        // The message is built before the zero check below, so a code of 0 still gets formatted
        // before the constructor throws.
        super(new Status(errorCode, buildMessage(errorCode)));
        if (errorCode == 0) {
            throw new IllegalArgumentException("errorCode should not be 0.");
        }
    }

    /** Builds the exception from a wrapped {@link Status}. */
    public InstallException(Status status) {
        // Passes the Status through unchanged; no zero check or message building happens on this
        // path.
        super(status);
    }

    /**
     * Appends the error name and a reference link only when both InstallErrorTable maps contain
     * the code. Otherwise the text ends after the colon: code -5 with no entries gives "Install
     * Error(-5): ".
     */
    private static String buildMessage(int errorCode) {
        String errorCodeName =
                String.format(
                        Locale.getDefault(),
                        "Install Error(%d): %s",
                        errorCode,
                        InstallErrorTable.errorNames.containsKey(errorCode) && InstallErrorTable.errorAnchors.containsKey(errorCode)
                                ? InstallErrorTable.errorNames.get(errorCode) + " (https://developer.android.com/reference/com/google/android/play/core/install/model/InstallErrorCode#" + InstallErrorTable.errorAnchors.get(errorCode) + ")"
                                : "");
        return errorCodeName;
    }
}
