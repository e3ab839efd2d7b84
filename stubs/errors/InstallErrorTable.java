// Stand-in for Play Core's install error codes (InstallErrorCode) and their reference anchors.
package errors;

import java.util.HashMap;

/** Install error code to name, and to the anchor of its reference page. */
public final class InstallErrorTable {
    public static final HashMap<Integer, String> errorNames = new HashMap<>();
    public static final HashMap<Integer, String> errorAnchors = new HashMap<>();

    static {
        String[] names = {"ERROR_UNKNOWN", "ERROR_API_NOT_AVAILABLE", "ERROR_INVALID_REQUEST",
                "ERROR_INSTALL_UNAVAILABLE", "ERROR_INSTALL_NOT_ALLOWED", "ERROR_DOWNLOAD_NOT_PRESENT",
                "ERROR_INSTALL_IN_PROGRESS", "ERROR_PLAY_STORE_NOT_FOUND", "ERROR_APP_NOT_OWNED"};
        for (int i = 0; i < names.length; i++) {
            errorNames.put(-2 - i, names[i]);
            errorAnchors.put(-2 - i, names[i]);
        }
        errorNames.put(-100, "ERROR_INTERNAL_ERROR");
        errorAnchors.put(-100, "ERROR_INTERNAL_ERROR");
    }
}
