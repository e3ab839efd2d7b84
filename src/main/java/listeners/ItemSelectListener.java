package listeners;

/**
 * A row-tap listener whose implementors take the tapped language in selectLanguage.
 */
public interface ItemSelectListener extends listener.ItemSelectListener {
    void selectLanguage(int position);

    @Override
    default void onItemSelected(int index) {
        selectLanguage(index);
    }
}
