/*
 * Handles a tap on a texter sticker row. The old and new rows are redrawn, then the sticker's
 * folder under <files>/Texter/<id>/ is checked. Position 0, or a sticker whose folder exists, is
 * selected at once and the fragment's sticker list is refreshed. Otherwise a download of the
 * sticker's link into that folder is queued and isDownloading is set. While isDownloading is true,
 * taps on a different sticker only show a toast.
 */
package app.sticker.adapter;

import app.editor.actions.DelegateAdapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.File;

import common.DownloadPolicy;
import app.download.DownloadRequest;
import belnonor.galdatia.Collage.ModelClass.Model_Sticker;

/**
 * Selects a texter sticker and downloads it first when it is not stored yet.
 */
public final class StickerSelectListener implements View.OnClickListener {
    public final TextStickerAdapter owner;
    public final int position;

    public StickerSelectListener(TextStickerAdapter owner, int pos) {
        this.owner = owner;
        this.position = pos;
    }

    @Override
    public void onClick(View view) {
        TextStickerAdapter owner = this.owner;
        // The old row is redrawn before selectedIndex changes so it drops its mark, then the new
        // row is redrawn with it.
        owner.notifyItemChanged(owner.selectedIndex);
        int position = this.position;
        owner.selectedIndex = position;
        owner.notifyItemChanged(position);
        // Tapping the sticker that is already selected stops after the redraws.
        if (owner.selectedPosition != position) {
            if (!owner.isDownloading) {
                owner.selectedPosition = position;
                owner.stickerFolderPath = TextStickerAdapter.appContext.getFilesDir().toString() + "/Texter/";
                File file = new File(owner.stickerFolderPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                owner.stickerFilePath = file.getAbsolutePath() + "/" + ((Model_Sticker) owner.stickers.get(position)).id + "/";
                File stickerFile = new File(owner.stickerFilePath);
                owner.dir = owner.stickerFilePath;
                owner.stickerdir = stickerFile;
                // Position 0 is selected without checking for a stored file.
                if (owner.selectedPosition == 0) {
                    owner.selectionListener.setSelectedIndex(owner.selectedPosition);
                    owner.downloadManager.fragment.refreshStickers();
                    return;
                }
                if (stickerFile.exists()) {
                    owner.selectionListener.setSelectedIndex(owner.selectedPosition);
                    owner.downloadManager.fragment.refreshStickers();
                } else {
                    // The flag is not cleared here, so further selections stay blocked until other
                    // code clears it.
                    owner.isDownloading = true;
                    DelegateAdapter dl = new DelegateAdapter(26);
                    DownloadPolicy policy = new DownloadPolicy(3);
                    // The target is a png named after the sticker id inside the sticker's folder.
                    owner.stickerFileurl = owner.stickerFilePath + "/" + ((Model_Sticker) owner.stickers.get(position)).id + ".png";
                    Uri sourceUri = Uri.parse(((Model_Sticker) owner.stickers.get(position)).link);
                    Uri destinationUri = Uri.parse(owner.stickerFileurl);
                    DownloadRequest downloadRequest = new DownloadRequest(sourceUri);
                    downloadRequest.destination = destinationUri;
                    downloadRequest.priority = 3;
                    downloadRequest.retryPolicy = policy;
                    // The adapter's imageLoader is attached to the request as its listener.
                    downloadRequest.touchListener = owner.imageLoader;
                    dl.addRequest(downloadRequest);
                    if (owner.selectedPosition == 0) {
                        owner.selectionListener.setSelectedIndex(owner.selectedPosition);
                        owner.downloadManager.fragment.refreshStickers();
                        return;
                    }
                }
                // Reached after a download is queued or an existing sticker is selected, so every
                // row redraws with the new state.
                owner.notifyDataSetChanged();
            } else {
                Context context = TextStickerAdapter.appContext;
                Toast toast = Toast.makeText(context, context.getResources().getString(2131886472), Toast.LENGTH_SHORT);
                toast.show();
            }
        }
    }
}
