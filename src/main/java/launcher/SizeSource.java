package launcher;

/**
 * Supplies the number a launch request is sized by.
 */
public interface SizeSource {
    int getValue();
}
