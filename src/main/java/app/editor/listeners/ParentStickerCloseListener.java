package app.editor.listeners;

import android.view.View;

import belnonor.galdatia.Collage.Fragment.Fragment_ParentSticker;

/**
 * Back button of the sticker tabs: removes the sticker fragment from its screen.
 */
public final class ParentStickerCloseListener implements View.OnClickListener {
    public final Fragment_ParentSticker fragment;

    public ParentStickerCloseListener(Fragment_ParentSticker fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }
}
