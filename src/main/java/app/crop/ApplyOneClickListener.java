/*
 * Click handler that passes the owning crop dialog's cropView, read at click time, to
 * ActionUtils.applyAction with argument 1.
 */
package app.crop;

import app.cropactions.ActionUtils;

import android.view.View;

public final class ApplyOneClickListener implements View.OnClickListener {
    public final CropDialogFragment fragment;

    public ApplyOneClickListener(CropDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ActionUtils.applyAction(fragment.cropView,1);
    }
}
