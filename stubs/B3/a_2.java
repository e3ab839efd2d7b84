// Stand-in for Play Core's review error codes (ReviewErrorCode) and their reference anchors.
package B3;

import java.util.HashMap;

/** Review error code to name (a) and to the anchor of its reference page (b). */
public final class a_2 {
    public static final HashMap<Integer, String> a = new HashMap<>();
    public static final HashMap<Integer, String> b = new HashMap<>();

    static {
        a.put(-1, "PLAY_STORE_NOT_FOUND");
        a.put(-2, "INVALID_REQUEST");
        a.put(-100, "INTERNAL_ERROR");
        b.putAll(a);
    }
}
