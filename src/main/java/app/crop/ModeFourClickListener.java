package app.crop;

import android.view.View;

public final class ModeFourClickListener implements View.OnClickListener{
    public final CropDialogFragment fragment;

    public ModeFourClickListener(CropDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // cropView is read when clicked and must already be set; passes 4 to k.
        fragment.cropView.k(4);
    }
}
