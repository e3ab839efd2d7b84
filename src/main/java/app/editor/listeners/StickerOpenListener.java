/*
 * Opens the sticker store for the pack held by a StickerListFragment, passing the pack's fields as
 * intent extras.
 */
package app.editor.listeners;

import android.content.Intent;
import android.view.View;

import belnonor.galdatia.Collage.Activity.Activity_StickerStore;

public final class StickerOpenListener implements View.OnClickListener {

    public final StickerListFragment fragment;

    public StickerOpenListener(StickerListFragment paramCropToolOptions) {
        this.fragment = paramCropToolOptions;
    }

    @Override
    public void onClick(View paramView) {

        StickerListFragment fragment;

        fragment = this.fragment;

        Intent intent = new Intent(fragment.getActivity(), Activity_StickerStore.class);
        intent.putExtra("value_banner", fragment.sticker.banner);
        intent.putExtra("value_name", fragment.sticker.name);
        intent.putExtra("value_id", fragment.sticker.id);
        intent.putExtra("value_zip", fragment.sticker.link);
        intent.putExtra("value_size", fragment.sticker.total);
        intent.putExtra("pro", fragment.sticker.inApp);
        intent.putExtra("valuepack", true);
        intent.putExtra("fragment", true);
        // Started from the fragment, not the activity, so the result reaches
        // StickerListFragment.onActivityResult, which reloads on request code 2 with RESULT_OK.
        fragment.startActivityForResult(intent, 2);
    }
}
