package g;

/**
 * The multiple-image picker contract (a contract.ResultContract): PickMultipleImages(n) picks
 * up to n images.
 */
public final class PickMultipleImages extends contract.ResultContract {
    public PickMultipleImages(int maxItems) {
        super(maxItems);
    }
}
