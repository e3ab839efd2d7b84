/*
 * Tests MoreAppsActivity against a local ContentServer that serves files from
 * stubs/contentserver/files on a free port. The static AppConfig.moreAppsUrl and the static
 * MoreAppsActivity.apps list outlive each test, so setup points the URL at the server and clears
 * the list, and teardown restores the URL before stopping the server. The activity fetches on
 * another thread and posts back to the main looper, so waits alternate idling the looper with
 * short real sleeps. One test covers a successful fetch with a tap opening a store page; the other
 * covers a failed fetch, then an offline open built from lists kept in default shared preferences.
 */
package belnonor.galdatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import contentserver.ContentServer;
import unnamed.AppConfig;

/** More apps: the list from the content server, a tap opens that app's store page. */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsActivityTest {
    /**
     * Read once when the class loads, before any test rewrites the static field, so stopServer can
     * put the configured address back.
     */
    static final String URL = AppConfig.moreAppsUrl;
    ContentServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 makes the server choose a free port, read back later through port().
        server = ContentServer.start(0, new File("stubs/contentserver/files"));
        AppConfig.moreAppsUrl = "http://127.0.0.1:" + server.port() + "/moreapps.json";
        // The list is static, so entries left by an earlier test would otherwise inflate the
        // counts asserted below.
        MoreAppsActivity.apps.clear();
    }

    @After
    public void stopServer() throws Exception {
        AppConfig.moreAppsUrl = URL;
        server.stop();
    }

    static MoreAppsActivity open() {
        return Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
    }

    /** Runs main-looper work while the loader thread fetches, until the grid has an adapter. */
    static GridView awaitGrid(MoreAppsActivity a) throws InterruptedException {
        GridView grid = a.findViewById(R.id.grid);
        // Up to 300 rounds of 50 ms looper time plus a 10 ms real sleep, about 3 s of sleeping in
        // all; it stops early once an adapter is set and returns the grid even on timeout, so the
        // caller's asserts report the failure.
        for (int i = 0; i < 300 && grid.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        return grid;
    }

    static String name(GridView grid, int i) {
        // Builds item i fresh with no convertView and reads the text of its app_name label.
        return ((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.app_name)).getText().toString();
    }

    @Test
    public void listsTheServersAppsAndOpensTheStorePageOfTheOneTapped() throws Exception {
        MoreAppsActivity a = open();
        GridView grid = awaitGrid(a);
        // The served moreapps.json is expected to give two apps, the second named Sample Camera.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("Sample Camera", name(grid, 1));
        assertEquals(View.GONE, a.findViewById(R.id.progressbar).getVisibility());

        // Clicks the view returned by getView directly rather than a child laid out in the grid.
        grid.getAdapter().getView(1, null, grid).performClick();
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.camera", store.getDataString());
        // The list is kept for offline visits.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(a).getString(MoreAppsActivity.exitAppsKey, "").contains("Sample Camera"));
    }

    @Test
    public void anUnreachableServerLeavesTheSpinnerAndOfflineShowsTheKeptList() throws Exception {
        // A path the server does not serve makes the fetch fail while the server itself stays up.
        AppConfig.moreAppsUrl = "http://127.0.0.1:" + server.port() + "/missing.json";
        MoreAppsActivity a = open();
        // A fixed 50 rounds with no early exit, because the expected outcome is that nothing
        // changes.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertNull(((GridView) a.findViewById(R.id.grid)).getAdapter());
        assertEquals(View.VISIBLE, a.findViewById(R.id.progressbar).getVisibility());

        // Clearing the active network makes the next activity see no connection, so it has to fill
        // the grid from preferences.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // mainCacheKey holds only an empty nested JSON array while exitAppsKey holds one app, so
        // the entry shown can only come from the exit-apps list.
        PreferenceManager.getDefaultSharedPreferences(a).edit().putString(a.mainCacheKey, "[[]]")
                .putString(MoreAppsActivity.exitAppsKey, "[{\"name\":\"Kept\",\"link\":\"market://details?id=x\",\"icon\":\"\"}]").commit();
        MoreAppsActivity offline = open();
        GridView grid = offline.findViewById(R.id.grid);
        // No looper idling happens here, so the offline grid must already be filled by the end of
        // setup().
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("Kept", name(grid, 0));
        assertEquals(View.GONE, offline.findViewById(R.id.progressbar).getVisibility());
    }
}
