package g;

/**
 * The multiple-image picker contract under its short name (contract.ResultContract): b_2(n) picks
 * up to n images.
 */
public final class b_2 extends contract.ResultContract {
    public b_2(int maxItems) {
        super(maxItems);
    }
}
