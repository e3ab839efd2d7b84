/*
 * Drives the home screen under Robolectric: the four option buttons and the system photo picker,
 * and the permission flow under request code 1001. It also covers the drawer's share, rate, policy
 * and language entries, the back-press rating and exit dialogs, the offline prompt and the update
 * prompts. open builds home and idles the main looper once; pick answers the picker intent the
 * last tap started and returns whatever screen home opened next. The sticker-pack and feedback
 * tests start a local ContentServer over stub files and point a static URL at it, restoring the
 * URL and stopping the server in finally. openedFrom is static and is cleared after each test.
 */
package belnonor.galdatia.FreeStyle.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.config.ServerConfig;
import app.events.UpdateResultListener;
import app.update.UpdateInfo;
import belnonor.galdatia.Collage.Activity.Activity_CollageEdit;
import belnonor.galdatia.FreeStyle.ModelClass.Image;
import belnonor.galdatia.PhotoEditor.Activity.Activity_PhotoEditor;
import belnonor.galdatia.R;
import contentserver.ContentServer;

/** Home: its four buttons, the drawer, the rate and exit dialogs, offline and update prompts. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Both are requested together under code 1001. The tests show that a refusal of the first
     * blocks the collage, while a refusal of only the second is ignored.
     */
    static final String[] MEDIA = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS};

    @After
    public void reset() {
        ServerConfig.openedFrom = 0;
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static MainActivity open() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs whatever home posted to the main looper during setup, so tests see it settled.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static void offline() {
        // A null active network makes the connectivity service report no connection.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Answers the picker the tap launched with the given files, and returns the screen opened. */
    static Intent pick(MainActivity a, String... names) {
        // The picker must be the last activity started for result, and it must use the system
        // photo picker action.
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.getAction());
        Intent data = new Intent();
        // The first URI is set as the data and every URI, the first included, goes into the
        // ClipData, the shape a multi-item pick result takes.
        Uri first = Uri.fromFile(new File(app().getCacheDir(), names[0]));
        data.setData(first);
        ClipData clip = ClipData.newRawUri("", first);
        for (int i = 1; i < names.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(new File(app().getCacheDir(), names[i]))));
        data.setClipData(clip);
        // receiveResult delivers the answer to home's onActivityResult as the framework would.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, data);
        Intent next = shadowOf(a).getNextStartedActivity();
        shadowOf(a).clearNextStartedActivities();
        // Returns null when home started nothing or only the picker again; clearing keeps these
        // starts out of the next lookup.
        return next == null || picker.getAction().equals(next.getAction()) ? null : next;
    }

    static String path(String name) {
        return new File(app().getCacheDir(), name).getPath();
    }

    @Test
    public void photoButtonPicksOnePhotoForTheEditor() {
        MainActivity a = open();
        a.secondOptionLayout.performClick();
        Intent editor = pick(a, "a.jpg");
        assertEquals(Activity_PhotoEditor.class.getName(), editor.getComponent().getClassName());
        // The single photo reaches the editor as a file path string under "image".
        assertEquals(path("a.jpg"), editor.getStringExtra("image"));
    }

    @Test
    public void collageButtonWithPermissionPicksPhotosForTheCollage() {
        shadowOf(app()).grantPermissions(MEDIA);
        MainActivity a = open();
        a.firstOptionLayout.performClick();
        Intent collage = pick(a, "a.jpg", "b.jpg");
        assertEquals(Activity_CollageEdit.class.getName(), collage.getComponent().getClassName());
        // Both paths arrive in picking order under photo_id_list.
        assertEquals(Arrays.asList(path("a.jpg"), path("b.jpg")), collage.getStringArrayListExtra("photo_id_list"));
    }

    @Test
    public void freeStyleButtonPicksPhotosForTheFreeStyleCollage() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        MainActivity a = open();
        a.thirdOptionLayout.performClick();
        Intent free = pick(a, "c.jpg", "d.jpg", "e.jpg");
        assertEquals(FreePhotoActivity.class.getName(), free.getComponent().getClassName());
        // The free-style screen's paths are checked in the static selectedImagePaths rather than
        // in the intent.
        assertEquals(Arrays.asList(path("c.jpg"), path("d.jpg"), path("e.jpg")), MainActivity.selectedImagePaths);

        // Older Androids pick in the app's own album screen, which answers under code 2000.
        ArrayList<Image> images = new ArrayList<>(Arrays.asList(new Image(1, "f", "/sd/f.jpg", true)));
        // A cancelled result under 2000 starts nothing. An OK one replaces the static list with
        // the returned images' paths and opens the free-style screen.
        a.onActivityResult(2000, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(a).getNextStartedActivity());
        a.onActivityResult(2000, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("images", images));
        assertEquals(Arrays.asList("/sd/f.jpg"), MainActivity.selectedImagePaths);
        assertEquals(FreePhotoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void creationsButtonOpensMyCreations() {
        MainActivity a = open();
        a.fourthOptionLayout.performClick();
        assertEquals(Creation_Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeListsTheStickerPacksFromTheServer() throws Exception {
        // Port 0 lets the server choose a free port, read back through port(). The API URL is
        // static, so it is saved and restored in finally.
        ContentServer cs = ContentServer.start(0, new File("stubs/contentserver/files"));
        String url = server.ServerConfig.apiUrl;
        try {
            server.ServerConfig.apiUrl = "http://127.0.0.1:" + cs.port() + "/api/drip";
            MainActivity a = open();
            // The packs load over the network off the main thread. The loop polls up to 300
            // rounds, each with 50 ms of looper time and 10 ms of real sleep, until an adapter is
            // set.
            for (int i = 0; i < 300 && a.galleryRecyclerView.getAdapter() == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(10);
            }
            // The stub files hold two packs, and the spinner is hidden once they load.
            assertEquals(2, a.galleryRecyclerView.getAdapter().getItemCount());
            assertEquals(View.GONE, a.loadingProgress.getVisibility());
        } finally {
            server.ServerConfig.apiUrl = url;
            cs.stop();
        }
    }

    @Test
    public void collageGoesOnWhenOnlyNotificationsAreRefused() {
        MainActivity a = open();
        // The result is called directly, without a tap: with image reading granted and
        // notifications refused, nothing counts as denied and the picker opens.
        a.onRequestPermissionsResult(1001, MEDIA, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertTrue(a.deniedPermissions.isEmpty());
        assertEquals(MediaStore.ACTION_PICK_IMAGES, shadowOf(a).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void collageAsksForPermissionAndOneDenialOrOnePhotoStopsIt() {
        MainActivity a = open();
        a.firstOptionLayout.performClick();
        // Without the grant, the tap requests permissions; Robolectric records that as a started
        // request-permissions intent with the code and the list.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(a).getNextStartedActivity().getAction());
        assertEquals(1001, shadowOf(a).getLastRequestedPermission().requestCode);
        assertEquals(Arrays.asList(MEDIA), Arrays.asList(shadowOf(a).getLastRequestedPermission().requestedPermissions));

        // One permission refused: the settings dialog, whose positive button opens the app's settings.
        a.onRequestPermissionsResult(1001, MEDIA, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        // Only the refused image permission is kept in deniedPermissions, and the settings dialog
        // follows from it.
        assertEquals(Arrays.asList(Manifest.permission.READ_MEDIA_IMAGES), a.deniedPermissions);
        ShadowAlertDialog denied = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(a.getString(R.string.gotosettingpermission), denied.getMessage());
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent points at this app's own package through a package: URI.
        assertEquals("package:belnonor.galdatia", settings.getDataString());

        // Both granted: the picker; a single photo makes no collage.
        a.onRequestPermissionsResult(1001, MEDIA, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(a.deniedPermissions.isEmpty());
        // One photo is below the collage minimum, so pick returns null and the check_min toast
        // shows.
        assertNull(pick(a, "a.jpg"));
        assertEquals(a.getString(R.string.check_min), ShadowToast.getTextOfLatestToast());

        // An interrupted request (no results) counts as refused.
        ShadowAlertDialog.reset();
        // The dialogs were reset just above, so a non-null latest dialog can only come from this
        // call.
        a.onRequestPermissionsResult(1003, new String[0], new int[0]);
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void drawerSharesRatesShowsThePolicyAndChangesTheLanguage() {
        MainActivity a = open();
        // The drawer opens and closes by sliding, so settle must run before its state is checked;
        // the share entry closes it again.
        a.menuIcon.performClick();
        settle(a);
        assertTrue(a.drawerLayout.isDrawerOpen(Gravity.START));
        a.photoOptionLayout.performClick();
        settle(a);
        assertFalse(a.drawerLayout.isDrawerOpen(Gravity.START));
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent, whose text is the app's store page address.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=belnonor.galdatia", share.getStringExtra(Intent.EXTRA_TEXT));

        a.createOptionLayout.performClick();
        // Rating opens the store through a market: URI rather than the web page.
        assertEquals("market://details?id=belnonor.galdatia", shadowOf(a).getNextStartedActivity().getDataString());

        a.privacyOptionLayout.performClick();
        Intent policy = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(config.ServerConfig.privacyUrl, policy.getDataString());

        a.languageOptionLayout.performClick();
        assertEquals(LanguageActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Opening the language screen from the drawer sets openedFrom to 25, the value that screen
        // treats as from-home.
        assertEquals(25, ServerConfig.openedFrom);
    }

    @Test
    public void backAsksForStarsThenHighStarsStartTheReviewAndLaterBackOffersExit() throws Exception {
        MainActivity a = open();
        a.onBackPressed();
        // The first back press shows the star dialog instead of leaving.
        Dialog stars = ShadowDialog.getLatestDialog();
        assertTrue(stars.isShowing());
        stars.findViewById(R.id.ratestar4).performClick();
        // Four stars sets pendingAction to 2 and labels the button for the store; two stars, in
        // the feedback test, give 1 and a feedback label.
        assertEquals(2, a.pendingAction);
        TextView rate = stars.findViewById(R.id.rating);
        assertEquals(a.getString(R.string.rate_on_store), rate.getText().toString());
        rate.performClick();
        // The review flow completes asynchronously, so the loop polls up to 100 rounds until the
        // CompleteListener tag has logged, then checks its first message.
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("CompleteListener").isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
        assertEquals("flow 6 finished", ShadowLog.getLogsForTag("CompleteListener").get(0).msg);
        assertFalse(stars.isShowing());
        // Once both rating flags are saved, the next back press shows the exit sheet instead of
        // the stars.
        assertTrue(a.getSharedPreferences("RateDialog", 0).getBoolean("Rate", false));
        assertTrue(a.getSharedPreferences("RatingApps", 0).getBoolean("RateAllow", false));
        // The review stand-in completes without a dialog and no error is shown.
        assertNull(ShadowToast.getLatestToast());

        // Back again: the exit sheet; "later" closes it, the other button leaves the app.
        a.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // A new dialog must appear, not the star dialog shown again.
        assertTrue(exit != stars && exit.isShowing());
        exit.findViewById(R.id.rateitlater).performClick();
        assertFalse(exit.isShowing());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        // On the exit sheet, rateit is the button that finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.rateit).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void lowStarsAskForFeedbackWhichGoesToTheServer() throws Exception {
        // The local server records posted feedback in feedbackLog, which is deleted first so the
        // check below reads only this test's post.
        ContentServer server = ContentServer.start(0, new File("stubs/contentserver/files"));
        String url = ServerConfig.FEEDBACK_URL;
        try {
            ServerConfig.FEEDBACK_URL = "http://127.0.0.1:" + server.port() + "/api/feedback";
            server.feedbackLog.delete();
            MainActivity a = open();
            a.onBackPressed();
            Dialog stars = ShadowDialog.getLatestDialog();
            stars.findViewById(R.id.ratestar2).performClick();
            assertEquals(1, a.pendingAction);
            TextView rate = stars.findViewById(R.id.rating);
            assertEquals(a.getString(R.string.rate_feedback), rate.getText().toString());
            rate.performClick();
            assertFalse(stars.isShowing());
            Dialog feedback = ShadowDialog.getLatestDialog();
            feedback.findViewById(R.id.SubmitText).performClick();
            // Submitting with empty text only toasts and keeps the dialog open.
            assertEquals(a.getString(R.string.AddtionalRatingNotWork), ShadowToast.getTextOfLatestToast());
            assertTrue(feedback.isShowing());

            ((EditText) feedback.findViewById(R.id.feedBackEdit)).setText("too slow");
            feedback.findViewById(R.id.SubmitText).performClick();
            // The post runs off the main thread and the dialog closes when it completes, so the
            // loop waits up to 300 rounds for that.
            for (int i = 0; i < 300 && feedback.isShowing(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(10);
            }
            assertFalse(feedback.isShowing());
            assertEquals(a.getString(R.string.feedback_thanks), ShadowToast.getTextOfLatestToast());
            assertTrue(a.getSharedPreferences("RateDialog", 0).getBoolean("Rate", false));
            String sent = new String(java.nio.file.Files.readAllBytes(server.feedbackLog.toPath()));
            // The body is form-encoded, so the space in "too slow" appears as "+". The body also
            // serves as the assertion message so a failure shows what was sent.
            assertTrue(sent, sent.contains("summary=too+slow") && sent.contains("package_name=belnonor.galdatia"));
        } finally {
            ServerConfig.FEEDBACK_URL = url;
            server.stop();
        }
    }

    @Test
    public void offlineHomeShowsTheNoInternetDialogUntilTheNetworkIsBack() {
        offline();
        MainActivity a = open();
        // Offline at start, the prompt shows and the spinner stays hidden.
        assertTrue(a.promptDialog.isShowing());
        assertEquals(View.GONE, a.loadingProgress.getVisibility());
        TextView retry = a.promptDialog.findViewById(R.id.reopen);
        // Retry while still offline only toasts and leaves the prompt up.
        retry.performClick();
        assertEquals(a.getString(R.string.checkInternet), ShadowToast.getTextOfLatestToast());
        assertTrue(a.promptDialog.isShowing());

        // The connection comes back: the receiver closes the dialog and lets go.
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The connectivity-change broadcast reaches home's registered receiver, which closes the
        // prompt and sets networkReceiver to null.
        app().sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.promptDialog.isShowing());
        assertNull(a.networkReceiver);
    }

    @Test
    public void theStoreSaysNoUpdateButADownloadedOneOffersInstall() throws Exception {
        MainActivity a = open();
        assertNotNull(a.updateManager);
        // Gives the update check about a second of looper time; with no update, neither the ready
        // bar nor a store flow appears.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
        assertNull(findText(a.getWindow().getDecorView(), "New app is ready!"));
        assertNull(shadowOf(a).getNextStartedActivityForResult());

        // An available update starts the store's flow once per answer.
        UpdateInfo available = new UpdateInfo();
        // Availability 2 with an update intent starts that intent once and sets flowStarted.
        // Answering again with the same UpdateInfo starts nothing.
        available.availability = 2;
        available.updateIntent = PendingIntent.getActivity(a, 0, new Intent("update"), PendingIntent.FLAG_IMMUTABLE);
        new UpdateResultListener(a, 4).onSuccess(available);
        assertTrue(available.flowStarted);
        assertEquals("update", shadowOf(a).getNextStartedActivity().getAction());
        new UpdateResultListener(a, 4).onSuccess(available);
        assertNull(shadowOf(a).getNextStartedActivity());

        UpdateInfo downloaded = new UpdateInfo();
        // Availability 1 with installStatus 11 shows the ready bar with an Install action instead
        // of starting a flow.
        downloaded.availability = 1;
        downloaded.installStatus = 11;
        new UpdateResultListener(a, 4).onSuccess(downloaded);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(findText(a.getWindow().getDecorView(), "New app is ready!"));
        // Install asks the store to finish the update and closes the bar.
        findText(a.getWindow().getDecorView(), "Install").performClick();
        // Two seconds of looper time let the bar's dismissal finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(findText(a.getWindow().getDecorView(), "New app is ready!"));
    }

    /** Lets the drawer's slide run to its end. */
    static void settle(MainActivity a) {
        // Sixty steps of 20 ms each, calling computeScroll every time so the drawer's slide
        // advances to its end.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            a.drawerLayout.computeScroll();
        }
    }

    static TextView findText(View v, String text) {
        // Depth-first search for the first TextView whose text equals the string. contentEquals
        // compares a possibly styled CharSequence by content, and null means nothing matched.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = findText(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }
}
