/*
 * Receives the position of a tapped pattern row from PatternAdapter2.
 */
package app.sticker.adapter;

public interface ItemSelectListener {

    void onItemSelected(int index);
}
