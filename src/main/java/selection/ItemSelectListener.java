package selection;

/**
 * Told when the picture at a position is tapped in the picker grid: it ticks or unticks it.
 */
public interface ItemSelectListener {
    void toggleSelection(int position);
}
