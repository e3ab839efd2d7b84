package unnamed;

import com.google.gson.reflect.TypeToken;

/** Gson's TypeToken under the name the app lists use: a subclass captures the list's full type. */
public class TypeReference<T> extends TypeToken<T> {
}
