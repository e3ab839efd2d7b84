/*
 * Adds the tapped picture as a movable overlay on the collage editor's sticker frame. The picture
 * is decoded from the path at this row's position in the adapter's items. Two decorating bitmaps
 * are decoded from drawables on first use and kept on the adapter in its activity and listener
 * fields, so later clicks reuse them.
 */
package app.sticker.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.FrameLayout;

import app.collage.editor.TextOverlayView;
import app.collage.editor.ViewFrontOrderer;
import belnonor.galdatia.Collage.Activity.Activity_CollageEdit;
import belnonor.galdatia.R;

public final class ImagePathClickListener implements View.OnClickListener {
    public final MediaPickerAdapter editor;
    public final int position;
    
    public ImagePathClickListener(final MediaPickerAdapter editor, final int position) {
        this.editor = editor;
        this.position = position;
    }
    
    @Override
    public void onClick(View view) {
        Bitmap bitmap = BitmapFactory.decodeFile((String) this.editor.items.get(this.position));
        if ((Bitmap) this.editor.activity == null) {
            this.editor.activity = BitmapFactory.decodeResource(((Context) this.editor.context).getResources(), R.drawable.delete_icon);
        }
        if ((Bitmap) this.editor.listener == null) {
            this.editor.listener = BitmapFactory.decodeResource(((Context) this.editor.context).getResources(), R.drawable.ic_stickerscale);
        }
        // If the file cannot be decoded, nothing is added and the adapter is not refreshed.
        if (bitmap != null) {
            TextOverlayView overlayView = new TextOverlayView((Context) this.editor.context, bitmap, null, (Bitmap) this.editor.activity, (Bitmap) this.editor.listener, 1, (String) this.editor.items.get(this.position));
            FrameLayout layout = Activity_CollageEdit.stickerFrame;
            // Selection events from the overlay are handed to a ViewFrontOrderer over the same
            // static frame the overlay joins.
            overlayView.setTextAndStickerSelectedListner(new ViewFrontOrderer(layout, 0));
            Activity_CollageEdit.stickerFrame.addView(overlayView);
            this.editor.notifyDataSetChanged();
        }
    }
}
