package factories;

import com.google.gson.TypeAdapterFactory;

/** Gson type-adapter factory for one of the java.sql date types. */
public interface DateFactory extends TypeAdapterFactory {
}
