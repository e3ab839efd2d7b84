package instances;

import com.google.gson.internal.UnsafeAllocator;

/**
 * Gson's UnsafeAllocator: makes an object of a class without running any constructor.
 */
public final class Allocator {
    public static final UnsafeAllocator INSTANCE = UnsafeAllocator.create();
}
