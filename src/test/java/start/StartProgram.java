package start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): runs the program in Robolectric, its host. Robolectric boots the
 * Application named in the manifest; this opens the launcher activity, or the activity named by
 * -Dstart="ClassName [screen:qualifiers] [extra:key=value] [photos:dir] [click:viewIdName] [click:listIdName/n]
 * [touch:viewIdName/x,y[/x2,y2]] ...", clicks the views (or list items) named, taps or drags on
 * views, follows each activity started and each dialog shown, hands a finished screen's result
 * back to its opener, and saves a PNG of every screen reached into
 * target/screens, printing the paths. Not a test: build/start.sh runs it by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// Robolectric's MediaStore answers a blank picture; as on Android, the picked photo's file is read.
@org.robolectric.annotation.Config(shadows = belnonor.galdatia.PhotoEditor.Activity.PhotoEditorTest.FileMedia.class)
public class StartProgram {
    private final File dir = new File("target/screens");
    private int shot;
    /** The screens that started the open ones for a result, with the intents they sent. */
    private final java.util.ArrayDeque<Activity> openers = new java.util.ArrayDeque<>();
    private final java.util.ArrayDeque<Intent> requests = new java.util.ArrayDeque<>();

    @Test
    public void start() throws Exception {
        dir.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("START: application " + app.getClass().getName());
        String[] args = System.getProperty("start", "").trim().split("\\s+");
        List<String> missing = missingComponents(app);
        for (String m : missing) System.out.println("START: not in the build yet: " + m);
        // Android creates the manifest's content providers before the first activity; Robolectric
        // leaves that to the caller (lifecycle-process's one drives the app-level lifecycle).
        PackageInfo withProviders = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
        if (withProviders.providers != null) {
            for (android.content.pm.ProviderInfo provider : withProviders.providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name)
                        .asSubclass(android.content.ContentProvider.class)).create(provider);
            }
        }
        // The content server stand-in (stubs/contentserver) answers at the app's base-URL setting.
        contentserver.ContentServer.start(java.net.URI.create(
                System.getProperty("galdatia.server", "http://localhost:8080/")).getPort(),
                new File("stubs/contentserver/files"));
        deliverMessage(app, args);
        for (String a : args) {
            // screen:QUALIFIERS runs on another screen, e.g. screen:w360dp-h780dp-xxhdpi (a phone).
            if (a.startsWith("screen:")) RuntimeEnvironment.setQualifiers(a.substring(7));
        }
        for (String a : args) {
            if (!a.startsWith("photos:")) continue;
            // The user's photos, in the media store the pickers read, and the user allows what the program asks.
            File folder = new File(a.substring(7));
            String[] names = folder.list();
            java.util.Arrays.sort(names);
            for (String n : names) {
                photos.add(new File(folder, n).getAbsoluteFile());
                belnonor.galdatia.Collage.Activity.GalleryPhotoTest.ROWS.add(
                        new String[]{new File(folder, n).getAbsolutePath(), "1", folder.getName()});
            }
            Robolectric.setupContentProvider(belnonor.galdatia.Collage.Activity.GalleryPhotoTest.FakeMedia.class, "media");
            PackageInfo requested = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
            shadowOf(app).grantPermissions(requested.requestedPermissions);
        }
        String first = args.length > 0 && !args[0].isEmpty() && !args[0].contains(":") ? args[0] : null;
        Intent intent = new Intent();
        if (first == null) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else {
            intent.setClassName(app, first.contains(".") ? first : findActivity(app, first));
            // A screen named opens as in the running app: after the remote config fetch the splash makes.
            belnonor.galdatia.Ads.application.MyApplication.initRemoteConfig((belnonor.galdatia.Ads.application.MyApplication) app);
            idle();
        }
        for (String a : args) {
            if (a.startsWith("extra:")) {
                String[] kv = a.substring(6).split("=", 2);
                intent.putExtra(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
        String name = intent.getComponent().getClassName();
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("START: cannot open " + name + " yet: its class is not in the build");
            return;
        }
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        activity = follow(activity);
        for (String a : args) {
            if (a.startsWith("touch:")) {
                touch(activity, a.substring(6));
                idle();
                activity = follow(activity);
                continue;
            }
            if (!a.startsWith("click:")) continue;
            // click:listId/n clicks the n-th item of the list at (or first list under) listId.
            String[] target = a.substring(6).split("/", 2);
            int id = activity.getResources().getIdentifier(target[0], "id", activity.getPackageName());
            View view = id == 0 ? null : activity.findViewById(id);
            if (view != null && target.length > 1) view = item(view, Integer.parseInt(target[1]));
            System.out.println("START: click " + a.substring(6) + (view == null ? " (no such view)" : ""));
            if (view != null) view.performClick();
            idle();
            activity = follow(activity);
            // A screen that finished after being started for a result hands it back to its opener.
            while (activity.isFinishing() && !openers.isEmpty()) {
                Activity opener = openers.pop();
                Intent sent = requests.pop();
                System.out.println("START: " + activity.getClass().getSimpleName() + " returned to "
                        + opener.getClass().getSimpleName() + " (result " + shadowOf(activity).getResultCode() + ")");
                shadowOf(opener).receiveResult(sent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                idle();
                activity = follow(opener);
            }
        }
    }

    /**
     * touch:viewId/x,y[/x2,y2]: a finger down at the fractions x,y of the view's width and height,
     * moved to x2,y2 (a tap when not given) and lifted, handed to the window as the screen does.
     */
    private static void touch(Activity activity, String spec) {
        String[] parts = spec.split("/");
        int id = activity.getResources().getIdentifier(parts[0], "id", activity.getPackageName());
        View view = id == 0 ? null : activity.findViewById(id);
        System.out.println("START: touch " + spec + (view == null ? " (no such view)" : ""));
        if (view == null) return;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float[] p = new float[4];
        for (int i = 0; i < 2; i++) {
            String[] xy = parts[Math.min(i + 1, parts.length - 1)].split(",");
            p[2 * i] = at[0] + Float.parseFloat(xy[0]) * view.getWidth();
            p[2 * i + 1] = at[1] + Float.parseFloat(xy[1]) * view.getHeight();
        }
        View window = activity.getWindow().getDecorView();
        long t = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, p[0], p[1], 0));
        for (int step = 1; step <= 4; step++) {
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20 * step, android.view.MotionEvent.ACTION_MOVE,
                    p[0] + (p[2] - p[0]) * step / 4, p[1] + (p[3] - p[1]) * step / 4, 0));
        }
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, p[2], p[3], 0));
    }

    /** The n-th shown item of the RecyclerView that is, or is first found under, view. */
    private static View item(View view, int n) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView) return ((android.view.ViewGroup) view).getChildAt(n);
        if (!(view instanceof android.view.ViewGroup)) return null;
        android.view.ViewGroup group = (android.view.ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = item(group.getChildAt(i), n);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Hands the message:key=value arguments, as one push message, to the manifest's messaging
     * service the way Firebase delivers it, and prints the notifications it posts.
     */
    private static void deliverMessage(Application app, String[] args) throws Exception {
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT");
        for (String a : args) {
            if (!a.startsWith("message:")) continue;
            String[] kv = a.substring(8).split("=", 2);
            message.putExtra(kv[0], kv.length > 1 ? kv[1].replace('_', ' ') : "");
        }
        if (message.getExtras() == null) return;
        message.setPackage(app.getPackageName());
        android.content.pm.ResolveInfo info = app.getPackageManager().resolveService(message, 0);
        Class<? extends android.app.Service> cls =
                Class.forName(info.serviceInfo.name).asSubclass(android.app.Service.class);
        android.app.Service service = Robolectric.buildService(cls, message).create().get();
        System.out.println("START: message handed to " + cls.getName());
        service.onStartCommand(message, 0, 1);
        android.app.NotificationManager manager = app.getSystemService(android.app.NotificationManager.class);
        for (int i = 0; i < 100 && shadowOf(manager).size() == 0; i++) Thread.sleep(50);
        for (android.app.Notification n : shadowOf(manager).getAllNotifications()) {
            System.out.println("START: notification: " + n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)
                    + " / " + n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
        }
    }

    /** Saves the current screen and the dialogs shown since, then opens the activity it started, if any. */
    private Activity follow(Activity activity) throws Exception {
        save(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
        saveNewDialogs();
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null && next.getComponent() == null && !photos.isEmpty() && java.util.Arrays.asList(
                android.provider.MediaStore.ACTION_PICK_IMAGES, Intent.ACTION_GET_CONTENT, Intent.ACTION_PICK,
                Intent.ACTION_OPEN_DOCUMENT).contains(next.getAction())) {
            // The system's photo picker: the user picks the photos given, in order.
            System.out.println("START: the photo picker returns " + photos.size() + " photos");
            android.content.ClipData clip = android.content.ClipData.newRawUri("", android.net.Uri.fromFile(photos.get(0)));
            for (File f : photos.subList(1, photos.size())) clip.addItem(new android.content.ClipData.Item(android.net.Uri.fromFile(f)));
            Intent picked = new Intent().setData(android.net.Uri.fromFile(photos.get(0)));
            picked.setClipData(clip);
            shadowOf(activity).receiveResult(next, Activity.RESULT_OK, picked);
            idle();
            return follow(activity);
        }
        while (next != null && next.getComponent() != null) {
            String name = next.getComponent().getClassName();
            System.out.println("START: " + activity.getClass().getSimpleName() + " opened " + name);
            Activity opener = activity;
            org.robolectric.shadows.ShadowActivity.IntentForResult sent = shadowOf(opener).getNextStartedActivityForResult();
            int requestCode = sent == null ? -1 : sent.requestCode;
            try {
                activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), next)
                        .setup().get();
            } catch (ClassNotFoundException e) {
                System.out.println("START: cannot open " + name + " yet: its class is not in the build");
                return activity;
            }
            if (requestCode >= 0) {
                openers.push(opener);
                requests.push(next);
            }
            idle();
            save(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
            saveNewDialogs();
            next = shadowOf(activity).getNextStartedActivity();
        }
        return activity;
    }

    /** Runs what the screen posted, giving background loads (downloads, decoding) time to answer. */
    private void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            Thread.sleep(200);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private final List<File> photos = new ArrayList<>();
    private final java.util.Set<Dialog> savedDialogs = new java.util.HashSet<>();

    /** Saves each dialog shown since the last look, also one shown only for a moment (a full-screen ad). */
    private void saveNewDialogs() throws Exception {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (!savedDialogs.add(d)) continue;
            // One closed before its window's first layout: its content is laid out here.
            View root = d.getWindow().getDecorView();
            if (!root.isAttachedToWindow()) {
                root = d.findViewById(android.R.id.content);
                android.util.DisplayMetrics m = d.getContext().getResources().getDisplayMetrics();
                root.measure(View.MeasureSpec.makeMeasureSpec(m.widthPixels, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(m.heightPixels, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, m.widthPixels, m.heightPixels);
            }
            save("dialog", root);
        }
    }

    private void save(String name, View root) throws Exception {
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        File file = new File(dir, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("START: screen saved: " + file.getAbsolutePath());
    }

    private static String findActivity(Application app, String simple) throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES);
        for (ActivityInfo a : info.activities) {
            if (a.name.endsWith("." + simple)) return a.name;
        }
        return simple;
    }

    private static List<String> missingComponents(Application app) throws Exception {
        List<String> missing = new ArrayList<>();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES);
        List<String> names = new ArrayList<>();
        for (ActivityInfo a : info.activities) names.add(a.name);
        if (info.services != null) for (android.content.pm.ServiceInfo s : info.services) names.add(s.name);
        for (String n : names) {
            try {
                Class.forName(n);
            } catch (ClassNotFoundException e) {
                missing.add(n);
            }
        }
        return missing;
    }
}
