/*
 * Reacts to a file download started by one of five click listener classes: n shows that listener's
 * progress bar, o hides it, decodes the saved file into its preview and asks the media scanner to
 * index the path, and p does nothing. type picks the branch and so the class listener is cast to,
 * while file is what gets decoded and path what gets scanned.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.util.Objects;

import app.editor.panels.BackgroundClickListener;
import app.editor.panels.DripEffectClickListener;
import app.editor.panels.EffectClickListener;
import b1.FileDownloadListener;
import belnonor.galdatia.PhotoEditor.Activity.Activity_DripEditor;

public final class ImageDownloadCallback extends FileDownloadListener {

	/**
	 * File decoded into the preview on completion; DripClickListener builds it from the same
	 * string it passes as path.
	 */
	public final File file;
	public final String path;

	/**
	 * Fixed at construction and never changed, so every callback of one download takes the same
	 * branch.
	 */
	public final int type;

	/**
	 * Used only for media scanning; in types 3 and 4 it is cast to Activity_DripEditor, so it must
	 * be that activity there.
	 */
	public final Context context;

	/**
	 * Kept as the plain interface type; each callback casts it to the class its type expects.
	 */
	public final View.OnClickListener listener;

	/**
	 * type and listener must match: 0 DripClickListener, 1 StickerClickListener, 2
	 * EffectClickListener, 3 DripEffectClickListener, 4 BackgroundClickListener, and any other
	 * value a DripClickListener again (reported under scan tag 5). A mismatch throws ClassCastException on the first callback.
	 */
	public ImageDownloadCallback(View.OnClickListener onClick, File file, Context context, String file1, int i) {
		super(0);
		type = i;
		listener = onClick;
		this.file = file;
		this.context = context;
		path = file1;
	}

	@Override
	public final void n(long j, long j2) {
		// Both arguments are ignored; every call only sets the progress bar VISIBLE, so repeated
		// calls leave the same state.
		switch (type) {
			case 0:
				DripClickListener listener = (DripClickListener) this.listener;
				listener.holder.progress.setVisibility(View.VISIBLE);
				return;
			case 1:
				StickerClickListener stickerClickListener = (StickerClickListener) this.listener;
				stickerClickListener.rvid.progressBar.setVisibility(View.VISIBLE);
				return;
			case 2:
				EffectClickListener effectClickListener = (EffectClickListener) this.listener;
				effectClickListener.holder.progress.setVisibility(View.VISIBLE);
				return;
			case 3:
				DripEffectClickListener dripEffectClickListener = (DripEffectClickListener) this.listener;
				dripEffectClickListener.holder.progress.setVisibility(View.VISIBLE);
				return;
			case 4:
				BackgroundClickListener backgroundClickListener = (BackgroundClickListener) this.listener;
				backgroundClickListener.holder.progress.setVisibility(View.VISIBLE);
				return;
			default:
				DripClickListener previewClickListener = (DripClickListener) this.listener;
				previewClickListener.holder.progress.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void o(Uri uri) {
		// Every branch runs the same steps in this order: hide progress, set the decoded bitmap,
		// then scan. BitmapFactory.decodeFile returns null for a file it cannot decode, and
		// setImageBitmap then clears the preview.
		switch (this.type) {
			case 0: {
				Objects.toString(uri);
				// uri.getPath() is called here, so a null uri throws NullPointerException before
				// the progress bar is hidden.
				new File(uri.getPath()).length();
				DripClickListener dripClickListener = (DripClickListener) this.listener;
				dripClickListener.holder.progress.setVisibility(View.GONE);
				Bitmap decodeFile = BitmapFactory.decodeFile(this.file.getAbsolutePath());
				dripClickListener.adapter.preview.setImageBitmap(decodeFile);
				MediaScannerConnection.scanFile(this.context, new String[]{this.path}, (String[]) null, new ScanCompletedListener(0));
				return;
			}
			case 1: {
				Objects.toString(uri);
				new File(uri.getPath()).length();
				// Type 1 reaches its progress bar through rvid and its preview through
				// adapter.preview, while types 2 to 4 use holder and adapter.previewView.
				StickerClickListener stickerClickListener = (StickerClickListener) this.listener;
				stickerClickListener.rvid.progressBar.setVisibility(View.GONE);
				Bitmap decodeFile = BitmapFactory.decodeFile(this.file.getAbsolutePath());
				stickerClickListener.adapter.preview.setImageBitmap(decodeFile);
				MediaScannerConnection.scanFile(this.context, new String[]{this.path}, (String[]) null, new ScanCompletedListener(1));
				// break has the same effect as return here because nothing follows the switch.
				break;
			}
			case 2: {
				Objects.toString(uri);
				new File(uri.getPath()).length();
				EffectClickListener effectClickListener = (EffectClickListener) this.listener;
				effectClickListener.holder.progress.setVisibility(View.GONE);
				Bitmap decodeFile = BitmapFactory.decodeFile(this.file.getAbsolutePath());
				effectClickListener.adapter.previewView.setImageBitmap(decodeFile);
				MediaScannerConnection.scanFile(this.context, new String[]{this.path}, (String[]) null, new ScanCompletedListener(2));
				return;
			}
			case 3: {
				Objects.toString(uri);
				new File(uri.getPath()).length();
				DripEffectClickListener dripEffectClickListener = (DripEffectClickListener) this.listener;
				dripEffectClickListener.holder.progress.setVisibility(View.GONE);
				Bitmap decodeFile = BitmapFactory.decodeFile(this.file.getAbsolutePath());
				dripEffectClickListener.adapter.previewView.setImageBitmap(decodeFile);
				// This cast throws ClassCastException if a Context other than Activity_DripEditor
				// was passed in.
				MediaScannerConnection.scanFile((Activity_DripEditor) this.context, new String[]{this.path}, (String[]) null, new ScanCompletedListener(3));
				return;
			}
			case 4: {
				Objects.toString(uri);
				new File(uri.getPath()).length();
				BackgroundClickListener backgroundClickListener = (BackgroundClickListener) this.listener;
				backgroundClickListener.holder.progress.setVisibility(View.GONE);
				Bitmap decodeFile = BitmapFactory.decodeFile(this.file.getAbsolutePath());
				backgroundClickListener.adapter.previewView.setImageBitmap(decodeFile);
				MediaScannerConnection.scanFile((Activity_DripEditor) this.context, new String[]{this.path}, (String[]) null, new ScanCompletedListener(4));
				return;
			}
			default: {
				Objects.toString(uri);
				new File(uri.getPath()).length();
				DripClickListener previewClickListener = (DripClickListener) this.listener;
				previewClickListener.holder.progress.setVisibility(View.GONE);
				Bitmap decodeFile = BitmapFactory.decodeFile(this.file.getAbsolutePath());
				previewClickListener.adapter.preview.setImageBitmap(decodeFile);
				MediaScannerConnection.scanFile(this.context, new String[]{this.path}, (String[]) null, new ScanCompletedListener(5));
			}
		}
	}

	@Override
	public final void p() {
		// Nothing to do here for any download type
	}
}
