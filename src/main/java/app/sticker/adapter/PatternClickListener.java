/*
 * Handles a tap on one pattern row of PatternAdapter. While patternsReady is set, a download is
 * running and the tap only shows a toast. Otherwise the pattern's folder path is derived from the
 * Patterns directory and the pattern id. If that folder exists, the pattern goes to the selection
 * listener when selection is enabled. If it does not exist, the pattern's thumb URL is queued for
 * download into that folder. PatternDownloadListener clears patternsReady again in onError and
 * onComplete.
 */
package app.sticker.adapter;

import app.collage.editor.PatternBitmapLoader;
import app.common.DownloadCallback;
import app.download.DownloadRequest;
import app.editor.actions.DelegateAdapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.File;

import belnonor.galdatia.Collage.ModelClass.Model_PatternItem;

public final class PatternClickListener implements View.OnClickListener {
    public final PatternAdapter owner;
    public final int position;

    public PatternClickListener(PatternAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        PatternAdapter owner = this.owner;
        // patternsReady works as a busy flag: true means a download was started and has not yet
        // reported an error or completion.
        if (!owner.patternsReady) {
            int position = this.position;
            owner.activePosition = position;
            // The Patterns directory under the app's files dir is created on first use, so later
            // path checks have a parent to test.
            owner.patternsDir = owner.context.getFilesDir().toString() + "/Patterns/";
            File dir = new File(owner.patternsDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            owner.title = androidx.fragment.app.StringAppender.j(new StringBuilder().append(dir.getAbsolutePath()).append("/"),
                    owner.patterns.get(position).id, "/");
            File target = new File(owner.title);
            owner.getClass();
            // patternPath, patternFile and title are shared adapter fields that the download
            // listener later reads, so they must describe the tapped row.
            owner.patternPath = owner.title;
            owner.patternFile = target;
            // An existing folder counts as already downloaded; no file inside it is checked.
            if (target.exists()) {
                if (owner.selectionEnabled) {
                    PatternCallback listener = owner.selectionListener;
                    Model_PatternItem.Datum.Pattern pattern = owner.patterns.get(position);
                    ((PatternBitmapLoader) listener).onPatternSelected(pattern);
                } else {
                    owner.selectionListener.getClass();
                }
            } else {
                // Set before queueing, so a second tap during the download reaches the toast
                // branch instead of queueing another download.
                owner.patternsReady = true;
                DelegateAdapter queue = new DelegateAdapter(26);
                DownloadCallback callback = new DownloadCallback(3);
                // subtitle is the destination file path, derived from title and the pattern id,
                // that the request downloads into.
                owner.subtitle = androidx.fragment.app.StringAppender.j(new StringBuilder().append(owner.title).append("/"),
                        owner.patterns.get(position).id, ".png");
                Uri uri = Uri.parse(owner.patterns.get(position).thumb);
                Uri downloadUri = Uri.parse(owner.subtitle);
                DownloadRequest request = new DownloadRequest(uri);
                request.destination = downloadUri;
                request.priority = 3;
                request.retryPolicy = callback;
                // owner.listener receives the request's download events.
                request.touchListener = owner.listener;
                queue.addRequest(request);
            }
            // Set for both branches, including when a download has only just started.
            owner.selectedPosition = position;
            owner.refresh();
        } else {
            Context context = owner.context;
            Toast.makeText(context, context.getResources().getString(2131886472), Toast.LENGTH_SHORT).show();
        }
    }
}
