package util;

/**
 * Helpers for enum-like int constants numbered from 1 (0 stands for none): values(n) lists the
 * constants 1..n and ordinal(v) gives a constant's zero-based position.
 */
public final class ArrayIndexer {
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) values[i] = i + 1;
        return values;
    }

    public static int ordinal(int value) {
        // 0 is no constant at all, like a null enum.
        if (value == 0) throw new NullPointerException();
        return value - 1;
    }
}
