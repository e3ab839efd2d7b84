package selection;

/**
 * Told when the picture at a position is tapped in the picker grid: it ticks or unticks it.
 */
public interface ItemSelectListener extends listener.ItemSelectListener {
    void toggleSelection(int position);

    /** A tap on a picker row is its tick toggle. */
    @Override
    default void onItemSelected(int position) {
        toggleSelection(position);
    }
}
