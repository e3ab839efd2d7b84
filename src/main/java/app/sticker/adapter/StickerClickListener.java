/*
 * Handles a tap on one sticker row of StickerAdapter2. It first moves currentIndex to the tapped
 * row and stops if that row is already selected or a download is running. Otherwise the row
 * becomes selectedIndex and its overlay folder path is derived from the sticker id. Row 0, or a
 * row whose folder exists, is reported to the listener and settings are saved at once. A missing
 * folder queues a download of the sticker's link instead.
 */
package app.sticker.adapter;

import app.download.DownloadRequest;
import app.editor.actions.DelegateAdapter;
import app.common.DownloadCallback;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.File;

import belnonor.galdatia.Collage.ModelClass.Model_Sticker;

public final class StickerClickListener implements View.OnClickListener {
    public final StickerAdapter2 owner;
    public final int position;

    public StickerClickListener(StickerAdapter2 owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        StickerAdapter2 owner = this.owner;
        // The old marked row is redrawn before currentIndex changes, so its mark is removed; the
        // new row is redrawn after.
        owner.refreshItem(owner.currentIndex);
        int position = this.position;
        owner.currentIndex = position;
        owner.refreshItem(position);
        // Re-tapping the selected row only moves the mark.
        if (owner.selectedIndex == position) {
            return;
        }
        // Only one overlay download runs at a time; taps on other rows are refused with a toast.
        if (owner.downloading) {
            Context context = StickerAdapter2.appContext;
            Toast.makeText(context, context.getResources().getString(2131886472), Toast.LENGTH_SHORT).show();
            return;
        }
        owner.selectedIndex = position;
        // The Overlay directory is created on first use; these shared path fields now describe the
        // tapped row.
        owner.overlayDir = StickerAdapter2.appContext.getFilesDir().toString() + "/Overlay/";
        File dir = new File(owner.overlayDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        owner.targetPath = androidx.fragment.app.StringAppender.j(new StringBuilder().append(dir.getAbsolutePath()).append("/"),
                ((Model_Sticker) owner.stickers.get(position)).id, "/");
        File targetFile = new File(owner.targetPath);
        owner.getClass();
        owner.overlayPath = owner.targetPath;
        owner.overlayFile = targetFile;
        int selected = owner.selectedIndex;
        // Row 0 is handled before any folder check and never downloads. For example, tapping row 0
        // reports 0 and saves settings even if no folder exists.
        if (selected == 0) {
            owner.listener.setSelectedIndex(selected);
            owner.downloader.fragment.saveSettings();
            return;
        }
        // An existing folder counts as downloaded; its contents are not checked.
        if (targetFile.exists()) {
            owner.listener.setSelectedIndex(owner.selectedIndex);
            owner.downloader.fragment.saveSettings();
        } else {
            // Set before queueing, so other taps see the download as running at once.
            owner.downloading = true;
            DelegateAdapter queue = new DelegateAdapter(26);
            DownloadCallback callback = new DownloadCallback(3);
            // downloadPath is the destination file, derived from targetPath and the sticker id.
            owner.downloadPath = androidx.fragment.app.StringAppender.j(new StringBuilder().append(owner.targetPath).append("/"),
                    ((Model_Sticker) owner.stickers.get(position)).id, ".png");
            Uri uri = Uri.parse(((Model_Sticker) owner.stickers.get(position)).link);
            Uri downloadUri = Uri.parse(owner.downloadPath);
            DownloadRequest request = new DownloadRequest(uri);
            request.destination = downloadUri;
            request.priority = 3;
            request.retryPolicy = callback;
            // The request's events go to the touch listener built from the adapter's host wrapper.
            request.touchListener = app.download.OnTouchListener.of(owner.host);
            queue.addRequest(request);
            int current = owner.selectedIndex;
            if (current == 0) {
                owner.listener.setSelectedIndex(current);
                owner.downloader.fragment.saveSettings();
                return;
            }
        }
        // Reached after an existing overlay was chosen or a download was queued; all rows are
        // rebound with the new selectedIndex and downloading state.
        owner.refresh();
    }
}
