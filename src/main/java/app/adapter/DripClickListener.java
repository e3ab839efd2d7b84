/*
 * Handles a tap on a drip row: resets the seek bar, moves selectedPosition to this row, then shows
 * the effect image from a file in the app's files directory, downloading it first when missing.
 * The download reports back through ImageDownloadCallback type 0.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import java.io.File;

import belnonor.galdatia.PhotoEditor.ModelClass.DripModel;

public final class DripClickListener implements View.OnClickListener {
	public final DripAdapter adapter;
	public final DripViewHolder holder;
	public final int position;

	public DripClickListener(DripAdapter dripAdapter, int i, DripViewHolder dripViewHolder) {
		adapter = dripAdapter;
		position = i;
		holder = dripViewHolder;
	}

	@Override
	@SuppressLint({"NotifyDataSetChanged"})
	public void onClick(View view) {
		DripAdapter dripAdapter = this.adapter;
		dripAdapter.preview.destroyDrawingCache();
		dripAdapter.seekBar.setProgress(0);
		// e gets the old selection before it is overwritten and the new one after, so swapping
		// these steps would pass the new index twice.
		dripAdapter.e(dripAdapter.selectedPosition);
		int i = this.position;
		dripAdapter.selectedPosition = i;
		dripAdapter.e(i);
		String str = ((DripModel.Datum) dripAdapter.items.get(i)).effect_data;
		// Keeps the text after the last character with code 47; if there is none, lastIndexOf
		// gives -1, the start becomes 0 and the whole string is the file name.
		String substring = str.substring(str.lastIndexOf(47) + 1);
		String file = dripAdapter.context.getFilesDir().toString() + "/PicMix - Photo Collage Maker/Bg/" + substring;
		File file2 = new File(file);
		if (file2.exists()) {
			Bitmap decodeFile = BitmapFactory.decodeFile(file2.getAbsolutePath());
			dripAdapter.preview.setImageBitmap(decodeFile);
		} else {
			String str2 = ((DripModel.Datum) dripAdapter.items.get(i)).effect_data;
			Context context = dripAdapter.context;
			try {
				this.holder.progress.setVisibility(View.VISIBLE);
				String file3 = context.getFilesDir().toString() + "/PicMix - Photo Collage Maker/Bg/" + substring;
				File file4 = new File(file3, "");
				X1.FileDownloader.b(context).getClass();
				X1.DownloadBuilder builder = X1.FileDownloader.c(file3);
				builder.b(file4);
				builder.a.P = false;
				builder.a.h = true;
				String valueOf = String.valueOf(Uri.parse(str2));
				builder.a.p = valueOf;
				builder.a(new ImageDownloadCallback(this, file4, context, file3, 0));
			} catch (Exception e) {
				// A failure while starting the download hides the progress bar again, so it is not
				// left showing.
				this.holder.progress.setVisibility(View.GONE);
				e.printStackTrace();
			}
		}
	}
}
