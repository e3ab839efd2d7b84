package app.crop;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener{
    public final CropDialogFragment fragment;

    public DismissClickListener(CropDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Closing through the fragment also removes it from the fragment manager.
        fragment.dismiss();
    }
}
