/*
 * Handles a tap on a frame. It moves the adapter's selection to this row and shows the frame in
 * the preview. The frame is read from a file in a Frames folder under the app's files directory,
 * or downloaded there first through FileLoader. The file name is the part of the link after its
 * last slash, so the same link always maps to the same local file.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import java.io.File;

import loader.FileLoader;
import loader.LoadBuilder;
import belnonor.galdatia.Collage.ModelClass.Model_Sticker;

public final class StickerClickListener implements View.OnClickListener {
    public final StickerAdapter adapter;
    public final int position;
    public final StickerViewHolder rvid;

    public StickerClickListener(StickerAdapter stickerRvAdapter, int position, StickerViewHolder stickerRvHolder) {
        this.adapter = stickerRvAdapter;
        this.position = position;
        this.rvid = stickerRvHolder;
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void onClick(View view) {
        StickerAdapter stickerRvAdapter = this.adapter;
        // The old row is refreshed before selectedPosition changes so that its check mark is
        // hidden; tapping the row that is already selected simply refreshes it twice.
        stickerRvAdapter.notifyItemChanged(stickerRvAdapter.selectedPosition);
        int newPosition = this.position;
        stickerRvAdapter.selectedPosition = newPosition;
        stickerRvAdapter.notifyItemChanged(newPosition);
        // lastIndexOf(47) searches for the char code of '/', so a link ending in /frames/a.png
        // gives a.png, and a link with no slash gives the whole link.
        String link = ((Model_Sticker) stickerRvAdapter.stickers.get(newPosition)).link.substring(((Model_Sticker) stickerRvAdapter.stickers.get(newPosition)).link.lastIndexOf(47) + 1);
        File file = new File(stickerRvAdapter.activity.getFilesDir().toString() + "/PicMix - Photo Collage Maker/Frames/" + link);
        // A frame already on disk is shown directly, otherwise it is downloaded first
        if (file.exists()) {
            stickerRvAdapter.preview.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
        } else {
            String str1 = ((Model_Sticker) stickerRvAdapter.stickers.get(newPosition)).link;
            Context activity = stickerRvAdapter.activity;
            try {
                // The progress bar is shown before the download is set up, and is hidden here only
                // if setup throws; ImageDownloadCallback is given the target file, context and
                // path.
                this.rvid.progressBar.setVisibility(View.VISIBLE);
                String str3 = activity.getFilesDir().toString() + "/PicMix - Photo Collage Maker/Frames/" + link;
                file = new File(str3, "");
                FileLoader.with(activity).getClass();
                // load gets the local path, while the remote address goes into options.url; this
                // load uses the disk cache but not the memory cache.
                LoadBuilder builder = FileLoader.load(str3);
                builder.into(file);
                builder.options.memoryCacheEnabled = false;
                builder.options.diskCacheEnabled = true;
                builder.options.url = String.valueOf(Uri.parse(str1));
                builder.start(new ImageDownloadCallback(this, file, activity, str3, 1));
            } catch (Exception e) {
                this.rvid.progressBar.setVisibility(View.GONE);
                e.printStackTrace();
            }
        }
    }
}
