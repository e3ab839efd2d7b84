/*
 * Handles a tap on a DripEffectListAdapter row the same way the background picker does, but with
 * effect_data and the Drip folder under the app's files directory. Row 0 clears previewView. Any
 * other row shows its cached file when present. Otherwise it builds an X1.FileDownloader request
 * for that file and hands it an ImageDownloadCallback that carries this listener, the target file
 * and the path.
 */
package app.editor.panels;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import java.io.File;

import app.adapter.ImageDownloadCallback;

public final class DripEffectClickListener implements View.OnClickListener {
    public final DripEffectListAdapter adapter;
    public final DripEffectHolder holder;
    public final int position;

    public DripEffectClickListener(final DripEffectListAdapter adapter, final int position, final DripEffectHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @SuppressLint({"NotifyDataSetChanged"})
    @Override
    public void onClick(final View view) {
        // selectedPosition is assigned between the two e calls, one with the previous row and one
        // with the tapped row; g shows the mark only where the row equals it.
        this.adapter.e(this.adapter.selectedPosition);
        final int position = this.position;
        this.adapter.selectedPosition = position;
        this.adapter.e(position);
        if (this.position != 0) {
            // The cache name is the text after the last '/' (character 47), e.g. "x/y/drip1.png"
            // gives "drip1.png"; a value with no '/' is used whole.
            final String substring = this.adapter.items.get(this.position).effect_data.substring(this.adapter.items.get(this.position).effect_data.lastIndexOf(47) + 1);
            final File file = new File(this.adapter.activity.getFilesDir().toString() + "/PicMix - Photo Collage Maker/Drip/" + substring);
            if (file.exists()) {
                // decodeFile gives null for an unreadable file, and the preview is then cleared.
                final Bitmap decodeFile = BitmapFactory.decodeFile(file.getAbsolutePath());
                this.adapter.previewView.setImageBitmap(decodeFile);
            } else {
                final String effect_data = this.adapter.items.get(this.position).effect_data;
                final Context context = (Context) this.adapter.activity;
                try {
                    this.holder.progress.setVisibility(View.VISIBLE);
                    // Same path as the existence check above, so both refer to one cache file.
                    final String targetPath = context.getFilesDir().toString() + "/PicMix - Photo Collage Maker/Drip/" + substring;
                    final File targetFile = new File(targetPath, "");
                    final X1.FileDownloader loader = X1.FileDownloader.b(context);
                    // A null loader makes this getClass() call throw, which the catch turns into
                    // hiding the progress bar.
                    loader.getClass();
                    final X1.DownloadBuilder request = X1.FileDownloader.c(targetPath);
                    request.b(targetFile);
                    final X1.DownloadTask options = request.a;
                    options.P = false;
                    options.h = true;
                    request.a.p = String.valueOf(Uri.parse(effect_data));
                    request.a(new ImageDownloadCallback(this, targetFile, context, targetPath, 3));
                } catch (Exception ex) {
                    // The progress bar was made visible before the request was built, so a failure
                    // here hides it again; the preview keeps its old image.
                    this.holder.progress.setVisibility(View.GONE);
                    ex.printStackTrace();
                }
            }
        } else {
            this.adapter.previewView.setImageBitmap((Bitmap) null);
        }
    }
}
