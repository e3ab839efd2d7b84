/*
 * Handles a tap on one row of BorderStickerAdapter and works directly on that adapter's public
 * fields. It first moves the highlight mark. If the tapped item differs from the applied one and
 * no download is running, it resolves the item's folder under the app's files directory. An
 * existing folder, or position 0, is reported to the adapter's selectionListener and the download
 * manager's fragment is refreshed. A missing folder starts a download of the sticker's link into
 * that folder instead.
 */
package app.sticker.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.download.DownloadRequest;

import recycler.ResultCallback;

import app.editor.actions.DelegateAdapter;

import java.io.File;

import belnonor.galdatia.Collage.ModelClass.Model_Sticker;
import belnonor.galdatia.R;

public final class BorderClickListener implements View.OnClickListener {
    public final BorderStickerAdapter adapter;
    public final int position;

    public BorderClickListener(BorderStickerAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // Notifying the old highlighted row before changing selectedIndex, and the new row after,
        // makes both rows rebind, so the mark moves without a full refresh.
        adapter.notifyItemChanged(adapter.selectedIndex);
        adapter.selectedIndex = position;
        adapter.notifyItemChanged(position);
        // Tapping the item that is already applied only moves the highlight and does nothing else.
        if (adapter.selectedPosition != position) {
            if (!adapter.isDownloading) {
                adapter.selectedPosition = position;
                // Example: an item with id 7 resolves to filesDir/Border/7/, and the existence of
                // that folder is what marks the item as already downloaded.
                adapter.borderFolderPath = BorderStickerAdapter.appContext.getFilesDir().toString() + "/Border/";
                File borderFolder = new File(adapter.borderFolderPath);
                if (!borderFolder.exists()) {
                    borderFolder.mkdirs();
                }
                adapter.dir = borderFolder.getAbsolutePath() + "/" + ((Model_Sticker) adapter.stickers.get(position)).id + "/";
                File dir = new File(adapter.dir);
                adapter.borderFilePath = adapter.dir;
                adapter.border = dir;
                // Position 0 is applied straight away, with no check for files and no download.
                if (adapter.selectedPosition == 0) {
                    adapter.selectionListener.setSelectedIndex(adapter.selectedPosition);
                    adapter.downloadManager.fragment.refresh();
                    return;
                }
                if (dir.exists()) {
                    adapter.selectionListener.setSelectedIndex(adapter.selectedPosition);
                    adapter.downloadManager.fragment.refresh();
                } else {
                    // Set before the request is queued, so later taps on other items fall into the
                    // toast branch below and bound rows see the download as running.
                    adapter.isDownloading = true;
                    DelegateAdapter helper = new DelegateAdapter(26);
                    ResultCallback imageCallback = new ResultCallback(3);
                    adapter.borderFileUrl = adapter.dir + "/" + ((Model_Sticker) adapter.stickers.get(position)).id + ".png";
                    Uri loc = Uri.parse(((Model_Sticker) adapter.stickers.get(position)).link);
                    Uri dest = Uri.parse(adapter.borderFileUrl);
                    DownloadRequest request = new DownloadRequest(loc);
                    request.destination = dest;
                    request.priority = 3;
                    request.retryPolicy = imageCallback;
                    request.touchListener = adapter.imageLoader;
                    helper.addRequest(request);
                    if (adapter.selectedPosition == 0) {
                        adapter.selectionListener.setSelectedIndex(adapter.selectedPosition);
                        adapter.downloadManager.fragment.refresh();
                        return;
                    }
                }
                adapter.notifyDataSetChanged();
                return;
            }
            // While a download runs, a pick of a different item is refused with a toast and
            // selectedPosition stays unchanged, although the highlight has already moved.
            Context context = BorderStickerAdapter.appContext;
            Toast.makeText(context, context.getResources().getString(R.string.wait_loading), Toast.LENGTH_SHORT).show();
        }
    }
}
