package P5;

/** The unit value (Kotlin's Unit) under the name the code uses: the result of a block with none. */
public final class k {
    public static final k a = new k();

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
