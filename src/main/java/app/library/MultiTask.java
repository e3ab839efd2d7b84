/*
 * Implements many unrelated callback interfaces in one class, with each instance wrapping a single
 * target object. The int type is set at construction; the int constructors use it to choose an
 * initial target, and onAdCompleted uses it to choose which screen to open. Every other method
 * casts target to the class it needs, so an instance should only receive the calls that match the
 * object it was built around. The methods fall into groups: reading bytes from an InputStream,
 * reading session settings from a metadata Bundle, measuring bounds for a scrolling list, updating
 * the sticker download card, and opening screens after an ad finishes.
 */
package app.library;

import android.content.pm.PackageManager;
import kotlin.coroutines.Continuation;
import profile.ResultCallback;

import tasks.Job;
import tasks.JobListener;
import tasks.JobPool;
import tasks.ScaleHandler;
import app.tasks.TaskRunner;

import layout.BoundsCallback;
import recycler.ItemLayoutParams;
import recycler.ScrollListener;

import sessions.CompleteListener;
import sessions.ConsentTask;
import sessions.SessionEvent;

import app.events.DispatchRunnable;
import app.events.MainFilterClickListener;
import app.events.MainGalleryClickListener;
import app.events.MainPermissionClickListener;
import app.events.PermissionClickListener;
import app.events.ShareClick;
import app.events.ShowAdClickListener;

import models.ResourceModelLoader;
import models.AssetFetcherFactory;
import models.Loader;
import loaders.LoaderCache;
import models.LoaderFactory;
import models.Owner;

import dispatch.MenuHost;

import app.session2.SessionConfigSource;

import app.adapter.StickerDownloadClickListener;
import app.adapter.StickerPackViewHolder;
import app.adapter.StickerPackAdapter;

import decoder.ByteReader;
import decoder.EndOfFileException;

import construct.InstanceConstructor;

import app.editor.actions.BackgroundChangerPermissionListener;
import app.editor.actions.DripActionClickListener;
import app.editor.actions.PhotoEditorTask;

import effects.BitmapCallback;
import app.effects.BitmapHelper;

import kotlin.Unit;


import ads.loader.AdCompletionListener;

import app.ads.AppOpenManager;

import app.galdatia.util.ActivityTask;

import selection.ItemSelectListener;

import touch.OnTouchListener;

import pools.ObjectFactory;

import inject.InstanceProvider;

import deferred.DeferredProvider;

import download.DownloadListener;

import transport.Encoding;
import transport.Priority;
import transport.TransportEvent;
import transport.TransportFactory;

import scheduling.ConfigValue;
import scheduling.Flag;
import scheduling.SchedulerConfig;

import time.Clock;
import time.Clocks;

import f.PickMediaRequest;
import f.ResultLauncher;

import g.ImagesOnly;

import common.ServerConfig;

import holders.EngineArgs;

import executor.TaskExecutor;

import units.Durations;

import j6.TimeSpan;
import kotlin.time.DurationUnit;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.StringAppender;
import androidx.profileinstaller.ProfileInstallReceiver;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import belnonor.galdatia.R;
import belnonor.galdatia.Collage.Activity.Activity_GalleryPhoto;
import belnonor.galdatia.FreeStyle.Activity.AlbumSelectActivity;
import belnonor.galdatia.FreeStyle.Activity.Creation_Activity;
import belnonor.galdatia.FreeStyle.Activity.ImageSelectActivity;
import belnonor.galdatia.FreeStyle.Activity.MainActivity;
import belnonor.galdatia.FreeStyle.ModelClass.Image;
import belnonor.galdatia.PhotoEditor.Activity.Activity_BackgroundChanger;
import belnonor.galdatia.PhotoEditor.Activity.Activity_ErasePhoto;
import belnonor.galdatia.PhotoEditor.Activity.Activity_NeonPhotoEditor;
import belnonor.galdatia.PhotoEditor.Activity.Activity_PhotoEditor;
import belnonor.galdatia.PhotoEditor.Activity.Activity_SplashEffect;

/**
 * Shared implementation of several callbacks; {@link #type} selects the behaviour and
 * {@link #target} holds the wrapped object.
 */
public final class MultiTask implements ResultCallback, ObjectFactory, BoundsCallback, ItemSelectListener, AdCompletionListener, LoaderFactory, AssetFetcherFactory, SessionConfigSource, OnTouchListener, ByteReader, InstanceConstructor, InstanceProvider, BitmapCallback, DownloadListener {
    public volatile static MultiTask cachedInstance=null;
    /**
     * Fixed at construction; onAdCompleted and the two int-based constructors branch on this
     * value.
     */
    public final int type;

    /**
     * Methods cast this to the class they expect, so a call that does not match the wrapped object
     * fails with ClassCastException.
     */
    public Object target;

    /**
     * Returns Unit at once without suspending, so there are no settings to refresh.
     */
    @Override
    public Object updateSettings(Continuation continuation) {
        return Unit.INSTANCE;
    }


    @Override
    public void deleteTempFiles() {
        // Sets the card back to its not-downloaded state and then removes the adapter's cache and
        // pack directories, but only if each one exists.
        StickerPackAdapter adapter = ((StickerDownloadClickListener) this.target).adapter;
        ((StickerDownloadClickListener) this.target).rvid.progressBar.setVisibility(View.GONE);
        ((StickerDownloadClickListener) this.target).rvid.notDownloadedCard.setVisibility(View.VISIBLE);
        if (adapter.cacheDir.exists()) adapter.cacheDir.delete();
        if (adapter.packDir.exists()) adapter.packDir.delete();
    }

    @Override
    public void setResult(int i, Serializable serializable) {
        // For codes 6, 7 and 8 the payload is cast to Throwable, so a payload of any other type
        // throws ClassCastException before the code is forwarded.
        if (i == 6 || i == 7 || i == 8) {
            Throwable error = (Throwable) serializable;
        }
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    @Override
    public int getParentEnd() {
        // Gives the bottom edge of the content area; for example, a height of 800 with bottom
        // padding 16 gives 784.
        return ((ScrollListener)target).getHeight()-((ScrollListener)target).getPaddingBottom();
    }

    @Override
    public void showContent(int i) {
        ((StickerDownloadClickListener) this.target).rvid.progressBar.setVisibility(View.VISIBLE);
        ((StickerDownloadClickListener) this.target).rvid.notDownloadedCard.setVisibility(View.GONE);
    }


    @Override
    public Boolean getSessionEnabled() {
        // Returns null instead of false when the key is missing, so a caller can tell an unset
        // value from an explicit false.
        if (((Bundle) this.target).containsKey("firebase_sessions_enabled")) {
            return Boolean.valueOf(((Bundle) this.target).getBoolean("firebase_sessions_enabled"));
        }
        return null;
    }


    @Override
    public Double getSamplingRate() {
        // As with getSessionEnabled, a missing key gives null rather than a default rate.
        if (((Bundle) this.target).containsKey("firebase_sessions_sampling_rate")) {
            return Double.valueOf(((Bundle) this.target).getDouble("firebase_sessions_sampling_rate"));
        }
        return null;
    }

    @Override
    public Object get() {
        // The clock comes from the wrapped provider each time, so every call builds a new
        // SchedulerConfig.
        Clock clock = (Clock) ((InstanceProvider) this.target).get();
        HashMap configs = new HashMap();
        Set defaultFlags = Collections.emptySet();
        if (defaultFlags == null) {
            throw new NullPointerException("Null flags");
        }
        Long defaultDelta = 30000L;
        Long defaultMaxDelay = 86400000L;
        // Each priority gets a delta, a maximum delay and a set of flags: DEFAULT uses 30000 and
        // 86400000 with no flags.
        configs.put(Priority.DEFAULT, new ConfigValue(defaultDelta, defaultMaxDelay, defaultFlags));
        Set highestFlags = Collections.emptySet();
        if (highestFlags == null) {
            throw new NullPointerException("Null flags");
        }
        Long highestDelta = 1000L;
        Long highestMaxDelay = 86400000L;
        // HIGHEST uses a much shorter delta of 1000 with the same maximum delay.
        configs.put(Priority.HIGHEST, new ConfigValue(highestDelta, highestMaxDelay, highestFlags));
        if ((Set) Collections.emptySet() == null) {
            throw new NullPointerException("Null flags");
        }
        Long veryLowDelta = 86400000L;
        Long veryLowMaxDelay = 86400000L;
        Flag[] idleFlags = {Flag.DEVICE_IDLE};
        // VERY_LOW is the only entry with a flag; it uses DEVICE_IDLE, and both its delta and
        // maximum delay are 86400000.
        Set veryLowFlags = Collections.unmodifiableSet(new HashSet(Arrays.asList(idleFlags)));
        if (veryLowFlags == null) {
            throw new NullPointerException("Null flags");
        }
        configs.put(Priority.VERY_LOW, new ConfigValue(veryLowDelta, veryLowMaxDelay, veryLowFlags));
        if (clock != null) {
            Set keySet = configs.keySet();
            // The config is returned only when the map has at least as many keys as Priority has
            // constants, so adding a new priority without adding an entry here fails with
            // IllegalStateException.
            if (keySet.size() >= Priority.values().length) {
                new HashMap();
                return new SchedulerConfig(clock, configs);
            }
            throw new IllegalStateException("Not all priorities have been configured");
        }
        // A provider that yields a null clock fails here, after the map has been built.
        throw new NullPointerException("missing required property: clock");
    }


    @Override
    public short readShort() throws IOException {
        // InputStream.read gives one byte from 0 to 255, or -1 at end of stream; the byte is
        // returned as a short, and end of stream throws EndOfFileException.
        int read = ((InputStream) this.target).read();
        if (read != -1) {
            return (short) read;
        }
        throw new EndOfFileException();
    }


    @Override
    public void applyNeonBitmap(Bitmap bitmap) {
        ((Activity_NeonPhotoEditor) this.target).originalBitmap.getWidth();
        ((Activity_NeonPhotoEditor) this.target).originalBitmap.getHeight();
        // The size is read from the editor's original bitmap, not from the bitmap passed in, so
        // the result keeps the original dimensions.
        int width = ((Activity_NeonPhotoEditor) this.target).originalBitmap.getWidth();
        int height= ((Activity_NeonPhotoEditor) this.target).originalBitmap.getHeight();
        int i = width * height;
        int [] pixels=new int[i];
        ((Activity_NeonPhotoEditor) this.target).originalBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Java fills new int arrays with zeros, so each pixel of the blank ARGB_8888 bitmap is 0,
        // which is fully transparent.
        int[] emptyPixels = new int[i];
        Bitmap blankBitmap= Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        blankBitmap.setPixels(emptyPixels, 0, width, 0, 0, width, height);
        ((Activity_NeonPhotoEditor)this.target).currentBitmap = BitmapHelper.applyMaskScaled( ((Activity_NeonPhotoEditor) this.target).originalBitmap, blankBitmap, width, height);
        ((Activity_NeonPhotoEditor)this.target).currentBitmap = Bitmap.createScaledBitmap( bitmap, ((Activity_NeonPhotoEditor) this.target).currentBitmap.getWidth(), ((Activity_NeonPhotoEditor) this.target).currentBitmap.getHeight(),false);
        ((Activity_NeonPhotoEditor) this.target).runOnUiThread(new TaskRunner(this, 16));
    }

    public MultiTask(Context context, int ii) {
        try {
            type = ii;
            switch (ii) {
                case 18:
                    // metaData is null when the app declares none. Bundle.EMPTY is used instead, so the
                    // session getters never see a null target.
                    Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                    // Type 18 turns this instance into a session settings source backed by the
                    // app's manifest metadata.
                    target = metaData == null ? Bundle.EMPTY : metaData;
                    return;
                default:
                    // Any other type wraps an ActivityTask built with code 13 from the same
                    // context.
                    target = new ActivityTask(context, 13);
                    return;
            }
        } catch (Throwable e) {
            // Lets the checked exception from getApplicationInfo escape, even though the
            // constructor does not declare it.
            throw rethrow(e);
        }
    }

    /**
     * Used when the caller already has the object that the chosen type's methods will cast target
     * to.
     */
    public MultiTask(Object original, int ii) {
        type=ii;
        target = original;
    }

    public MultiTask(int t) {
        type=t;
        switch(t)
        {
            // Type 23 wraps the default clock; type 17 wraps a LoaderCache created with 500L.
            case 23:
                target = Clocks.DEFAULT;
                break;
            case 17:
                target = new LoaderCache(500L);
                break;
            // Type 22 leaves target null, so the caller must set it before any method that casts
            // target is called.
            case 22:
                break;
            default:
                // Every other type starts with an empty HashSet; LibraryVersionInfo locks this set
                // and copies it to list extra library versions.
                target = new HashSet();
        }

    }

    @Override
    public Loader createLoader(Owner owner) {
        // Passes this instance as the asset fetcher factory, so the loader creates its fetchers
        // through createAssetFetcher; target must be an AssetManager, and owner is not read.
        return new ResourceModelLoader(0, (AssetManager) this.target, this);
    }

    @Override
    public int getChildStart(View view) {
        // Gives the top edge of a child, including its decoration and margin; for example, top
        // 120, decoration 8 and margin 4 give 108.
        return view.getTop()-((ScrollListener)target).getTopDecorationHeight(view) - ((ItemLayoutParams) view.getLayoutParams()).topMargin;
    }

    @Override
    public void processTempFiles() {
        StickerPackViewHolder stickerPackViewHolder = ((StickerDownloadClickListener) this.target).rvid;
        StickerPackAdapter adapter = ((StickerDownloadClickListener) this.target).adapter;
        // The card shows progress before extraction starts, so the user sees activity while the
        // zip is unpacked.
        stickerPackViewHolder.progressBar.setVisibility(View.VISIBLE);
        stickerPackViewHolder.notDownloadedCard.setVisibility(View.GONE);
        try {
            ((StickerDownloadClickListener) this.target).extractZip(new File(adapter.zipPath), adapter.cacheDir);
        } catch (Exception e) {
            // If extraction fails, the card goes back to not-downloaded, and the method returns
            // before any paths are recorded.
            e.printStackTrace();
            stickerPackViewHolder.progressBar.setVisibility(View.GONE);
            stickerPackViewHolder.downloadedCard.setVisibility(View.GONE);
            stickerPackViewHolder.notDownloadedCard.setVisibility(View.VISIBLE);
            return;
        }
        // cacheDir is replaced with filesDir/temp/<packName>/, and that directory is what gets
        // listed.
        adapter.cacheDir = new File(StringAppender.j(new StringBuilder().append(adapter.activity.getFilesDir().getAbsolutePath()).append("/temp/"), adapter.packName, "/"));
        adapter.cachedFiles = adapter.cacheDir.listFiles();
        // File.listFiles returns null when the path is not a readable directory, and in that case
        // no paths are added.
        if (adapter.cachedFiles != null) {
            try {
                for (int i = 0; i < adapter.cachedFiles.length; i++) {
                    // Adds the absolute path of each listed file to the shared
                    // ServerConfig.filePaths list.
                    ServerConfig.filePaths.add(adapter.cachedFiles[i].getAbsolutePath());
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    @Override
    public Object create() {
        EngineArgs args = (EngineArgs) this.target;
        TaskExecutor diskExecutor = (TaskExecutor) args.diskExecutor;
        JobListener jobListener = (JobListener) args.jobListener;
        ScaleHandler resourceListener = (ScaleHandler) args.resourceListener;
        TaskExecutor sourceExecutor = (TaskExecutor) args.sourceExecutor;
        TaskExecutor unlimitedExecutor = (TaskExecutor) args.unlimitedExecutor;
        TaskExecutor animationExecutor = (TaskExecutor) args.animationExecutor;
        JobPool pool = (JobPool) args.pool;
        // The constructor takes its arguments in a different order from the fields read above:
        // sourceExecutor comes second and the listeners come after all four executors.
        return new Job(diskExecutor, sourceExecutor, unlimitedExecutor, animationExecutor, jobListener, resourceListener, pool);
    }

    @Override
    public com.bumptech.glide.load.data.DataFetcher createAssetFetcher(AssetManager assetManager, String path) {
        // Does not use target, so any instance passed as a factory can create asset stream
        // fetchers.
        return new com.bumptech.glide.load.data.AssetStreamFetcher(assetManager, path, 1);
    }

    @Override
    public int readUnsignedShort() throws IOException {
        // Joins two bytes in big-endian order: reading 0x12 and then 0x34 gives 0x1234, which is
        // 4660.
        return readShort() << 8 | readShort();
    }

    @Override
    public TimeSpan getSessionRestartTimeout() {
        TimeSpan timeout;
        if (((Bundle) this.target).containsKey("firebase_sessions_sessions_restart_timeout")) {
            // The metadata value is a whole number of seconds; for example, 1800 becomes a
            // 1800-second duration, which is then wrapped in a TimeSpan.
            long value = Durations.toDuration(((Bundle) this.target).getInt("firebase_sessions_sessions_restart_timeout"), DurationUnit.SECONDS);
            timeout = new TimeSpan(value);
        } else {
            // A missing key gives null, so the caller's own default timeout applies.
            timeout = null;
        }
        return timeout;
    }

    @Override
    public void onAdCompleted() {
       switch (type) {
           case 10:
               ((ShowAdClickListener) this.target).activity.startActivity(new Intent(((ShowAdClickListener) this.target).activity, MainActivity.class));
               break;
           case 11:
               Intent intent = new Intent(((PermissionClickListener) this.target).activity, Activity_GalleryPhoto.class);
               // The gallery opens in collage mode and is passed an image count of 15.
               intent.putExtra("Image_Count", 15);
               intent.putExtra("activity_found", "collage_view");
               ((PermissionClickListener) this.target).activity.startActivity(intent);
               break;
           case 12:
               ResultLauncher photoLauncher = ((MainGalleryClickListener) this.target).activity.photoLauncher;
               ImagesOnly imageOnly = ImagesOnly.a;
               // Launches the photo picker limited to images through the activity's result
               // launcher.
               PickMediaRequest event = new PickMediaRequest();
               event.a = imageOnly;
               photoLauncher.a(event);
               // Clears the shared app-open ad flag after the picker has been launched.
               AppOpenManager.getInstance().adsEnabled = false;
               break;
           case 13:
               Intent intent2 = new Intent(((MainPermissionClickListener) this.target).activity, AlbumSelectActivity.class);
               intent2.putExtra("limit", true);
               ((MainPermissionClickListener) this.target).activity.startActivityForResult(intent2, 2000);
               break;
           case 14:
               ((MainFilterClickListener) this.target).activity.startActivity(new Intent(((MainFilterClickListener) this.target).activity, Creation_Activity.class));
               break;
           case 15:
               ((ShareClick) this.target).activity.startActivity(new Intent(((ShareClick) this.target).activity, MainActivity.class));
               break;
           case 24:
               // The bitmap is passed through a static field, so it must be assigned before the
               // eraser screen starts.
               Activity_ErasePhoto.cachedBitmap = ((BackgroundChangerPermissionListener) this.target).activity.workingBitmap;
               Intent intent3 = new Intent(((BackgroundChangerPermissionListener) this.target).activity, Activity_ErasePhoto.class);
               intent3.putExtra("openFrom", "openFromBG");
               ((BackgroundChangerPermissionListener) this.target).activity.startActivityForResult(intent3, 1024);
               break;
           case 25:
               // Works like type 24, but takes the bitmap from the drip editor and uses a
               // different openFrom extra with the same request code 1024.
               Activity_ErasePhoto.cachedBitmap = ((DripActionClickListener) this.target).activity.scaledBitmap;
               Intent intent4 = new Intent(((DripActionClickListener) this.target).activity, Activity_ErasePhoto.class);
               intent4.putExtra("openFrom", "openFromDrip");
               ((DripActionClickListener) this.target).activity.startActivityForResult(intent4, 1024);
               break;
           case 28:
               // Stores the editor's current bitmap in a static field before the splash effect
               // screen is opened with request code 900.
               BitmapHelper.previewBitmap = Activity_PhotoEditor.editorView.getCurrentBitmap();
               ((Activity_PhotoEditor) this.target).startActivityForResult(new Intent(((Activity_PhotoEditor) this.target), Activity_SplashEffect.class), 900);
               ((Activity_PhotoEditor) this.target).overridePendingTransition(R.anim.anim_right_in, R.anim.anim_out_right);
               break;
           default:
               // Every type not listed above is treated as the background changer flow, and its
               // target must be a PhotoEditorTask.
               PhotoEditorTask holder = (PhotoEditorTask) this.target;
               try {
                   final Activity_PhotoEditor editor = holder.editor;
                   BitmapHelper.saveCropResult(editor, null);
                   BitmapHelper.saveCropMaskResult(editor, null);
                   // The current bitmap is both stored statically for the background changer and
                   // saved as temp_original_bitmap.png.
                   Activity_BackgroundChanger.sourceBitmap = Activity_PhotoEditor.editorView.getCurrentBitmap();

                   Bitmap currentBitmap = Activity_PhotoEditor.editorView.getCurrentBitmap();
                   if (currentBitmap == null) {
                       BitmapHelper.deleteCachedFile(editor, "temp_original_bitmap.png");
                   }
                   BitmapHelper.saveBitmapPng(editor, currentBitmap, "temp_original_bitmap.png");
                   editor.startActivityForResult(new Intent(editor, Activity_BackgroundChanger.class), 900);
                   editor.overridePendingTransition(R.anim.anim_right_in, R.anim.anim_out_right);
                   // Input is unblocked only after the next screen has been launched.
                   editor.setInputBlocked(false);
               } catch (Throwable e) {
                   e.printStackTrace();
                   holder.editor.setInputBlocked(false);
                   Toast.makeText(holder.editor, holder.editor.getString(R.string.try_again_later), Toast.LENGTH_SHORT).show();
               }
       }
    }

    @Override
    public int readFully(int length, byte[] buffer) throws IOException {
        int offset = 0;
        int read = 0;
        // Keeps reading until length bytes have arrived or the stream ends; for example, with
        // length 10, reads of 4 and then -1 return 4.
        for (; offset < length; offset += read) {
            read = ((InputStream) this.target).read(buffer, offset, length - offset);
            if (read == -1) {
                break;
            }
        }
        // Throws only when the stream ends before any byte is read; a length of 0 returns 0
        // without reading.
        if (offset == 0 && read == -1) {
            throw new EndOfFileException();
        }
        return offset;
    }

    @Override
    public View getChildAt(int i) {
        return ((ScrollListener)target).getChildAt(i);
    }

    @Override
    public long skip(long count) throws IOException {
        // A negative count skips nothing and returns 0.
        if (count < 0) {
            return 0;
        }
        long remaining = count;
        while (remaining > 0) {
            InputStream inputStream = (InputStream) this.target;
            long skip = inputStream.skip(remaining);
            // InputStream.skip can return 0 before end of stream, so one byte is read to tell a
            // stalled skip from a real end of stream.
            if (skip <= 0) {
                if (inputStream.read() == -1) {
                    break;
                }
                remaining--;
            } else {
                remaining -= skip;
            }
        }
        // Returns the number of bytes actually skipped, which is less than count if the stream
        // ended early.
        return count - remaining;
    }

    @Override
    public int getCount() {
        // Returns the container's top padding, which is the start edge that matches the bottom
        // edge from getParentEnd.
        return ((ScrollListener)target).getPaddingTop();
    }

    @Override
    public int getChildEnd(View view) {
        // Gives the bottom edge of a child, including its decoration and margin; for example,
        // bottom 300, decoration 8 and margin 4 give 312.
        return view.getBottom()+((ScrollListener)target).getBottomDecorationHeight(view) + ((ItemLayoutParams) view.getLayoutParams()).bottomMargin;
    }

    @Override
    public void toggleSelection(int i) {
        // Gets the activity through two wrappers: a DispatchRunnable whose target is a TaskRunner
        // whose target is the ImageSelectActivity.
        ImageSelectActivity imageSelectActivity = (ImageSelectActivity) ((TaskRunner) ((DispatchRunnable) this.target).target).target;
        imageSelectActivity.doneButton.setVisibility(View.VISIBLE);
        ImageSelectActivity imageSelectActivity2 = (ImageSelectActivity) ((TaskRunner) ((DispatchRunnable) this.target).target).target;
        // Deselecting is always allowed, but selecting is allowed only below the limit; with
        // maxImages 10 and 10 selected, a selected image drops the count to 9, while an unselected
        // one shows the limit toast.
        if (((Image) imageSelectActivity2.images.get(i)).isSelected || imageSelectActivity2.selectedCount < ServerConfig.maxImages) {
            ((Image) imageSelectActivity2.images.get(i)).isSelected = !((Image) imageSelectActivity2.images.get(i)).isSelected;
            if (((Image) imageSelectActivity2.images.get(i)).isSelected) {
                imageSelectActivity2.selectedCount++;
            } else {
                imageSelectActivity2.selectedCount--;
            }
            // Visibility is set again from the new count, so the button set visible above is
            // hidden if the count falls to 0.
            if (imageSelectActivity2.selectedCount > 0) {
                imageSelectActivity2.doneButton.setVisibility(View.VISIBLE);
            } else {
                imageSelectActivity2.doneButton.setVisibility(View.GONE);
            }
            imageSelectActivity2.adapter.refresh();
        } else {
            Toast.makeText(imageSelectActivity2.getApplicationContext(), String.format(imageSelectActivity2.getString(R.string.image_selection_max_msg), Integer.valueOf(ServerConfig.maxImages)), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public Object createEnumSet() {
        Type type = (Type) this.target;
        // Needs a parameterized type such as EnumSet<Color>, which gives
        // EnumSet.noneOf(Color.class).
        if (type instanceof ParameterizedType) {
            Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (type2 instanceof Class) {
                return EnumSet.noneOf((Class) type2);
            }
            // A type argument that is not a Class, such as a wildcard or type variable, cannot
            // name the enum and throws JsonIOException.
            StringBuilder sb = new StringBuilder("Invalid EnumSet type: ");
            sb.append(((Type) this.target).toString());
            throw new com.google.gson.JsonIOException(sb.toString());
        }
        // A raw EnumSet has no type argument, so it fails with the same message.
        StringBuilder sb2 = new StringBuilder("Invalid EnumSet type: ");
        sb2.append(((Type) this.target).toString());
        throw new com.google.gson.JsonIOException(sb2.toString());
    }

    public void sendReport(SessionEvent report) {
        DeferredProvider provider = (DeferredProvider) this.target;
        // The transport factory is resolved from the deferred provider on each call, not cached.
        TransportFactory factory = (TransportFactory) provider.get();
        ((MenuHost) factory).getTransport("FIREBASE_APPQUALITY_SESSION", new Encoding("json"), new ConsentTask(this, 0))
                .schedule(new TransportEvent(report, Priority.DEFAULT, null), new CompleteListener(7));
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original throwable is thrown unchanged and
        // nothing is returned; the RuntimeException return type only lets callers write throw
        // rethrow(e).
        throw (T) thrown;
    }
}
