package app.crop;

import android.view.View;

public final class ModeOneClickListener implements View.OnClickListener{

    public final CropDialogFragment fragment;

    public ModeOneClickListener(CropDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // cropView is read when clicked and must already be set; passes 1 to k.
        fragment.cropView.k(1);
    }
}
