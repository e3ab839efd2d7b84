/*
 * Handles a tap in the pattern panel's category list once a PanelController is attached. Each tap
 * sets the collage view's background mode to 0. Position 0 clears the item list. Any later
 * position shows the matching adapter in the shared recycler view and reveals the pattern layout.
 */
package app.collage.editor;

import android.view.View;

import java.util.ArrayList;

import app.collage.view.PanelController;
import app.sticker.adapter.BaseListAdapter;
import app.sticker.adapter.ItemSelectListener;
import recycler.DataSetRefresher;

public final class CategoryItemListener implements ItemSelectListener {
   public final PatternController panel;

   public CategoryItemListener(PatternController panel) {
      this.panel = panel;
   }

   @Override
   public final void onItemSelected(int position) {
      PanelController listener = this.panel.listener;
      if (listener != null) {
         listener.activity.collageView.backgroundMode = 0;
         if (position == 0) {
            listener.setItems((ArrayList)null, -1);
         } else if (position != 0) {
            ArrayList adapters = this.panel.adapters;
            if (adapters != null && !adapters.isEmpty()) {
               // Adapters are offset by one because position 0 has no adapter, so position 3 uses
               // adapters.get(2).
               int index = position - 1;
               // A different adapter is swapped in. If the adapter is already attached, it is
               // reset and refreshed in place so it redraws.
               if (this.panel.adapters.get(index) != this.panel.recyclerView.getAdapter()) {
                  this.panel.recyclerView.setAdapter((DataSetRefresher)this.panel.adapters.get(index));
                  ((BaseListAdapter)this.panel.adapters.get(index)).reset();
               } else {
                  ((BaseListAdapter)this.panel.adapters.get(index)).reset();
                  ((BaseListAdapter)this.panel.adapters.get(index)).refresh();
               }

               View patternLayout = this.panel.patternLayout;
               if (patternLayout != null) {
                  patternLayout.setVisibility(View.VISIBLE);
               }
            }
         }
      }

   }
}
