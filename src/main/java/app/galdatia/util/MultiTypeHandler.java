/*
 * Routes a set of unrelated callbacks through one object: window-inset dispatch for a
 * CoordinatorLayout, cache files for network downloads, loader and fetcher factories with a stream
 * encoder, bitmap replacement for two editors, navigation after an ad completes, reflective
 * instance creation for Gson, child-bounds arithmetic, language selection and sticker JSON
 * parsing. Every instance holds just two final values, an integer kind and an untyped target. Each
 * interface method casts target to the type it needs, so the caller must build the handler with
 * the right target before calling the matching method. A mismatch fails with ClassCastException.
 * Any shared state lives in the target objects or in static fields of the activities and helpers
 * it touches.
 */
package app.galdatia.util;

import ads.loader.AdCompletionListener;
import ads.loader.AdManager;

import app.adapter.ExportClickListener;
import app.adapter.StickerAdapter;

import app.editor.actions.ImageUpdateRunnable;
import app.editor.actions.NeonActionClickListener;

import app.effects.BitmapHelper;
import app.editor.panels.EditorCallback;

import app.events.FlagResetTask;
import app.events.MainFilterClickListener;
import app.events.MainGalleryClickListener;
import app.events.MainStoragePermissionClickListener;
import app.events.StickerLoadCallback;

import app.library.MultiTask;

import app.tasks.CacheProvider;
import app.tasks.Job;
import app.tasks.JobFactory;
import app.tasks.JobPool;
import app.tasks.TaskRunner;

import app.ads.AppOpenManager;

import bufferpool.ByteArrayPool;

import consent.ConsentTask;

import factory.HolderFactory;

import imaging.BitmapCallback;

import insets.InsetsImpl;
import insets.MenuHost;
import insets.ViewHelper;
import insets.WindowInsetsWrapper;

import instances.Allocator;
import instances.InstanceFactory;

import listeners.ItemSelectListener;

import models.AssetFetcherFactory;
import models.CompositeLoader;
import models.Loader;
import models.LoaderConfig;
import models.LoaderFactory;
import models.Owner;
import models.ResourceModelLoader;
import models.UriFetcherFactory;
import models.UriModelLoader;

import network.JsonResponseListener;

import options.DataEncoder;
import options.RequestOptions;

import records.RecordAccess;

import recycler.BoundsCallback;
import recycler.ItemLayoutParams;
import recycler.ScrollListener;

import reflection.ReflectionUtils;

import streams.TaskLoader;

import text.LayoutUtils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bumptech.glide.load.data.DataFetcher;
import com.google.gson.JsonIOException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Objects;
import java.util.WeakHashMap;

import belnonor.galdatia.Collage.Activity.Activity_GalleryPhoto;
import belnonor.galdatia.Collage.ModelClass.Model_Sticker;
import belnonor.galdatia.FreeStyle.Activity.Creation_Activity;
import belnonor.galdatia.FreeStyle.Activity.FreePhotoActivity;
import belnonor.galdatia.FreeStyle.Activity.LanguageActivity;
import belnonor.galdatia.FreeStyle.Activity.MainActivity;
import belnonor.galdatia.FreeStyle.Activity.SaveImageActivity;
import belnonor.galdatia.FreeStyle.ModelClass.LanguageModel;
import belnonor.galdatia.PhotoEditor.Activity.Activity_BackgroundChanger;
import belnonor.galdatia.PhotoEditor.Activity.Activity_BlurEditor;
import belnonor.galdatia.PhotoEditor.Activity.Activity_DripEditor;
import belnonor.galdatia.PhotoEditor.Activity.Activity_ErasePhoto;
import belnonor.galdatia.PhotoEditor.Activity.Activity_PhotoEditor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Methods that serve several kinds (createLoader, processBitmap, onComplete2, createInstance)
 * switch on kind to choose both the cast and the action. The other methods ignore kind and rely on
 * target alone.
 */
public final class MultiTypeHandler implements HolderFactory, MenuHost, BoundsCallback, JsonResponseListener, ItemSelectListener, AdCompletionListener, LoaderFactory, AssetFetcherFactory, DataEncoder, UriFetcherFactory, InstanceFactory, BitmapCallback, EditorCallback {
    // Selects which of the shared behaviours this instance performs on the target.
    public final int kind;
    /**
     * Set once by a constructor and never replaced; its runtime type must match the cast in
     * whichever method is called, for example a ByteArrayPool for encode or a ConsentTask for the
     * cache-file methods.
     */
    public final Object target;

    /**
     * Builds its own target instead of taking one: kind 16 gets a LoaderConfig(7), kind 21 gets a
     * MultiTask(17), and any other kind gets an empty ArrayDeque. For example, new
     * MultiTypeHandler(16).createLoader(owner) returns a CompositeLoader over that LoaderConfig,
     * while kind 21 falls to createLoader's last branch and wraps the MultiTask in a TaskLoader.
     */
    public MultiTypeHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 16:
                this.target = new LoaderConfig(7);
                return;
            case 21:
                this.target = new MultiTask(17);
                return;
            default:
                this.target = new ArrayDeque<>();
                return;
        }
    }

    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        // Insets equal to the last stored ones end the call here, so the draw flag, the children
        // and the layout pass are left untouched.
        if (Objects.equals(coordinatorLayout.getLastWindowInsets(), insets)) {
            return insets;
        }
        // CoordinatorLayout stores the insets and its status-bar flag in private fields when its
        // own listener runs; only the getter above is public.
        boolean willNotDraw = false;
        // The layout skips drawing only when there is no top inset and no background, for example
        // a top inset of 0 with a null background; a top inset above 0 or any background keeps it
        // drawing.
        boolean hasTopInset = insets.getTopInset() > 0;
        if (!hasTopInset && coordinatorLayout.getBackground() == null) {
            willNotDraw = true;
        }
        coordinatorLayout.setWillNotDraw(willNotDraw);
        InsetsImpl insetsImpl = insets.impl;
        // Children are offered the insets only while the incoming insets are still unconsumed.
        if (!insetsImpl.isConsumed()) {
            int childCount = coordinatorLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                WeakHashMap viewMap = ViewHelper.viewMap;
                View childAt = coordinatorLayout.getChildAt(i);
                CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) childAt.getLayoutParams()).getBehavior();
                // Each child that fits system windows and has a behavior gives the insets to that
                // behavior. The loop stops as soon as one has consumed them.
                if (childAt.getFitsSystemWindows() && behavior != null && behavior.onApplyWindowInsets(coordinatorLayout, childAt, insets).isConsumed()) {
                    break;
                }
            }
        }
        // A new layout pass is requested whenever the insets differ from the stored ones, so
        // children can measure again against them; the same insets object is returned unchanged.
        coordinatorLayout.requestLayout();
        return insets;
    }

    /**
     * Probes the cache directory for JSON, then ZIP, then GZIP names built with temporary set to
     * false, and returns the first file that exists or null when none does. Files still carrying a
     * temporary name are never matched. Each probe calls getNetworkCacheDir again, which may
     * create the directory.
     */
    public File findCachedFile(String url) {
        File jsonFile = new File(getNetworkCacheDir(), cacheFileName(url, CacheFileType.JSON, false));
        if (jsonFile.exists()) {
            return jsonFile;
        }
        File zipFile = new File(getNetworkCacheDir(), cacheFileName(url, CacheFileType.ZIP, false));
        if (zipFile.exists()) {
            return zipFile;
        }
        File gzipFile = new File(getNetworkCacheDir(), cacheFileName(url, CacheFileType.GZIP, false));
        if (gzipFile.exists()) {
            return gzipFile;
        }
        return null;
    }

    /**
     * Target must be a StickerLoadCallback whose activity is the MainActivity. The permission
     * result itself comes back to that activity under collageRequestCode; this method either shows
     * the ad or asks for permissions.
     */
    public void requestStoragePermissions() {
        String[] legacyPermissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        String[] mediaPermissions = {"android.permission.READ_MEDIA_IMAGES", "android.permission.POST_NOTIFICATIONS"};
        int sdkInt = Build.VERSION.SDK_INT;
        StickerLoadCallback callback = (StickerLoadCallback) this.target;
        // On API 33 and above, only READ_MEDIA_IMAGES is checked before the ad is shown, but a
        // request asks for both it and POST_NOTIFICATIONS.
        if (sdkInt >= 33) {
            MainActivity mainActivity = callback.activity;
            ArrayList itemList = MainActivity.selectedImages;
            if (mainActivity.hasPermissions(new String[]{mediaPermissions[0]})) {
                AdManager.show(callback.activity, AdManager.adCache, new FlagResetTask(this, 0));
            } else {
                MainActivity requestingActivity = callback.activity;
                requestingActivity.requestPermissions(mediaPermissions, requestingActivity.collageRequestCode);
            }
        } else {
            MainActivity mainActivity = callback.activity;
            ArrayList itemList = MainActivity.selectedImages;
            // Below API 33, both legacy storage permissions must be held. On API 29 and lower, the
            // ad's completion handler is a kind-10 MultiTypeHandler wrapping this one, whose
            // onComplete2 opens the gallery picker; on API 30 to 32, a FlagResetTask runs instead.
            if (mainActivity.hasPermissions(legacyPermissions)) {
                if (sdkInt <= 29) {
                    AdManager.show(callback.activity, AdManager.adCache, new MultiTypeHandler(this, 10));
                } else {
                    AdManager.show(callback.activity, AdManager.adCache, new FlagResetTask(this, 1));
                }
            } else {
                MainActivity requestingActivity = callback.activity;
                requestingActivity.requestPermissions(legacyPermissions, requestingActivity.collageRequestCode);
            }
        }
    }

    /**
     * Target must be a ConsentTask whose context field holds a Context. The directory sits under
     * that context's cache directory, so the system may clear it.
     */
    public File getNetworkCacheDir() {
        ConsentTask consentTask = (ConsentTask) this.target;
        consentTask.getClass();
        File file = new File(((Context) consentTask.context).getCacheDir(), "lottie_network_cache");
        // A plain file with the directory's name is deleted first, because mkdirs cannot create a
        // directory over an existing file.
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    @Override
    public Loader createLoader(Owner owner) {
        // Kind 15 gives a ResourceModelLoader over the AssetManager target, kind 16 a
        // CompositeLoader, kind 17 a ResourceModelLoader over the Resources target, and kind 19 a
        // UriModelLoader. Any other kind, including 21, is treated as wrapping a MultiTask.
        int i = this.kind;
        if (i != 15) {
            if (i != 16) {
                if (i == 17) {
                    // The resource loader is given a Uri to InputStream loader from the owner,
                    // which it wraps.
                    Loader uriLoader = owner.build(Uri.class, InputStream.class);
                    return new ResourceModelLoader((Resources) this.target, uriLoader);
                } else if (i == 19) {
                    return new UriModelLoader(this);
                } else {
                    return new TaskLoader((MultiTask) this.target);
                }
            }
            return new CompositeLoader((LoaderConfig) this.target, 1);
        }
        return new ResourceModelLoader(0, (AssetManager) this.target, this);
    }

    @Override
    public boolean encode(Object data, File file, RequestOptions requestOptions) {
        // Copies the whole stream into the file through a 64 KiB buffer borrowed from the
        // ByteArrayPool target. The result is true when the copy and close finish and false on an
        // IOException. The input stream is not closed here, so it stays with the caller.
        InputStream inputStream = (InputStream) data;
        ByteArrayPool arrayPool = (ByteArrayPool) this.target;
        byte[] buffer = (byte[]) arrayPool.get(65536, byte[].class);
        OutputStream outputStream = null;
        boolean success;
        try {
            try {
                outputStream = new FileOutputStream(file);
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }
                outputStream.close();
                success = true;
            } catch (IOException e) {
                Log.isLoggable("StreamEncoder", Log.DEBUG);
                success = false;
            }
        } catch (Throwable t) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            arrayPool.put(buffer);
            throw t;
        }
        // On the normal path the stream was already closed inside the try; a second close raises
        // nothing that matters, and its exception is ignored either way.
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException ignored) {
            }
        }
        // The buffer goes back to the pool on every non-throwing path so later encodes can reuse
        // it.
        arrayPool.put(buffer);
        return success;
    }

    @Override
    public void processBitmap(Bitmap bitmap) {
        // Kind 25 writes into an Activity_BackgroundChanger, and any other kind writes into an
        // Activity_DripEditor. Both follow the same steps and then post a TaskRunner to the UI
        // thread, kind 8 or kind 11, to show the result.
        switch (this.kind) {
            case 25:
                Activity_BackgroundChanger backgroundChanger = (Activity_BackgroundChanger) this.target;
                Bitmap workingBitmap = backgroundChanger.workingBitmap;
                workingBitmap.getWidth();
                workingBitmap.getHeight();
                int width = backgroundChanger.workingBitmap.getWidth();
                int height = backgroundChanger.workingBitmap.getHeight();
                int[] pixels = new int[width * height];
                backgroundChanger.workingBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                // The mask is the size of the working bitmap and is filled with zero pixels, which
                // are fully transparent in ARGB_8888. For an 800 by 600 image, that is 480000
                // ints.
                int[] emptyPixels = new int[width * height];
                Bitmap maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                maskBitmap.setPixels(emptyPixels, 0, width, 0, 0, width, height);
                backgroundChanger.currentBitmap = BitmapHelper.applyMaskScaled(backgroundChanger.workingBitmap, maskBitmap, width, height);
                // Only the width and height of the masked bitmap are kept: the incoming bitmap is
                // scaled to that size without filtering and becomes currentBitmap.
                backgroundChanger.currentBitmap = Bitmap.createScaledBitmap(bitmap, backgroundChanger.currentBitmap.getWidth(), backgroundChanger.currentBitmap.getHeight(), false);
                backgroundChanger.runOnUiThread(new TaskRunner(this, 8));
                return;
            default:
                Activity_DripEditor dripEditor = (Activity_DripEditor) this.target;
                Bitmap scaledBitmap = dripEditor.scaledBitmap;
                scaledBitmap.getWidth();
                scaledBitmap.getHeight();
                int dripWidth = dripEditor.scaledBitmap.getWidth();
                int dripHeight = dripEditor.scaledBitmap.getHeight();
                int[] dripPixels = new int[dripWidth * dripHeight];
                dripEditor.scaledBitmap.getPixels(dripPixels, 0, dripWidth, 0, 0, dripWidth, dripHeight);
                int[] emptyDripPixels = new int[dripWidth * dripHeight];
                Bitmap dripMaskBitmap = Bitmap.createBitmap(dripWidth, dripHeight, Bitmap.Config.ARGB_8888);
                dripMaskBitmap.setPixels(emptyDripPixels, 0, dripWidth, 0, 0, dripWidth, dripHeight);
                dripEditor.editedBitmap = BitmapHelper.applyMaskScaled(dripEditor.scaledBitmap, dripMaskBitmap, dripWidth, dripHeight);
                // The incoming bitmap is scaled to the masked bitmap's size without filtering and
                // becomes editedBitmap, replacing the masked result.
                dripEditor.editedBitmap = Bitmap.createScaledBitmap(bitmap, dripEditor.editedBitmap.getWidth(), dripEditor.editedBitmap.getHeight(), false);
                dripEditor.runOnUiThread(new TaskRunner(this, 11));
                return;
        }
    }

    @Override
    public void onComplete2() {
        // Runs once an ad has completed; kind decides which screen opens next and what target is.
        switch (this.kind) {
            // Target here is the handler built in requestStoragePermissions, so its own target is
            // the StickerLoadCallback. The gallery opens for a collage with an Image_Count of 15.
            case 10:
                MultiTypeHandler permissionHandler = (MultiTypeHandler) this.target;
                MainActivity permissionActivity = ((StickerLoadCallback) permissionHandler.target).activity;
                Intent intent = new Intent(permissionActivity, Activity_GalleryPhoto.class);
                intent.putExtra("Image_Count", 15);
                intent.putExtra("activity_found", "collage_view");
                ((StickerLoadCallback) permissionHandler.target).activity.startActivity(intent);
                return;
            // Same gallery launch as kind 10, but the MainActivity is reached through a
            // MainStoragePermissionClickListener.
            case 12:
                MainStoragePermissionClickListener mainStoragePermissionClickListener = (MainStoragePermissionClickListener) this.target;
                Intent intent2 = new Intent(mainStoragePermissionClickListener.activity, Activity_GalleryPhoto.class);
                intent2.putExtra("Image_Count", 15);
                intent2.putExtra("activity_found", "collage_view");
                mainStoragePermissionClickListener.activity.startActivity(intent2);
                return;
            // Hands a PickMediaRequest to the main activity's photoLauncher, then sets adsEnabled
            // to false on the AppOpenManager instance.
            case 13:
                f.ResultLauncher eventBus = ((MainGalleryClickListener) this.target).activity.photoLauncher;
                g.ImagesOnly action = g.ImagesOnly.a;
                f.PickMediaRequest event = new f.PickMediaRequest();
                event.a = action;
                eventBus.a(event);
                AppOpenManager.getInstance().adsEnabled = false;
                return;
            case 14:
                MainFilterClickListener mainFilterClickListener = (MainFilterClickListener) this.target;
                Intent intent3 = new Intent(mainFilterClickListener.activity, Creation_Activity.class);
                mainFilterClickListener.activity.startActivity(intent3);
                return;
            // The path comes from the File at the listener's index in the holder's txtHeader list,
            // so that index must be valid for the list.
            case 20:
                ExportClickListener exportClickListener = (ExportClickListener) this.target;
                Intent intent4 = new Intent((Creation_Activity) exportClickListener.holder.adapter, SaveImageActivity.class);
                intent4.putExtra("img_path", ((File) ((ArrayList) exportClickListener.holder.txtHeader).get(exportClickListener.index)).getPath());
                ((Creation_Activity) exportClickListener.holder.adapter).startActivity(intent4);
                return;
            // The bitmap is passed through the static Activity_ErasePhoto.cachedBitmap rather than
            // the intent, so it must be set before the activity starts. Results come back under
            // request code 1024.
            case 28:
                NeonActionClickListener neonActionClickListener = (NeonActionClickListener) this.target;
                Activity_ErasePhoto.cachedBitmap = neonActionClickListener.editor.currentBitmap;
                Intent intent5 = new Intent(neonActionClickListener.editor, Activity_ErasePhoto.class);
                intent5.putExtra("openFrom", "openFromNeon");
                neonActionClickListener.editor.startActivityForResult(intent5, 1024);
                return;
            // Same static handoff as kind 28, through BitmapHelper.previewBitmap, before the blur
            // editor starts with request code 900. The transition override follows the start call
            // so it applies to that launch.
            default:
                BitmapHelper.previewBitmap = Activity_PhotoEditor.editorView.getCurrentBitmap();
                Activity_PhotoEditor activity_PhotoEditor = (Activity_PhotoEditor) this.target;
                activity_PhotoEditor.startActivityForResult(new Intent(activity_PhotoEditor, Activity_BlurEditor.class), 900);
                activity_PhotoEditor.overridePendingTransition(belnonor.galdatia.R.anim.transition_enter, belnonor.galdatia.R.anim.transition_exit);
                return;
        }
    }

    @Override
    public DataFetcher createAssetFetcher(AssetManager assetManager, String path) {
        // Builds a fresh fetcher for each asset path; nothing is cached between calls.
        return new com.bumptech.glide.load.data.AssetStreamFetcher(assetManager, path, 0);
    }

    @Override
    public Object createHolder() {
        // Target must be a JobFactory; each call builds a new Job from the factory's cache
        // provider and pool.
        JobFactory jobFactory = (JobFactory) this.target;
        return new Job((CacheProvider) jobFactory.cacheProvider, (JobPool) jobFactory.pool);
    }

    @Override
    public DataFetcher createUriFetcher(Uri uri) {
        // Target must be a ContentResolver, and each Uri gets its own fetcher.
        return new com.bumptech.glide.load.data.ContentUriStreamFetcher((ContentResolver) this.target, uri, 1);
    }

    // Names that would be too long are replaced by the MD5 hex digest of the key.
    public static String cacheFileName(String key, CacheFileType cacheFileType, boolean temporary) {
        String extension = cacheFileType.extension;
        if (temporary) {
            // Temporary names differ from final ones by a .temp part, so findCachedFile, which
            // asks for non-temporary names, never returns a half-written download.
            extension = LayoutUtils.prefix(".temp", extension);
        }
        String name = key.replaceAll("\\W+", "");
        // With the 13-character "lottie_cache_" prefix, the name part plus extension stays within
        // 242 characters, so the full file name is at most 255 characters.
        int maxLength = 242 - extension.length();
        if (name.length() > maxLength) {
            MessageDigest messageDigest;
            try {
                messageDigest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                // If MD5 is unavailable, the cleaned key is cut to the allowed length instead of
                // hashed.
                name = name.substring(0, maxLength);
                return LayoutUtils.concat("lottie_cache_", name, extension);
            }
            byte[] digest = messageDigest.digest(name.getBytes());
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                // Each byte of the 16-byte digest becomes two lowercase hex digits, with negative
                // bytes formatted as unsigned, so the hashed name is always 32 characters.
                sb.append(String.format("%02x", Byte.valueOf(digest[i])));
            }
            name = sb.toString();
        }
        return LayoutUtils.concat("lottie_cache_", name, extension);
    }

    @Override
    public int computeLeft(View view) {
        // Target must be a ScrollListener. The left bound steps out past the left decoration and
        // the left margin; for example, a left of 100, a decoration of 8 and a margin of 4 give
        // 88.
        ItemLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        ((ScrollListener) this.target).getClass();
        return (view.getLeft() - ((ScrollListener) this.target).getLeftDecorationWidth(view)) - ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin;
    }

    @Override
    public int computeRight(View view) {
        // The right bound mirrors computeLeft outward: a right of 300, a decoration of 8 and a
        // margin of 4 give 312.
        ItemLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        ((ScrollListener) this.target).getClass();
        return view.getRight() + ((ScrollListener) this.target).getRightDecorationWidth(view) + ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin;
    }

    @Override
    public Object createInstance() {
        // Each kind reads target as a different reflective object: a Class for 22, a Type for 23,
        // and a Constructor for every other kind.
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 22:
                Class cls = (Class) obj;
                try {
                    // Any failure from the allocator is wrapped in a RuntimeException whose
                    // message names the class and the usual ways to register a creator.
                    return Allocator.INSTANCE.newInstance(cls);
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
                }
            case 23:
                Type type = (Type) obj;
                // Only a parameterized type whose first argument is a concrete Class can name the
                // enum key. EnumMap<Color, String> yields Color.class, while a raw EnumMap or a
                // type-variable key throws JsonIOException.
                if (type instanceof ParameterizedType) {
                    Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (keyType instanceof Class) {
                        return new EnumMap((Class) keyType);
                    }
                    throw new JsonIOException("Invalid EnumMap type: " + type.toString());
                }
                throw new JsonIOException("Invalid EnumMap type: " + type.toString());
            default:
                Constructor constructor = (Constructor) obj;
                try {
                    // A null argument array means a call with no arguments, so the constructor
                    // must take none.
                    return constructor.newInstance(null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtils.constructorToString(constructor) + "' with no args", e);
                } catch (InvocationTargetException e) {
                    // The constructor's own exception is unwrapped and becomes the cause, so
                    // callers see what the constructor threw.
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtils.constructorToString(constructor) + "' with no args", e.getCause());
                } catch (IllegalAccessException e) {
                    RecordAccess recordAccess = ReflectionUtils.recordAccess;
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
                }
        }
    }

    @Override
    public View getChildAt(int i) {
        return ((ScrollListener) this.target).getChildAt(i);
    }

    @Override
    public int getChildCount() {
        return ((ScrollListener) this.target).getPaddingLeft();
    }

    @Override
    public int getScrollRange() {
        ScrollListener scrollListener = (ScrollListener) this.target;
        // Returns the x position where the content area ends: a width of 1080 with a right padding
        // of 32 gives 1048.
        return scrollListener.getWidth() - scrollListener.getPaddingRight();
    }

    @Override
    public void selectLanguage(int i) {
        // Target must be a LanguageActivity, and i must be a valid index into its languageList.
        // The chosen code is written to prefsEditor under the key "PicMix_Language".
        LanguageActivity activity = (LanguageActivity) this.target;
        String language_code = ((LanguageModel) activity.languageList.get(i)).getLanguage_code();
        activity.prefsEditor.putString("PicMix_Language", language_code);
        activity.prefs.getBoolean("checkkk", false);
    }

    @Override
    public void loadStickers(String response) {
        FreePhotoActivity freePhotoActivity = (FreePhotoActivity) this.target;
        // The list is cleared first, so each response replaces the earlier stickers instead of
        // adding to them.
        freePhotoActivity.photoList.clear();
        try {
            // The response must be a JSON array of objects that each carry id, thumb and url
            // strings. A missing key or malformed text throws, which jumps to the catch with only
            // the earlier entries added and no adapter set.
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Model_Sticker model_Sticker = new Model_Sticker();
                model_Sticker.id = jsonObject.getString("id");
                model_Sticker.banner = jsonObject.getString("thumb");
                model_Sticker.link = jsonObject.getString("url");
                // The list is declared for images but here carries the sticker entries the adapter
                // reads.
                ((ArrayList) freePhotoActivity.photoList).add(model_Sticker);
            }
            ImageView imageView = freePhotoActivity.saveButton;
            ArrayList arrayList = freePhotoActivity.photoList;
            StickerAdapter stickerAdapter = new StickerAdapter();
            // The new adapter starts with no selection (-1) and holds the same list object as
            // photoList, not a copy.
            stickerAdapter.selectedPosition = -1;
            stickerAdapter.activity = freePhotoActivity;
            stickerAdapter.stickers = arrayList;
            stickerAdapter.preview = imageView;
            freePhotoActivity.toolsList.setAdapter(stickerAdapter);
        } catch (Exception e) {
            // Parse failures are logged rather than rethrown, so the activity keeps whatever
            // adapter it had before.
            Log.e("MultiTypeHandler", "Failed to parse sticker response", e);
            freePhotoActivity.photoList.size();
        }
        freePhotoActivity.photoList.size();
    }

    /**
     * Target must be an Activity_ErasePhoto. Either branch posts the same update for applyButton
     * with the passed flag to the UI thread, so enabled alone decides the result and i is not
     * read.
     */
    public void updateEraseImageIcon(int i, boolean enabled) {
        if (enabled) {
            Activity_ErasePhoto activity_ErasePhoto = (Activity_ErasePhoto) this.target;
            ImageView imageView = activity_ErasePhoto.applyButton;
            activity_ErasePhoto.runOnUiThread(new ImageUpdateRunnable(imageView, 2131165966, enabled));
            return;
        }
        Activity_ErasePhoto erasePhoto = (Activity_ErasePhoto) this.target;
        ImageView applyButton = erasePhoto.applyButton;
        erasePhoto.runOnUiThread(new ImageUpdateRunnable(applyButton, 2131165966, enabled));
    }

    /**
     * Works like updateEraseImageIcon but updates saveButton with its own drawable, and i is
     * likewise not read.
     */
    public void updateEraseNeonIcon(int i, boolean enabled) {
        if (enabled) {
            Activity_ErasePhoto activity_ErasePhoto = (Activity_ErasePhoto) this.target;
            ImageView imageView = activity_ErasePhoto.saveButton;
            activity_ErasePhoto.runOnUiThread(new ImageUpdateRunnable(imageView, 2131165983, enabled));
            return;
        }
        Activity_ErasePhoto erasePhoto = (Activity_ErasePhoto) this.target;
        ImageView saveButton = erasePhoto.saveButton;
        erasePhoto.runOnUiThread(new ImageUpdateRunnable(saveButton, 2131165983, enabled));
    }

    /**
     * The field is made accessible when the handler is built, so later reflective reads and writes
     * can reach it even if it is private. That call can throw if the runtime denies access.
     */
    public MultiTypeHandler(Field field) {
        this.kind = 7;
        this.target = field;
        field.setAccessible(true);
    }

    /**
     * General constructor: the caller takes on matching target's type to the methods it will call
     * for this kind.
     */
    public MultiTypeHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Streams the download into a file with a temporary name, so findCachedFile cannot return it
     * while it is incomplete. The returned file still carries that temporary name.
     */
    public File writeToCacheFile(String key, InputStream inputStream, CacheFileType cacheFileType) throws IOException {
        String fileName = cacheFileName(key, cacheFileType, true);
        File file = new File(getNetworkCacheDir(), fileName);
        try {
            // The output stream is closed in the inner finally and the input stream in the outer
            // one. Both are released even when the write or the file open fails, and the
            // IOException still reaches the caller.
            OutputStream fileOutputStream = new FileOutputStream(file);
            try {
                // A 1 KiB buffer is copied until read returns -1; flush runs before close so every
                // buffered byte reaches the file.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
        } finally {
            inputStream.close();
        }
        return file;
    }
}
