package unnamed;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** Gson under the name the app lists use to store lists as JSON text in preferences. */
public final class JsonConverter {
    public final Gson gson = new Gson();

    /** null text gives null. */
    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }
}
