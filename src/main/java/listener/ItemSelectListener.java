package listener;

/**
 * The row-tap listener of the list adapters under the name the language and image lists use; the
 * position arrives in onItemSelected.
 */
public interface ItemSelectListener extends app.sticker.adapter.ItemSelectListener {
}
