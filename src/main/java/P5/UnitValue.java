package P5;

/** The unit value (Kotlin's Unit) under the name the code uses: the result of a block with none. */
public final class UnitValue {
    public static final UnitValue a = new UnitValue();

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
