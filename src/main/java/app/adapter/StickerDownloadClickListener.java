/*
 * Handles a tap on a sticker pack row. It records the pack's link, name and id on the
 * StickerPackAdapter and resets ServerConfig.filePaths. It then either fills that list from files
 * already in the pack's temp folder, or queues a download of the pack zip into its temp1 folder.
 * The download request carries downloadCallback, a MultiTask built around this listener, and
 * extractZip unpacks a zip into a target folder. The cached path and extractZip both end by
 * calling requestStoragePermissions on the adapter's refresher, while the row's cards and progress
 * bar show the pack's state.
 */
package app.adapter;

import recycler.DownloadListener;

import app.editor.actions.DelegateAdapter;
import app.library.MultiTask;
import config.ServerConfig;
import app.download.DownloadRequest;

import android.net.Uri;
import android.view.View;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import belnonor.galdatia.Collage.ModelClass.Model_Sticker;

public final class StickerDownloadClickListener implements View.OnClickListener {
    public final StickerPackAdapter adapter;
    public final MultiTask downloadCallback;
    public final int position;
    public final StickerPackViewHolder rvid;

    public StickerDownloadClickListener(StickerPackAdapter stickerPackRvAdapter, int position, StickerPackViewHolder stickerPackRvHolder) {
        this.adapter = stickerPackRvAdapter;
        this.position = position;
        this.rvid = stickerPackRvHolder;
        // Created once per listener, so every request this listener queues carries the same
        // callback object.
        this.downloadCallback = new MultiTask(this, 19);
    }

    // Unpacks the downloaded sticker zip and then refreshes the pack's download state
    public void extractZip(File zipFile, File targetDirectory) throws IOException {
        int pos = this.position;
        StickerPackAdapter packAdapter = this.adapter;
        StickerPackViewHolder rv = this.rvid;
        // The download card is hidden and the progress bar shown before extraction; the finally
        // block below sets the final card state whether extraction ends normally or throws.
        rv.progressBar.setVisibility(View.VISIBLE);
        rv.notDownloadedCard.setVisibility(View.GONE);
        ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)));
        try {
            // Each entry's bytes are copied through an 8 KB buffer, one entry at a time, in the
            // order the stream yields them.
            byte[] buffer = new byte[8192];
            String targetPath = targetDirectory.getCanonicalPath();
            while (true) {
                ZipEntry zipEntry = zipInputStream.getNextEntry();
                // A null entry means the archive has ended; returning here still runs the outer
                // finally block.
                if (zipEntry == null) return;
                File file = new File(targetDirectory, zipEntry.getName());
                // Entries that would land outside the target directory are skipped
                String entryPath = file.getCanonicalPath();
                // With target /data/x, an entry ../y resolves to /data/y and is skipped. The
                // separator in the prefix test also keeps a sibling such as /data/xy from passing
                // as inside /data/x.
                if (!entryPath.equals(targetPath) && !entryPath.startsWith(targetPath + File.separator)) {
                    continue;
                }
                // A directory entry needs its own folder and a file entry needs its parent folder;
                // a folder that is neither present nor creatable aborts the whole extraction with
                // FileNotFoundException.
                File file2 = zipEntry.isDirectory() ? file : file.getParentFile();
                if (!file2.isDirectory() && !file2.mkdirs()) {
                    throw new FileNotFoundException("Failed to ensure directory: " + file2.getAbsolutePath());
                }
                if (zipEntry.isDirectory()) continue;
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    int read;
                    // read returns -1 at the end of the current entry, not of the whole archive,
                    // so the outer loop then moves on to the next entry.
                    while ((read = zipInputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, read);
                    }
                } finally {
                    packAdapter.getClass();
                    // Closing in finally releases the output file even if a write throws.
                    fileOutputStream.close();
                }
            }
        } finally {
            // packDir is rebuilt for this listener's pack, overwriting whatever another row last
            // stored there, and the zip's presence decides which card shows.
            packAdapter.packDir = new File(packAdapter.activity.getFilesDir().getAbsolutePath() + "/temp1/" + ((Model_Sticker) packAdapter.packs.get(pos)).name + "/");
            File file4 = new File(packAdapter.packDir.getAbsolutePath() + "/" + ((Model_Sticker) packAdapter.packs.get(pos)).id + ".zip");
            if (file4.exists()) {
                rv.notDownloadedCard.setVisibility(View.GONE);
                rv.downloadedCard.setVisibility(View.VISIBLE);
            } else {
                rv.downloadedCard.setVisibility(View.GONE);
                rv.notDownloadedCard.setVisibility(View.VISIBLE);
            }
            rv.progressBar.setVisibility(View.GONE);
            zipInputStream.close();
            packAdapter.refresher.requestStoragePermissions();
        }
    }

    @Override
    public void onClick(View view) {
        StickerPackAdapter packAdapter = this.adapter;
        // The tapped pack's link, name and id are copied onto the shared adapter, and the steps
        // below read them from there, so the last tapped row wins.
        packAdapter.packLink = ((Model_Sticker) packAdapter.packs.get(this.position)).link;
        packAdapter.packName = ((Model_Sticker) packAdapter.packs.get(this.position)).name;
        packAdapter.packId = ((Model_Sticker) packAdapter.packs.get(this.position)).id;
        // filePaths is replaced with a new empty list on each tap, so paths from a previously
        // chosen pack do not carry over.
        ServerConfig.filePaths = new ArrayList<>();
        this.rvid.notDownloadedCard.setVisibility(View.GONE);
        // For a pack named Hearts, packDir is files/temp1/Hearts/ (where the zip goes) and
        // cacheDir is files/temp/Hearts/ (whose files are listed).
        packAdapter.packDir = new File(packAdapter.activity.getFilesDir().getAbsolutePath() + "/temp1/" + packAdapter.packName + "/");
        packAdapter.cacheDir = new File(packAdapter.activity.getFilesDir().getAbsolutePath() + "/temp/" + packAdapter.packName + "/");
        // packDir must exist before a download writes the zip into it.
        if (!packAdapter.packDir.exists()) {
            packAdapter.packDir.mkdirs();
        }
        // Already extracted stickers are reused, otherwise the pack zip is downloaded
        if (packAdapter.cacheDir.exists()) {
            String path = null;
            // listFiles returns null when cacheDir exists but cannot be listed as a directory,
            // which sends this tap to the download branch. An existing empty folder gives an empty
            // array instead, so filePaths stays empty and no download is queued.
            packAdapter.cachedFiles = packAdapter.cacheDir.listFiles();
            if (packAdapter.cachedFiles != null) {
                try {
                    // Every file in the cache folder is added by absolute path, in the order
                    // listFiles returns, which is not sorted.
                    for (int i = 0; i < packAdapter.cachedFiles.length; ++i) {
                        path = packAdapter.cachedFiles[i].getAbsolutePath();
                        ServerConfig.filePaths.add(path);
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                packAdapter.refresher.requestStoragePermissions();
            } else {
                if (!packAdapter.cacheDir.exists()) {
                    packAdapter.cacheDir.mkdirs();
                }
                // The zip is named after the pack id inside packDir, e.g.
                // files/temp1/Hearts/12.zip for id 12; StickerPackAdapter checks this same path to
                // decide whether a pack counts as downloaded.
                packAdapter.zipPath = packAdapter.packDir.getAbsolutePath() + "/" + packAdapter.packId + ".zip";
                // Each queued download replaces the adapter's downloader with a new
                // DelegateAdapter.
                packAdapter.downloader = new DelegateAdapter(26);
                StickerPackAdapter target = this.adapter;
                DownloadListener downloadListener = new DownloadListener(3);
                // Both Uri values come from adapter fields assigned above, so they must be read
                // after packLink and zipPath are set.
                Uri uri1 = Uri.parse(target.packLink);
                Uri uri2 = Uri.parse(target.zipPath);
                DownloadRequest downloadRequest = new DownloadRequest(uri1);
                downloadRequest.destination = uri2;
                downloadRequest.priority = 3;
                downloadRequest.retryPolicy = downloadListener;
                downloadRequest.touchListener = app.download.OnTouchListener.of(this.downloadCallback);
                packAdapter.downloader.addRequest(downloadRequest);
            }
        } else {
            // With no cache folder at all, the progress bar is shown and the folder is created;
            // the download request is then built the same way as in the branch above.
            this.rvid.progressBar.setVisibility(View.VISIBLE);
            if (!packAdapter.cacheDir.exists()) {
                packAdapter.cacheDir.mkdirs();
            }
            packAdapter.zipPath = packAdapter.packDir.getAbsolutePath() + "/" + packAdapter.packId + ".zip";
            packAdapter.downloader = new DelegateAdapter(26);
            StickerPackAdapter target = this.adapter;
            DownloadListener downloadListener = new DownloadListener(3);
            Uri uri1 = Uri.parse(target.packLink);
            Uri uri2 = Uri.parse(target.zipPath);
            DownloadRequest downloadRequest = new DownloadRequest(uri1);
            downloadRequest.destination = uri2;
            downloadRequest.priority = 3;
            downloadRequest.retryPolicy = downloadListener;
            downloadRequest.touchListener = app.download.OnTouchListener.of(this.downloadCallback);
            packAdapter.downloader.addRequest(downloadRequest);
        }
    }
}
