/*
 * Rebinds the selected-photo strip when one of its thumbnails is tapped. When the adapter's
 * callback is set, it also notifies the activity's contentLoader through the callback's
 * CollageView target; with no callback, only its own adapter is rebound.
 */
package app.sticker.adapter;

import android.view.View;

import collage.CollageView;

import app.keyframes.CallbackWrapper;

public final class ReloadClickListener implements View.OnClickListener {
    public final MediaPickerAdapter adapter;

    public ReloadClickListener(MediaPickerAdapter mediaPickerAdapter, int i) {
        adapter = mediaPickerAdapter;
    }

    @Override
    public void onClick(View view) {
        CallbackWrapper callback = (CallbackWrapper) adapter.listener;
        if (callback != null) {
            ((CollageView) callback.target).activity.contentLoader.notifyDataSetChanged();
        }
        adapter.notifyDataSetChanged();
    }
}
