/*
 * Shows one sticker pack. It fills in the pack name, sticker count and banner from intent extras,
 * then either lists stickers already stored on disk or queues a download of the pack's zip. The
 * shared ServerConfig.stickerPaths list is reset on each onCreate and filled with the absolute
 * paths of the cached files, which back a four-column grid. When no cached files exist, a
 * DownloadRequest for the zip URL is handed to a DelegateAdapter with downloadCallback as its
 * listener, and the downloading flag blocks back navigation. unzip extracts an archive into a
 * directory and clears that flag once it writes a file.
 */
package belnonor.galdatia.Collage.Activity;

import com.bumptech.glide.Glide;
import network.RetryPolicy;

import config.ServerConfig;

import app.adapter.LanguageAdapter;

import app.editor.actions.DelegateAdapter;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.collage.view.DismissClickListener;
import app.collage.view.StartClickListener;

import app.keyframes.CallbackWrapper;

import app.download.DownloadRequest;

import belnonor.galdatia.R;
import belnonor.galdatia.FreeStyle.Activity.BaseActivity;

public class Activity_StickerStore extends BaseActivity implements View.OnClickListener {
    public Activity_StickerStore activity;
    public ImageView bannerImage;
    public TextView countText;
    /**
     * Directory files/temp1/<pack name>/ that receives the downloaded zip.
     */
    public File extractDir;
    public boolean fromFragment = false;
    public ImageView closeButton;
    public LanguageAdapter stickerAdapter;
    public RecyclerView stickerRecyclerView;
    public LinearLayout backButton;
    public File[] cachedFiles;
    public TextView nameText;
    /**
     * True from queuing a download until unzip writes a file; while it is true, the back key only
     * shows a toast.
     */
    public boolean downloading = false;
    public String packId;
    public String packName;
    public String packSize;
    public ProgressBar progressBar;
    /**
     * Directory files/temp/<pack name>/; any files in it are treated as the pack's stickers.
     */
    public File tempDir;
    public String zipUrl;
    public String zipPath1;

    /**
     * Attached to every download request this activity queues, as its touchListener.
     */
    public final CallbackWrapper downloadCallback = new CallbackWrapper(this, 17);
    public DelegateAdapter downloader;

    @Override
    public final void onBackPressed() {
        if (!this.downloading) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        Toast.makeText(this.activity, R.string.wait_for_loading, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
        // The close view finishes with RESULT_OK at once, even while a download is running, unlike
        // the back key.
        if (view.getId() == R.id.close_sticker_bg) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_sticker);
        this.activity = this;
        getSharedPreferences("uvs_sticker", 0).edit();
        this.stickerRecyclerView = findViewById(R.id.list_packs);
        this.closeButton = findViewById(R.id.close_sticker_bg);
        this.progressBar = findViewById(R.id.progressBar_stk);
        this.bannerImage = findViewById(R.id.banner_img);
        this.countText = findViewById(R.id.txt_sticker_count);
        this.nameText = findViewById(R.id.txt_download_name);
        backButton = (LinearLayout) findViewById(R.id.backButton);
        // Replaced near the end of onCreate by a StartClickListener, since a view keeps only one
        // click listener.
        this.backButton.setOnClickListener(new DismissClickListener(this));
        String banner = getIntent().getStringExtra("value_banner");
        this.packName = getIntent().getStringExtra("value_name");
        this.packId = getIntent().getStringExtra("value_id");
        this.zipUrl = getIntent().getStringExtra("value_zip");
        this.packSize = getIntent().getStringExtra("value_size");
        getIntent().getBooleanExtra("valuepack", false);
        getIntent().getStringExtra("pro");
        this.fromFragment = getIntent().getBooleanExtra("fragment", false);
        this.countText.setText(this.packSize + " Stickers");
        this.nameText.setText("" + this.packName);
        int width = getWindowManager().getDefaultDisplay().getWidth();
        double W = (double) width;
        // The banner spans the full display width W, with height W × 1.2 / 2.0999999046325684; for
        // a 1080 pixel wide display that is 1296 / 2.1 ≈ 617 pixels after truncation.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (1.0d * W), (int) ((W * 1.2d) / 2.0999999046325684d));
        this.bannerImage.setLayoutParams(layoutParams);
        // The spinner shows from here and is hidden below only when cached stickers are found.
        this.progressBar.setVisibility(View.VISIBLE);
        Glide.with(this).load(banner).centerCrop().into(this.bannerImage);
        // Replaces the shared list so paths from a previously opened pack do not carry over.
        ServerConfig.stickerPaths = new ArrayList<>();
        // Both directories are named after the pack name, so two packs with the same name share
        // them.
        this.extractDir = new File(getFilesDir().getAbsolutePath() + "/temp1/" + this.packName + "/");
        this.tempDir = new File(getFilesDir().getAbsolutePath() + "/temp/" + this.packName + "/");
        // The zip directory must exist before a download writes into it.
        if (!this.extractDir.exists()) {
            this.extractDir.mkdirs();
        }
        // An existing temp directory counts as a cached pack. If it is empty, the pack is
        // downloaded again.
        if (this.tempDir.exists()) {
            this.cachedFiles = this.tempDir.listFiles();
            // listFiles returns null when the path is not a readable directory. That case and an
            // empty directory fall through to a fresh download.
            if (this.cachedFiles != null && this.cachedFiles.length > 0) {
                // No download is needed, so the spinner is hidden.
                this.progressBar.setVisibility(View.GONE);
                try {
                    // Adds the absolute path of every file in the directory, in listFiles order,
                    // which File does not specify.
                    int i = 0;
                    while (true) {
                        File[] fileArr = this.cachedFiles;
                        if (i >= fileArr.length) {
                            break;
                        }
                        ServerConfig.stickerPaths.add(fileArr[i].getAbsolutePath());
                        i++;
                    }
                    this.stickerAdapter = new LanguageAdapter(this.activity, ServerConfig.stickerPaths);
                    // Four columns.
                    this.stickerRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
                    this.stickerRecyclerView.setAdapter(this.stickerAdapter);
                } catch (Exception e) {
                    e.getMessage();
                }
            } else {
                // Empty or unreadable cache: the directory normally exists already, so mkdirs does
                // nothing and the pack is downloaded.
                File file = this.tempDir;
                if (!file.exists()) {
                    file.mkdirs();
                }
                // Zip path, for example files/temp1/<pack name>/<pack id>.zip.
                this.zipPath1 = this.extractDir.getAbsolutePath() + "/" + this.packId + ".zip";
                this.downloader = new DelegateAdapter(26);

                // downloading is set before the request is added, so back presses are blocked from
                // the start of the transfer.
                RetryPolicy retryPolicy = new RetryPolicy(3);
                this.downloading = true;
                DownloadRequest request = new DownloadRequest(Uri.parse(this.zipUrl));
                request.destination = Uri.parse(this.zipPath1);
                request.priority = 3;
                request.retryPolicy = retryPolicy;
                request.touchListener = app.download.OnTouchListener.of(this.downloadCallback);
                this.downloader.addRequest(request);
            }
        } else {
            // No temp directory yet: it is created, then the same download request as above is
            // queued.
            File file2 = this.tempDir;
            if (!file2.exists()) {
                file2.mkdirs();
            }
            this.zipPath1 = this.extractDir.getAbsolutePath() + "/" + this.packId + ".zip";
            this.downloader = new DelegateAdapter(26);

            RetryPolicy retryPolicy2 = new RetryPolicy(3);
            this.downloading = true;
            DownloadRequest request2 = new DownloadRequest(Uri.parse(this.zipUrl));
            request2.destination = Uri.parse(this.zipPath1);
            request2.priority = 3;
            request2.retryPolicy = retryPolicy2;
            request2.touchListener = app.download.OnTouchListener.of(this.downloadCallback);
            this.downloader.addRequest(request2);
        }
        this.backButton.setOnClickListener(new StartClickListener(this));
        // Close clicks go to onClick above.
        this.closeButton.setOnClickListener(this);
        ((TextView) findViewById(R.id.textView)).setSelected(true);
    }

    //unzip the downloaded file into the target directory
    public final void unzip(File file, File file2) throws IOException {
        // The buffered stream is closed in the outer finally, whether extraction ends normally or
        // with an exception.
        ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(file)));
        try {
            // 8 KB copy buffer, reused for every entry.
            byte[] bArr = new byte[8192];
            // The canonical path resolves symbolic links and "..", so it can be compared directly
            // with each entry's canonical path.
            String targetPath = file2.getCanonicalPath();
            while (true) {
                ZipEntry nextEntry = zipInputStream.getNextEntry();
                if (nextEntry == null) {
                    return;
                }
                File file3 = new File(file2, nextEntry.getName());
                // reject entries that would be written outside the target directory
                String entryPath = file3.getCanonicalPath();
                // For a target /files/temp/Pack, an entry named ../x.png resolves to
                // /files/temp/x.png and fails both tests; the separator suffix also stops
                // /files/temp/PackOther from passing as a prefix match.
                if (!entryPath.equals(targetPath) && !entryPath.startsWith(targetPath + File.separator)) {
                    throw new IOException("Entry outside target directory: " + nextEntry.getName());
                }
                // Directory entries are created themselves; file entries need their parent folder.
                File parentFile = !nextEntry.isDirectory() ? file3.getParentFile() : file3;
                // mkdirs returns false when nothing was created, so isDirectory is checked first
                // for folders that already exist.
                if (parentFile.isDirectory() || parentFile.mkdirs()) {
                    if (!nextEntry.isDirectory()) {
                        FileOutputStream fileOutputStream = new FileOutputStream(file3);
                        try {
                            while (true) {
                                // Reads only the current entry's bytes; -1 marks the end of this
                                // entry, not of the archive.
                                int read = zipInputStream.read(bArr);
                                if (read == -1) {
                                    break;
                                }
                                fileOutputStream.write(bArr, 0, read);
                            }
                        } finally {
                            // Runs after each file entry, so the flag clears as soon as the first
                            // file is written or fails, not after the whole archive.
                            this.downloading = false;
                            fileOutputStream.close();
                        }
                    }
                } else {
                    // Thrown when a needed folder is missing and cannot be created.
                    throw new FileNotFoundException("Failed to ensure directory: " + parentFile.getAbsolutePath());
                }
            }
        } finally {
            zipInputStream.close();
        }
    }
}
