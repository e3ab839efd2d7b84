package collection;

import androidx.collection.ArrayMap;

/** AndroidX's memory-saving map. */
public class PairMap extends ArrayMap {
}
