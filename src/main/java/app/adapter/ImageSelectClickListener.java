/*
 * Passes a tap on an image row to the adapter's ItemSelectListener, together with the position
 * captured at bind time; the listener is read at tap time, so it must be set by then.
 */
package app.adapter;

import android.view.View;

public final class ImageSelectClickListener implements View.OnClickListener {
    public final ImageSelectAdapter adapter;
    public final int position;

    public ImageSelectClickListener(ImageSelectAdapter ImageSelectAdapter, int position) {
        this.adapter = ImageSelectAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onItemSelected(this.position);
    }
}
