/*
 * Robolectric test of the home screen's sticker pack list against a local content server. Each
 * test starts the server on a free port, points ServerConfig.apiUrl at it, and stops it
 * afterwards. The single flow lists two packs, downloads and unpacks the first on a tap, and
 * reuses it on a second tap. It then stops the server and checks that the second pack's failed
 * download cleans up.
 */
package app.adapter;

import static belnonor.galdatia.PhotoEditor.Activity.BackgroundChangerTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import belnonor.galdatia.FreeStyle.Activity.MainActivity;
import contentserver.ContentServer;
import server.ServerConfig;

/** The home screen's sticker pack list: fetched from the content server, a tapped pack downloaded and unpacked. */
@RunWith(RobolectricTestRunner.class)
public class StickerPackAdapterTest {
    ContentServer server;

    @Before
    public void startServer() throws Exception {
        // A free port, so a content server already on the setting's port (a start run) does not clash.
        server = ContentServer.start(0, new File("stubs/contentserver/files"));
        // apiUrl is static, so it is set here, before the activity that fetches the list is built.
        ServerConfig.apiUrl = "http://127.0.0.1:" + server.port() + "/api/drip";
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }


    static StickerPackViewHolder row(RecyclerView list, int position) {
        // Without a measure and layout pass the list binds no rows, and
        // findViewHolderForAdapterPosition returns null. A 320x2000 area leaves room for both
        // packs.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        return (StickerPackViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void listsThePacksAndATappedPackIsDownloadedUnpackedAndThenReused() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The adapter is set only once the pack list has arrived from the server, so the test
        // waits for it before counting.
        await(() -> a.galleryRecyclerView.getAdapter() instanceof StickerPackAdapter);
        StickerPackAdapter adapter = (StickerPackAdapter) a.galleryRecyclerView.getAdapter();
        assertEquals(2, adapter.getItemCount());
        StickerPackViewHolder first = row(a.galleryRecyclerView, 0);
        assertEquals("Cute animals", first.title.getText().toString());
        assertEquals("4 Stickers", first.count.getText().toString());
        assertEquals(View.VISIBLE, first.notDownloadedCard.getVisibility());
        assertEquals(View.GONE, first.downloadedCard.getVisibility());

        first.itemView.performClick();
        // The stickers are expected under files/temp, in a folder named by the pack title in lower
        // case.
        File stickers = new File(a.getFilesDir(), "temp/cute animals");
        await(() -> first.downloadedCard.getVisibility() == View.VISIBLE);
        assertEquals(4, stickers.list().length);
        assertEquals(View.GONE, first.notDownloadedCard.getVisibility());
        assertEquals(View.GONE, first.progressBar.getVisibility());
        assertEquals(4, app.config.ServerConfig.filePaths.size());
        assertTrue(app.config.ServerConfig.filePaths.get(0).startsWith(stickers.getPath() + "/sticker_"));

        // Tapped again, the unpacked stickers are used and nothing is fetched.
        Object downloader = adapter.downloader;
        first.itemView.performClick();
        assertSame(downloader, adapter.downloader);
        assertEquals(4, app.config.ServerConfig.filePaths.size());

        // With the server gone, a pack's failed download leaves none of its folders behind.
        server.stop();
        row(a.galleryRecyclerView, 1).itemView.performClick();
        File party = new File(a.getFilesDir(), "temp/party"), partyZip = new File(a.getFilesDir(), "temp1/party");
        // The pack's folder is created as soon as it is tapped. Its removal later, along with the
        // temp1 folder that held the zip, therefore comes from the failure.
        assertTrue(party.exists());
        await(() -> !party.exists() && !partyZip.exists());
    }
}
