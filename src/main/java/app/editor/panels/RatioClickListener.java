/*
 * Applies a Model_Ratio choice to a crop view. Every tap moves RatioAdapter's selection, but only
 * a tap on a row other than appliedIndex records that row and reconfigures the cropView of the
 * CropDialogFragment held in editor. A 10 by 10 ratio sets CropMode.FREE. Other ratios with both
 * sides nonzero store CropMode.CUSTOM in W and the sides as a PointF in j0, then call j with t0.
 */
package app.editor.panels;

import android.graphics.PointF;
import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;

import app.crop.CropDialogFragment;
import belnonor.galdatia.PhotoEditor.ModelClass.Model_Ratio;

public final class RatioClickListener implements View.OnClickListener {
    public final int position;
    public final RatioAdapter adapter;

    public RatioClickListener(final RatioAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        this.adapter.e(this.adapter.selectedPosition);
        this.adapter.selectedPosition = this.position;
        this.adapter.e(this.position);
        // A repeated tap on the applied row stops here, so d is not called and the crop view is
        // not touched.
        if (this.adapter.appliedIndex != this.position) {
            final Model_Ratio model_Ratio = (Model_Ratio) this.adapter.items.get(this.position);
            this.adapter.getClass();
            this.adapter.appliedIndex = this.position;
            final CropDialogFragment cropDialogFragment = (CropDialogFragment) this.adapter.editor;
            // appliedIndex has already moved even when editor is null.
            if (cropDialogFragment != null) {
                // a 10 x 10 ratio stands for free cropping
                if (model_Ratio.getWidth() == 10 && model_Ratio.getHeight() == 10) {
                    cropDialogFragment.cropView.setCropMode(app.cropview.CropMode.FREE);
                } else {
                    final CropImageView cropView = cropDialogFragment.cropView;
                    final int width = model_Ratio.getWidth();
                    final int height = model_Ratio.getHeight();
                    final int t0 = cropView.t0;
                    // A zero width or height leaves the crop view unchanged, though appliedIndex
                    // has moved to this row.
                    if (width != 0) {
                        if (height != 0) {
                            cropView.W = app.cropview.CropMode.CUSTOM;
                            // Example: a 16 by 9 entry gives j0 = (16.0, 9.0).
                            cropView.j0 = new PointF((float) width, (float) height);
                            cropView.j(t0);
                        }
                    }
                }
            }
            this.adapter.d();
        }
    }
}
