/*
 * Receives item-selection events and passes the selected index to the owning controller's current
 * panel listener, if one is set.
 */
package app.collage.editor;

import app.collage.view.PanelController;
import app.sticker.adapter.ItemSelectListener;

public final class IndexForwarder implements ItemSelectListener {
    public final PatternController owner;

    public IndexForwarder(PatternController owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemSelected(int selected) {
        PanelController listener = owner.listener;
        if (listener != null) {
            listener.selectIndex(selected);
        }
    }
}
