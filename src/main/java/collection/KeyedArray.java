package collection;

import androidx.collection.LongSparseArray;

/** AndroidX's map from long keys to objects. */
public class KeyedArray extends LongSparseArray {
}
