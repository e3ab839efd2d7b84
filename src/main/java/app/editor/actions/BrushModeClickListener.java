/*
 * Switches the editor into brush mode on click. It shows the color list scrolled to its start and
 * lets its adapter react, shows the brush options, swaps background and tint on the brush and
 * eraser toggles, and puts the shared brush view into drawing mode. The brush view comes from a
 * static holder and may be null, in which case only the panel changes happen.
 */
package app.editor.actions;

import android.view.View;

import app.editor.panels.ColorAdapter;
import app.effects.BrushView;
import compat.ColorResolver;
import belnonor.galdatia.PhotoEditor.Activity.Activity_PhotoEditor;

public final class BrushModeClickListener implements View.OnClickListener {

    public final Activity_PhotoEditor activity;

    public BrushModeClickListener(Activity_PhotoEditor activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.colorList.setVisibility(View.VISIBLE);

        // getAdapter returns null until an adapter has been set, which is why the adapter call
        // below is guarded.
        ColorAdapter adapter = (ColorAdapter) activity.colorList.getAdapter();
        activity.colorList.scrollToPosition(0);

        if (adapter != null) {
            adapter.d();
        }

        activity.brushOptionsContainer.setVisibility(View.VISIBLE);
        activity.brushToggle.setBackgroundResource(2131165329);
        activity.eraserToggle.setBackgroundResource(2131165328);
        activity.brushToggle.setColorFilter(
                ColorResolver.getColor(activity, 2131034147)
        );
        activity.eraserToggle.setColorFilter(
                ColorResolver.getColor(activity, 2131034254)
        );
        BrushView drawView = (BrushView) Activity_PhotoEditor.downloadHolder.brushDrawingView;
        if (drawView != null) {
            drawView.setDrawMode(2);
            drawView.setBrushDrawingMode(true);
        }
    }
}
