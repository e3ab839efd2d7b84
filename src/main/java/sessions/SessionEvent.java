package sessions;

import org.json.JSONObject;

/**
 * One app-session report (session id, start time and the like), held as the JSON it is sent as.
 */
public final class SessionEvent {
    public final JSONObject data;

    public SessionEvent(JSONObject data) {
        this.data = data;
    }
}
