package collage;

/**
 * Told which picture was tapped in a resource list: its drawable id, or its position when the
 * list is not centred.
 */
public interface ResourceSelector {
    void select(int value);
}
