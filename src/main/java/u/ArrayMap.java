package u;

/** The array map the messaging code fills; a SimpleArrayMap as the message's data field expects. */
public class ArrayMap<K, V> extends SimpleArrayMap<K, V> {
}
