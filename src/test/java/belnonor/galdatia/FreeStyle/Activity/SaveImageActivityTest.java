/*
 * Drives SaveImageActivity under Robolectric with a real PNG written to the shared
 * Pictures/Galdatia folder and passed by path in the "img_path" extra. saved() prepares the file
 * and open() builds the activity through setup(), so each test starts on a resumed screen. One
 * test registers a package with the shadow package manager and checks that its share button sends
 * a content URI from the app's provider with a read grant, then that home starts MainActivity. The
 * other leaves nothing installed and checks that each share button only shows a toast.
 */
package belnonor.galdatia.FreeStyle.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.ads.AppOpenManager;
import belnonor.galdatia.R;

/** The save screen as the free-style save and my creations open it: the file in "img_path". */
@RunWith(RobolectricTestRunner.class)
public class SaveImageActivityTest {

    /**
     * Writes a blank 40x40 ARGB bitmap as a full-quality PNG named Galdatia1.png and returns the
     * file. The folder is made first because FileOutputStream throws when the parent directory is
     * absent; a false result from mkdirs on an existing folder is simply ignored.
     */
    static File saved() throws Exception {
        // As on a device, Pictures lies under the external storage root (the provider's external-path).
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Galdatia");
        dir.mkdirs();
        File f = new File(dir, "Galdatia1.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /**
     * setup() runs create, start and resume, so views such as pathText are bound before the test
     * reads them; the file goes in as a plain path string, not a URI.
     */
    static SaveImageActivity open(File f) {
        Context c = RuntimeEnvironment.getApplication();
        Intent i = new Intent(c, SaveImageActivity.class).putExtra("img_path", f.getPath());
        return Robolectric.buildActivity(SaveImageActivity.class, i).setup().get();
    }

    @Test
    public void sharesThroughTheFileProviderToAnInstalledAppAndGoesHome() throws Exception {
        File f = saved();
        // Registering this package with Robolectric's shadow package manager is what makes the
        // share target count as installed; the second test skips it and gets the not-installed
        // toasts.
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        whatsapp.applicationInfo = new android.content.pm.ApplicationInfo();
        whatsapp.applicationInfo.packageName = "com.whatsapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsapp);
        SaveImageActivity a = open(f);
        assertEquals(f.getPath(), a.pathText.getText().toString());

        a.whatsappButton.performClick();
        // getNextStartedActivity removes the intent it returns, so the home-button check below
        // reads the next launch rather than this share.
        Intent send = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.whatsapp", send.getPackage());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The authority is the package name plus ".provider" and the URI path keeps the folder and
        // file name, so the file has to sit under the storage root that saved() sets.
        assertEquals(a.getPackageName() + ".provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/Galdatia/Galdatia1.png"));
        // Coming back from the share target shows no app-open ad.
        assertFalse(AppOpenManager.getInstance().adsEnabled);

        a.homeButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAppNotInstalledIsSaidAndNothingIsSent() throws Exception {
        // Nothing is installed here, so each of the three buttons must fall back to its own
        // string; the toast is read after every click because ShadowToast reports only the latest
        // one.
        SaveImageActivity a = open(saved());
        a.whatsappButton.performClick();
        assertEquals(a.getString(R.string.whatsapp_not_installed), ShadowToast.getTextOfLatestToast());
        a.facebookButton.performClick();
        assertEquals(a.getString(R.string.facebook_not_installed), ShadowToast.getTextOfLatestToast());
        a.instagramButton.performClick();
        assertEquals(a.getString(R.string.instagram_not_installed), ShadowToast.getTextOfLatestToast());
        // Null means none of the three clicks started any activity.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
