/*
 * Tests Activity_StickerStore, opened with a pack's name, id, size, banner URL and zip URL as
 * extras. The first test serves a pack from a ContentServer on a free port. It checks that the zip
 * is kept under temp1/<name> and unpacked into temp/<name>, and that a second open lists the pack
 * from disk without a download. The second test points the store at a socket that accepts
 * connections but never replies. It checks that back is refused while the download runs and that a
 * failed download leaves no folders. It also checks that unzip rejects an entry whose path leaves
 * the target folder.
 */
package belnonor.galdatia.Collage.Activity;

import static belnonor.galdatia.PhotoEditor.Activity.BackgroundChangerTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.config.ServerConfig;
import belnonor.galdatia.R;
import contentserver.ContentServer;

/** The sticker store as the sticker list opens it: a pack's name, id, size, banner and zip link. */
@RunWith(RobolectricTestRunner.class)
public class StickerStoreTest {


    /**
     * Every call uses the same pack name, "cute animals", so the folders a test leaves behind are
     * what the next open() finds on disk.
     */
    static Activity_StickerStore open(String base, String zip) {
        Context c = RuntimeEnvironment.getApplication();
        Intent i = new Intent(c, Activity_StickerStore.class).putExtra("value_name", "cute animals").putExtra("value_id", "1")
                .putExtra("value_size", "4").putExtra("value_banner", base + "packs/1_banner.png").putExtra("value_zip", zip);
        return Robolectric.buildActivity(Activity_StickerStore.class, i).setup().get();
    }

    @Test
    public void downloadsUnzipsAndListsThePackThenOpensItAtOnce() throws Exception {
        // A free port, so a content server already on the setting's port (a start run) does not clash.
        ContentServer server = ContentServer.start(0, new File("stubs/contentserver/files"));
        String base = "http://127.0.0.1:" + server.port() + "/";
        try {
            Activity_StickerStore a = open(base, base + "packs/1.zip");
            assertEquals("4 Stickers", a.countText.getText().toString());
            // The adapter appears only once the download and unzip have finished and the
            // downloading flag is cleared.
            await(() -> a.stickerRecyclerView.getAdapter() != null && !a.downloading);
            assertEquals(4, a.stickerRecyclerView.getAdapter().getItemCount());
            assertEquals(View.GONE, a.progressBar.getVisibility());
            File pack = new File(a.getFilesDir(), "temp/cute animals");
            String[] names = pack.list();
            // File.list has no set order, so the names are sorted before they are compared.
            Arrays.sort(names);
            assertEquals(Arrays.asList("sticker_1.png", "sticker_2.png", "sticker_3.png", "sticker_4.png"), Arrays.asList(names));
            // The downloaded zip is kept under temp1, apart from the unpacked stickers under temp.
            assertTrue(new File(a.getFilesDir(), "temp1/cute animals/1.zip").isFile());
            a.onBackPressed();
            assertTrue(a.isFinishing());
            // Back after a finished download ends the store with RESULT_OK.
            assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());

            // Opened again, the pack on the device is listed at once, with nothing fetched.
            server.stop();
            Activity_StickerStore again = open(base, base + "packs/1.zip");
            assertNull(again.downloader);
            assertEquals(4, again.stickerRecyclerView.getAdapter().getItemCount());
            // ServerConfig.stickerPaths is static, and it holds one path for each unpacked
            // sticker.
            assertEquals(4, ServerConfig.stickerPaths.size());
            assertTrue(ServerConfig.stickerPaths.get(0).startsWith(pack.getPath() + "/sticker_"));
        } finally {
            // Stops the server on every path, including when an assertion fails before the first
            // stop.
            server.stop();
        }
    }

    @Test
    public void backWaitsForTheDownloadAndAFailedOneLeavesNoFolders() throws Exception {
        // A server that takes connections and never answers, until it is closed.
        ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        // The zip URL points at the silent socket, so the download stays pending until the socket
        // is closed.
        String base = "http://127.0.0.1:" + silent.getLocalPort() + "/";
        // The empty pack folder an earlier, stopped download left is no pack: it is fetched again.
        new File(RuntimeEnvironment.getApplication().getFilesDir(), "temp/cute animals").mkdirs();
        Activity_StickerStore a = open(base, base + "packs/1.zip");
        // The download is under way right after setup, with the progress bar shown.
        assertTrue(a.downloading);
        assertEquals(View.VISIBLE, a.progressBar.getVisibility());
        a.onBackPressed();
        // While downloading is true, back shows the wait toast and does not finish the activity.
        assertFalse(a.isFinishing());
        assertEquals(a.getString(R.string.wait_for_loading), ShadowToast.getTextOfLatestToast());

        // Closing the socket ends the pending connection, so the download fails.
        silent.close();
        await(() -> !a.downloading);
        // The failed download removes both the pack folder and the zip folder.
        assertFalse(new File(a.getFilesDir(), "temp/cute animals").exists());
        assertFalse(new File(a.getFilesDir(), "temp1/cute animals").exists());
        assertNull(a.stickerRecyclerView.getAdapter());
        a.onBackPressed();
        assertTrue(a.isFinishing());

        // A pack whose entry points outside its folder is refused, and nothing lands there.
        File zip = new File(a.getCacheDir(), "bad.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // The entry name climbs one level above the target folder, so it would resolve to
            // cacheDir/escaped.png.
            out.putNextEntry(new ZipEntry("../escaped.png"));
            out.write(new byte[10]);
        }
        File folder = new File(a.getCacheDir(), "pack");
        assertThrows(IOException.class, () -> a.unzip(zip, folder));
        // The failed unzip has written nothing outside the pack folder.
        assertFalse(new File(a.getCacheDir(), "escaped.png").exists());
    }
}
