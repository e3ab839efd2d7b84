package collection;

import androidx.collection.SimpleArrayMap;

/** AndroidX's simple array map, which MediaPathResolver keeps its graph's edges in. */
public class CropView extends SimpleArrayMap {
}
