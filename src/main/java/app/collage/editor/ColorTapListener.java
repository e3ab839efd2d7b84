/*
 * Passes the tapped color position to the pattern panel's PanelController through selectItem, and
 * ignores taps while no controller is attached.
 */
package app.collage.editor;

import app.collage.view.PanelController;
import app.sticker.adapter.ItemSelectListener;

public final class ColorTapListener implements ItemSelectListener {
   public final PatternController panel;

   public ColorTapListener(PatternController panel) {
      this.panel = panel;
   }

   @Override
   public final void onItemSelected(int position) {
      PanelController listener = this.panel.listener;
      if (listener != null) {
         listener.selectItem(position);
      }

   }
}
