package u;

/** androidx.collection.SimpleArrayMap under the name the messaging code uses. */
public class SimpleArrayMap<K, V> extends androidx.collection.SimpleArrayMap<K, V> {
}
