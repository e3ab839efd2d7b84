/*
 * Runs one of many small jobs chosen by an integer kind, each on a target object that run() casts
 * to the type that kind expects. A constructor call must pair the kind with a matching target, or
 * run() fails with a ClassCastException. Kind 3 refreshes database table invalidations through
 * collectInvalidatedIds and then tells observers. Kinds 5 and 6 scan MediaStore on a background
 * thread and hand the results to the UI thread; kind 5 does this by posting a new kind-4 runner
 * that targets itself. Other kinds finish an editor screen's first load, step an erase view's
 * history, dispatch launcher requests, settle a bottom sheet or drive one auto-scroll frame that
 * reposts itself.
 */
package app.tasks;

import app.editor.actions.BackgroundChangerRunnable;
import app.editor.actions.DelayedEditorTask;
import app.editor.actions.ErasePhotoRunnable;
import app.editor.actions.NeonEditorRunnable;
import app.editor.actions.ProfileFrameRunnable;
import app.adapter.AlbumAdapter;
import autoscroll.AutoScroller;
import autoscroll.ScrollRamp;
import colors.ColorExtractor;
import drag.DragTracker;
import app.effects.BitmapHelper;
import app.effects.EraseView;
import app.events.DismissActionHandler;
import app.events.DispatchRunnable;
import app.events.DispatchTask;
import app.galdatia.util.MultiTypeHandler;
import app.library.MultiTask;
import host.HostActivity;
import launcher.IntentBuilder;
import launcher.LoadOptions;
import launcher.LoadQueue;
import launcher.LoadQueues;
import launcher.LoadRequest;
import launcher.SizeSource;
import recycler.ScrollbarController;
import refs.ReferenceCleaner;
import safemap.EntryIterator;
import sheet.SettleRunnable;
import sql.Logger2;
import sqlite.DatabaseWrapper;
import tracking.TableObserver;
import tracking.TableTracker;
import tracking.TrackedDatabase;
import viewsupport.ViewRegistry;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;

import belnonor.galdatia.FreeStyle.Activity.AlbumSelectActivity;
import belnonor.galdatia.FreeStyle.Activity.ImageSelectActivity;
import belnonor.galdatia.FreeStyle.ModelClass.Album;
import belnonor.galdatia.FreeStyle.ModelClass.Image;
import belnonor.galdatia.PhotoEditor.Activity.Activity_BackgroundChanger;
import belnonor.galdatia.PhotoEditor.Activity.Activity_BlurEditor;
import belnonor.galdatia.PhotoEditor.Activity.Activity_DripEditor;
import belnonor.galdatia.PhotoEditor.Activity.Activity_ErasePhoto;
import belnonor.galdatia.PhotoEditor.Activity.Activity_NeonPhotoEditor;
import belnonor.galdatia.PhotoEditor.Activity.Activity_ProfileFrame;
import belnonor.galdatia.PhotoEditor.Class.Class_BlurView;

/**
 * Holds no state beyond its two final fields, so one instance can be posted or run again, and each
 * run repeats the same job on the same target.
 */
public final class TaskRunner implements Runnable {

    /**
     * Selects the branch in run(). Values 0 to 28 each have a case; any other value falls to the
     * default branch, which treats the target as a ConstraintTrackingWorker.
     */
    public final int kind;
    /**
     * Typed only as Object, because its real type depends on kind. For kind 4 it is another
     * TaskRunner whose own target is the album activity.
     */
    public final Object target;

    public TaskRunner(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Reads every modification-log row marked invalidated and returns the first column of each row
     * as a set of Integers, so duplicate ids collapse to one entry and an empty log gives an empty
     * set. The target must be a TableTracker. Only case 3 calls this, while holding the close read
     * lock and, under write-ahead logging, inside a transaction, so the read and the cleanup write
     * commit together.
     */
    public HashSet collectInvalidatedIds() {
        HashSet hashSet = new HashSet();
        Cursor cursor = ((TableTracker) this.target).database.query(new Logger2("SELECT * FROM room_table_modification_log WHERE invalidated = 1;", 2, false));
        try {
            while (cursor.moveToNext()) {
                hashSet.add(cursor.getInt(0));
            }
        } finally {
            // The cursor is closed even if reading a row throws, and it is closed before the
            // cleanup below runs.
            cursor.close();
        }
        // The cleanup statement runs only when at least one row was found, so a refresh with
        // nothing invalidated performs no write.
        if (!hashSet.isEmpty()) {
            ((TableTracker) this.target).cleanupStatement.execute();
        }
        return hashSet;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ReferenceCleaner cleaner = (ReferenceCleaner) this.target;
                // Fails with a NullPointerException here, before the endless loop starts, if the
                // target is null.
                cleaner.getClass();
                // remove() blocks until a reference is enqueued. The loop ends only when its
                // thread is interrupted.
                while (true) {
                    try {
                        // Releases each reference the queue hands back, one at a time, in the
                        // order they were enqueued.
                        cleaner.release((TrackedReference) ((ReferenceQueue) cleaner.queue).remove());
                    } catch (InterruptedException unused) {
                        // Restores the interrupt flag that the blocking remove() cleared, so the
                        // thread's owner can still see it.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 1:
                ScrollbarController scrollbar = (ScrollbarController) this.target;
                // Only animation states 1 and 2 start the hide. State 1 first cancels the running
                // animator so it can be restarted, state 2 starts it directly, and every other
                // state returns with nothing changed.
                int state = scrollbar.animationState;
                ValueAnimator valueAnimator = scrollbar.showHideAnimator;
                if (state == 1) {
                    valueAnimator.cancel();
                } else if (state != 2) {
                    return;
                }
                // Marks state 3 and animates from the current value down to 0 over 500 ms. For
                // example, a value of 0.6 runs from 0.6 to 0 rather than jumping back to a full
                // value first.
                scrollbar.animationState = 3;
                valueAnimator.setFloatValues((Float) valueAnimator.getAnimatedValue(), (float) 0);
                valueAnimator.setDuration(500);
                valueAnimator.start();
                return;
            case 2:
                // The gap check is private to the layout manager; dropping the span assignments and
                // laying out again is its public way to close gaps.
                ((StaggeredGridLayoutManager) this.target).invalidateSpanAssignments();
                return;
            case 3:
                // The read lock on the database's close lock stops the database from being closed
                // during the refresh. Every early return below still passes through the finally
                // block that unlocks it.
                Lock lock = ((TableTracker) this.target).database.closeLock.readLock();
                Set invalidated = null;
                try {
                    lock.lock();
                    if (!((TableTracker) this.target).isReady()) {
                        return;
                    }
                    // The compareAndSet both checks and clears the pending flag. Of several runs
                    // queued for one request, only the first refreshes and the rest return here.
                    if (!((TableTracker) this.target).pendingRefresh.compareAndSet(true, false)) {
                        return;
                    }
                    // While the writable database is inside a transaction the refresh is skipped.
                    // The pending flag has already been cleared at this point.
                    if (((SQLiteDatabase) ((TableTracker) this.target).database.openHelper.writable().database).inTransaction()) {
                        return;
                    }
                    TrackedDatabase trackedDatabase = ((TableTracker) this.target).database;
                    // Without write-ahead logging the log is read directly. With it, the read and
                    // cleanup are wrapped in a transaction that is marked successful only if
                    // collectInvalidatedIds returns, and end() runs in every case.
                    if (!trackedDatabase.writeAheadLogging) {
                        invalidated = collectInvalidatedIds();
                    } else {
                        DatabaseWrapper wrapper = trackedDatabase.openHelper.writable();
                        wrapper.begin();
                        try {
                            invalidated = collectInvalidatedIds();
                            wrapper.markSuccessful();
                        } finally {
                            wrapper.end();
                        }
                    }
                } catch (IllegalStateException | SQLiteException exception) {
                    // the refresh is skipped while the database is unavailable
                } finally {
                    lock.unlock();
                }
                // Observers are told only after the lock is released, and only when something
                // changed; a skipped or failed refresh leaves the set null. Iterating under the
                // observers' monitor stops registrations from changing mid-loop, and every
                // observer receives the same set.
                if (invalidated != null && !invalidated.isEmpty()) {
                    synchronized (((TableTracker) this.target).observers) {
                        EntryIterator iterator = (EntryIterator) ((TableTracker) this.target).observers.iterator();
                        while (iterator.hasNext()) {
                            ((TableObserver) iterator.next().getValue()).notifyInvalidated(invalidated);
                        }
                    }
                }
                return;
            case 4:
                // Runs on the UI thread after case 5 has filled albums. The first run builds an
                // adapter that shares the activity's albums list, attaches it, hides the progress
                // bar and shows the grid. Later runs reuse the existing adapter, which already
                // holds the refreshed list because case 5 refills that list in place.
                AlbumSelectActivity albumSelectActivity = (AlbumSelectActivity) ((TaskRunner) this.target).target;
                if (albumSelectActivity.albumAdapter == null) {
                    ArrayList arrayList = albumSelectActivity.albums;
                    AlbumAdapter albumAdapter = new AlbumAdapter();
                    albumAdapter.activity = albumSelectActivity;
                    albumAdapter.albums = arrayList;
                    albumSelectActivity.albumAdapter = albumAdapter;
                    AlbumSelectActivity albumSelectActivity2 = (AlbumSelectActivity) ((TaskRunner) this.target).target;
                    albumSelectActivity2.albumGrid.setAdapter(albumSelectActivity2.albumAdapter);
                    ((AlbumSelectActivity) ((TaskRunner) this.target).target).progressBar.setVisibility(View.GONE);
                    ((AlbumSelectActivity) ((TaskRunner) this.target).target).albumGrid.setVisibility(View.VISIBLE);
                } else {
                    albumSelectActivity.albumAdapter.d();
                }
                return;
            case 5:
                // Runs off the UI thread. The progress bar is shown only on the first load, when
                // no adapter exists yet, and the thread's priority is lowered for the scan.
                AlbumSelectActivity albumSelectActivity3 = (AlbumSelectActivity) this.target;
                if (albumSelectActivity3.albumAdapter == null) {
                    albumSelectActivity3.runOnUiThread(() -> albumSelectActivity3.progressBar.setVisibility(View.VISIBLE));
                }
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                // Rows come sorted by date_added ascending and are walked from last to first, so
                // the newest images are seen first.
                Cursor query = albumSelectActivity3.getApplicationContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, albumSelectActivity3.projection, null, null, "date_added");
                // A null cursor ends the scan with the progress bar hidden and the album list
                // unchanged.
                if (query == null) {
                    albumSelectActivity3.runOnUiThread(() -> albumSelectActivity3.progressBar.setVisibility(View.GONE));
                    return;
                }
                int count = query.getCount();
                ArrayList arrayList2 = new ArrayList(count);
                HashSet hashSet2 = new HashSet();
                if (query.moveToLast()) {
                    while (true) {
                        // An interrupt stops the scan after closing the cursor, leaving the album
                        // list and the UI as they were.
                        if (Thread.interrupted()) {
                            query.close();
                            return;
                        }
                        long j = query.getLong(query.getColumnIndex(albumSelectActivity3.projection[0]));
                        String string = query.getString(query.getColumnIndex(albumSelectActivity3.projection[1]));
                        String string2 = query.getString(query.getColumnIndex(albumSelectActivity3.projection[2]));
                        // The first projection column is the dedupe key, so each key keeps only
                        // its newest usable row. Rows with a null name, a null path or a path
                        // whose file is gone are skipped without marking the key, so an older row
                        // with the same key can still be used. Example, newest first: key 5 with a
                        // missing file, key 5 valid, key 7 valid gives two albums, from the second
                        // key-5 row and the key-7 row.
                        if (!hashSet2.contains(Long.valueOf(j)) && string2 != null && new File(string2).exists() && string != null) {
                            arrayList2.add(new Album(string, string2));
                            hashSet2.add(Long.valueOf(j));
                        }
                        if (!query.moveToPrevious()) {
                            break;
                        }
                    }
                }
                query.close();
                if (albumSelectActivity3.albums == null) {
                    albumSelectActivity3.albums = new ArrayList();
                }
                // The list is cleared and refilled in place rather than replaced, so the adapter
                // keeps holding the same list object.
                albumSelectActivity3.albums.clear();
                albumSelectActivity3.albums.addAll(arrayList2);
                // Hands off to the UI thread. The new kind-4 runner targets this runner so it can
                // reach the activity.
                albumSelectActivity3.runOnUiThread(new TaskRunner(this, 4));
                return;
            case 6:
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                // Runs off the UI thread. The list is hidden only while no adapter exists yet.
                ImageSelectActivity imageSelectActivity = (ImageSelectActivity) this.target;
                if (imageSelectActivity.adapter == null) {
                    imageSelectActivity.runOnUiThread(() -> imageSelectActivity.recyclerView.setVisibility(View.INVISIBLE));
                }
                // Collects the ids of images currently selected whose files still exist, so those
                // selections carry over into the rescanned list.
                HashSet hashSet3 = new HashSet();
                ArrayList arrayList3 = imageSelectActivity.images;
                if (arrayList3 != null) {
                    int size = arrayList3.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        Image image = (Image) imageSelectActivity.images.get(i2);
                        String str = image.path;
                        if (new File(str).exists() && image.isSelected) {
                            hashSet3.add(Long.valueOf(image.id));
                        }
                    }
                }
                // Queries only images whose bucket display name equals albumName, sorted oldest
                // first by date_added and read newest first.
                Cursor query2 = imageSelectActivity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageSelectActivity.projection, "bucket_display_name =?", new String[]{imageSelectActivity.albumName}, "date_added");
                // A null cursor skips everything below, leaving images and the UI unchanged.
                if (query2 != null) {
                    int count2 = query2.getCount();
                    ArrayList arrayList4 = new ArrayList(count2);
                    int i3 = 0;
                    if (query2.moveToLast()) {
                        while (true) {
                            if (Thread.interrupted()) {
                                query2.close();
                                return;
                            }
                            long j2 = query2.getLong(query2.getColumnIndex(imageSelectActivity.projection[0]));
                            String string3 = query2.getString(query2.getColumnIndex(imageSelectActivity.projection[1]));
                            String string4 = query2.getString(query2.getColumnIndex(imageSelectActivity.projection[2]));
                            // Every row whose id was selected counts toward i3, even when its file
                            // is gone and the image is not added. Example: selected ids {10, 12}
                            // and rows 12, 11, 10 with 10's file missing give i3 = 2 and a list
                            // holding 12 (selected) and 11.
                            boolean contains = hashSet3.contains(Long.valueOf(j2));
                            if (contains) {
                                i3++;
                            }
                            if (string4 != null && new File(string4).exists()) {
                                arrayList4.add(new Image(j2, string3, string4, contains));
                            }
                            if (!query2.moveToPrevious()) {
                                break;
                            }
                        }
                    }
                    query2.close();
                    if (imageSelectActivity.images == null) {
                        imageSelectActivity.images = new ArrayList();
                    }
                    // Cleared and refilled in place, so any holder of this list sees the new
                    // images.
                    imageSelectActivity.images.clear();
                    imageSelectActivity.images.addAll(arrayList4);
                    // Sends the count of kept selections to the UI thread together with this
                    // runner.
                    imageSelectActivity.runOnUiThread(new DispatchRunnable(i3, 0, this));
                }
                return;
            case 7:
                Activity_BackgroundChanger activity_BackgroundChanger = ((BackgroundChangerRunnable) this.target).changer;
                // Processing runs once per first-launch flag, and only after the working bitmap
                // exists. If there is no bitmap yet the flag stays set, so a later run can still
                // process.
                if (activity_BackgroundChanger.firstLaunch && activity_BackgroundChanger.workingBitmap != null) {
                    activity_BackgroundChanger.firstLaunch = false;
                    activity_BackgroundChanger.processBackground();
                    return;
                }
                return;
            case 8:
                MultiTypeHandler multiTypeHandler = (MultiTypeHandler) this.target;
                Bitmap bitmap = ((Activity_BackgroundChanger) multiTypeHandler.target).currentBitmap;
                // If color extraction finds no dominant sample, a short toast from a string
                // resource is shown. The preview is updated with the current bitmap either way.
                if (new ColorExtractor(bitmap).extract().dominantSample == null) {
                    Activity_BackgroundChanger activity_BackgroundChanger2 = (Activity_BackgroundChanger) multiTypeHandler.target;
                    Toast.makeText(activity_BackgroundChanger2, activity_BackgroundChanger2.getString(2131886534), Toast.LENGTH_SHORT).show();
                }
                Activity_BackgroundChanger activity_BackgroundChanger3 = (Activity_BackgroundChanger) multiTypeHandler.target;
                activity_BackgroundChanger3.previewImage.setImageBitmap(activity_BackgroundChanger3.currentBitmap);
                return;
            case 9:
                Activity_BlurEditor activity_BlurEditor = (Activity_BlurEditor) this.target;
                try {
                    // keeps the IOException handler valid; the loader does not declare it
                    if (false) {
                        throw (IOException) null;
                    }
                    // Loads the image scaled to the content layout's measured width and height,
                    // then blurs it with the blur view's current stroke size. Both bitmaps are
                    // kept in static fields shared by the activity class.
                    Activity_BlurEditor.originalBitmap = BitmapHelper.loadScaledBitmap(activity_BlurEditor, activity_BlurEditor.imageUri, activity_BlurEditor.contentLayout.getMeasuredWidth(), activity_BlurEditor.contentLayout.getMeasuredHeight());
                    Activity_BlurEditor.blurredBitmap = Activity_BlurEditor.blurBitmap(activity_BlurEditor.getApplicationContext(), Activity_BlurEditor.originalBitmap, Activity_BlurEditor.blurView.strokeSize);
                    // Setup runs in a fixed order: paints first, then zoom reset to 1 and the fit
                    // to the view, then the blur mask and stroke width, each step using the state
                    // the previous one left.
                    Activity_BlurEditor.blurView.setupPaints();
                    Class_BlurView class_BlurView = Activity_BlurEditor.blurView;
                    class_BlurView.zoom = 1.0f;
                    class_BlurView.fitImageToView();
                    Activity_BlurEditor.blurView.updateBlurMask();
                    Activity_BlurEditor.blurView.updateStrokeWidth();
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            case 10:
                Activity_DripEditor activity_DripEditor = ((DelayedEditorTask) this.target).editor;
                // Unlike kinds 7 and 15, this checks only the first-launch flag, so the source
                // image is processed on the first run whatever state it is in.
                if (activity_DripEditor.firstLaunch) {
                    activity_DripEditor.firstLaunch = false;
                    Activity_DripEditor.processSourceImage(activity_DripEditor);
                    return;
                }
                return;
            case 11:
                MultiTypeHandler multiTypeHandler2 = (MultiTypeHandler) this.target;
                Bitmap bitmap2 = ((Activity_DripEditor) multiTypeHandler2.target).editedBitmap;
                // Same flow as kind 8, using the edited bitmap and the middle drip view.
                if (new ColorExtractor(bitmap2).extract().dominantSample == null) {
                    Activity_DripEditor activity_DripEditor2 = (Activity_DripEditor) multiTypeHandler2.target;
                    Toast.makeText(activity_DripEditor2, activity_DripEditor2.getString(2131886534), Toast.LENGTH_SHORT).show();
                }
                Activity_DripEditor activity_DripEditor3 = (Activity_DripEditor) multiTypeHandler2.target;
                activity_DripEditor3.middleDripView.setImageBitmap(activity_DripEditor3.editedBitmap);
                return;
            case 12:
                Activity_ErasePhoto activity_ErasePhoto = (Activity_ErasePhoto) this.target;
                // isProcessing picks which of two drawable resources is loaded, scaled to screen
                // width by canvas height, shown and cached.
                if (activity_ErasePhoto.isProcessing) {
                    activity_ErasePhoto.previewImage.setImageBitmap(BitmapHelper.loadResourceBitmap(activity_ErasePhoto, 2131166160, activity_ErasePhoto.screenWidth, activity_ErasePhoto.canvasHeight));
                    BitmapHelper.cacheResource(activity_ErasePhoto, 2131166160);
                    Bitmap previousBitmap = Activity_ErasePhoto.cachedBitmap;
                } else {
                    activity_ErasePhoto.previewImage.setImageBitmap(BitmapHelper.loadResourceBitmap(activity_ErasePhoto, 2131166157, activity_ErasePhoto.screenWidth, activity_ErasePhoto.canvasHeight));
                    BitmapHelper.cacheResource(activity_ErasePhoto, 2131166157);
                    Bitmap previousBitmap = Activity_ErasePhoto.cachedBitmap;
                }
                // Clears isSaving, then shows a non-cancelable indeterminate progress dialog. An
                // ErasePhotoRunnable of kind 0 runs on a new thread with that dialog, and the
                // dialog's dismissal is handled by a kind-1 DismissActionHandler.
                activity_ErasePhoto.isSaving = false;
                ProgressDialog show = ProgressDialog.show(activity_ErasePhoto, "", activity_ErasePhoto.getResources().getString(2131886299), true);
                show.setCancelable(false);
                new Thread(new ErasePhotoRunnable(activity_ErasePhoto, show, 0)).start();
                show.setOnDismissListener(new DismissActionHandler(activity_ErasePhoto, 1));
                return;
            case 13:
                EraseView eraseView = ((ErasePhotoRunnable) this.target).photo.eraseView;
                eraseView.isTouching = false;
                eraseView.pathList.size();
                eraseView.pathList.size();
                // Steps forward through the history. historyIndex marks the last applied path, so
                // a forward step exists only while historyIndex + 1 is below the path count. The
                // view restarts from the source bitmap and redraws with one more path.
                if (eraseView.historyIndex + 1 < eraseView.pathList.size()) {
                    eraseView.setImageBitmap(eraseView.sourceBitmap);
                    eraseView.historyIndex++;
                    eraseView.redraw();
                    // The listener receives the applied count, historyIndex + 1, and the remaining
                    // count, historyList size minus that; the next check disables the second icon
                    // once nothing is left. Example with three entries in both lists: historyIndex
                    // 0 becomes 1, giving counts 2 and 1, still enabled; the next run gives index
                    // 2, counts 3 and 0, then disabled.
                    if (eraseView.historyListener != null) {
                        ((MultiTypeHandler) eraseView.historyListener).updateEraseNeonIcon(eraseView.historyIndex + 1, true);
                        ((MultiTypeHandler) eraseView.historyListener).updateEraseImageIcon(eraseView.historyList.size() - (eraseView.historyIndex + 1), true);
                    }
                    if (eraseView.historyIndex + 1 < eraseView.pathList.size() || eraseView.historyListener == null) {
                        return;
                    }
                    ((MultiTypeHandler) eraseView.historyListener).updateEraseImageIcon(eraseView.historyList.size() - (eraseView.historyIndex + 1), false);
                    return;
                }
                return;
            case 14:
                EraseView eraseView2 = ((ErasePhotoRunnable) this.target).photo.eraseView;
                eraseView2.isTouching = false;
                // The source bitmap is set even when there is nothing to step back.
                eraseView2.setImageBitmap(eraseView2.sourceBitmap);
                eraseView2.pathList.size();
                // Steps back while historyIndex is at least 0, and it can fall to -1, meaning no
                // path applied. Example: index 0 becomes -1, the listener gets counts 0 and
                // historyList size, then the first icon is disabled with count 0.
                if (eraseView2.historyIndex >= 0) {
                    eraseView2.historyIndex--;
                    eraseView2.redraw();
                    eraseView2.pathList.size();
                    if (eraseView2.historyListener != null) {
                        ((MultiTypeHandler) eraseView2.historyListener).updateEraseNeonIcon(eraseView2.historyIndex + 1, true);
                        ((MultiTypeHandler) eraseView2.historyListener).updateEraseImageIcon(eraseView2.historyList.size() - (eraseView2.historyIndex + 1), true);
                    }
                    if (eraseView2.historyIndex < 0 && eraseView2.historyListener != null) {
                        ((MultiTypeHandler) eraseView2.historyListener).updateEraseNeonIcon(eraseView2.historyIndex + 1, false);
                    }
                    return;
                }
                return;
            case 15:
                Activity_NeonPhotoEditor activity_NeonPhotoEditor = ((NeonEditorRunnable) this.target).editor;
                // Same once-only rule as kind 7, waiting for the source bitmap before the
                // first-launch flag is cleared.
                if (activity_NeonPhotoEditor.firstLaunch && activity_NeonPhotoEditor.sourceBitmap != null) {
                    activity_NeonPhotoEditor.firstLaunch = false;
                    Activity_NeonPhotoEditor.processSourceImage(activity_NeonPhotoEditor);
                    return;
                }
                return;
            case 16:
                MultiTask multiTask = (MultiTask) this.target;
                // Same flow as kind 8, with the activity reached through a MultiTask.
                Bitmap bitmap3 = ((Activity_NeonPhotoEditor) multiTask.target).currentBitmap;
                if (new ColorExtractor(bitmap3).extract().dominantSample == null) {
                    Activity_NeonPhotoEditor activity_NeonPhotoEditor2 = (Activity_NeonPhotoEditor) multiTask.target;
                    Toast.makeText(activity_NeonPhotoEditor2, activity_NeonPhotoEditor2.getString(2131886534), Toast.LENGTH_SHORT).show();
                }
                Activity_NeonPhotoEditor activity_NeonPhotoEditor3 = (Activity_NeonPhotoEditor) multiTask.target;
                activity_NeonPhotoEditor3.previewImage.setImageBitmap(activity_NeonPhotoEditor3.currentBitmap);
                return;
            case 17:
                Activity_ProfileFrame activity_ProfileFrame = ((ProfileFrameRunnable) this.target).frame;
                // As in kind 10, loadPreview runs on the first run that finds the flag set, and
                // not again after that.
                if (activity_ProfileFrame.isFirstLoad) {
                    activity_ProfileFrame.isFirstLoad = false;
                    Activity_ProfileFrame.loadPreview(activity_ProfileFrame);
                    return;
                }
                return;
            case 18:
                ViewPager viewPager = (ViewPager) this.target;
                // Scroll state and populate are private to ViewPager; a layout pass repopulates the
                // pages around the current one.
                viewPager.requestLayout();
                return;
            case 19:
                DispatchTask dispatchTask = (DispatchTask) this.target;
                try {
                    // Reads a size value and builds a request for the tertiary queue with the
                    // payload's options, then executes a kind-4 DispatchRunner on the main queue's
                    // executor.
                    int value = ((SizeSource) dispatchTask.secondary).getValue();
                    int counter = LoadQueue.counter;
                    LoadQueue queue = LoadQueues.main;
                    LoadRequest request = new LoadRequest((LoadQueue) dispatchTask.tertiary, value, (LoadOptions) dispatchTask.payload);
                    queue.executor.execute(new DispatchRunner(request, 4));
                    return;
                } catch (Throwable th3) {
                    // Any failure, including one from getValue, cancels the options and reports
                    // them finished to the tertiary queue.
                    th3.printStackTrace();
                    ((LoadOptions) dispatchTask.payload).cancel();
                    LoadQueue.finish((LoadQueue) dispatchTask.tertiary, (LoadOptions) dispatchTask.payload);
                    return;
                }
            case 20:
                IntentBuilder intentBuilder = IntentBuilder.instance;
                LoadRequest loadRequest = (LoadRequest) this.target;
                LoadOptions loadOptions = loadRequest.options;
                Intent intent = intentBuilder.build(loadOptions.context, loadOptions);
                // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                // context that is not an Activity, such as an application context.
                if (!(loadRequest.options.context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                try {
                    loadRequest.options.context.startActivity(intent);
                    return;
                } catch (Throwable unused3) {
                    IntentBuilder.instance.getClass();
                    return;
                }
            case 21:
                ((LoadOptions) this.target).listener.onComplete();
                return;
            case 22:
                SettleRunnable settleRunnable = (SettleRunnable) this.target;
                // isPosted is cleared first, so the settle can be posted again from within this
                // run.
                settleRunnable.isPosted = false;
                BottomSheetBehavior behavior = (BottomSheetBehavior) settleRunnable.behavior;
                DragTracker dragTracker = settleRunnable.dragTracker;
                // While the drag tracker still reports movement, settling continues toward the
                // target state. Once it stops, a behavior still in state 2, BottomSheetBehavior's
                // settling state, is moved to the target state; any other state is left as it is.
                if (dragTracker != null && dragTracker.settle()) {
                    settleRunnable.continueSettling(settleRunnable.targetState);
                    return;
                } else if (behavior.getState() == 2) {
                    behavior.setState(settleRunnable.targetState);
                    return;
                } else {
                    return;
                }
            case 23:
                AutoScroller autoScroller = (AutoScroller) this.target;
                // Runs one animation frame. Once animating is false nothing happens and nothing is
                // reposted.
                if (autoScroller.animating) {
                    boolean needsReset = autoScroller.needsReset;
                    ScrollRamp scroller = autoScroller.scroller;
                    // A reset restarts the ramp at the current time, with no stop time (-1) and a
                    // stopValue of 0.5.
                    if (needsReset) {
                        autoScroller.needsReset = false;
                        scroller.getClass();
                        long startTime = scroller.startTime = AnimationUtils.currentAnimationTimeMillis();
                        scroller.stopTime = -1L;
                        scroller.lastScrollTime = startTime;
                        scroller.stopValue = 0.5f;
                    }
                    // Scrolling ends when a stop time is set and the ramp-down duration after it
                    // has passed, or when the list can no longer scroll. Clearing animating keeps
                    // the next frame from being posted.
                    if (scroller.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration || !autoScroller.canScroll()) {
                        autoScroller.animating = false;
                        return;
                    }
                    View targetView = autoScroller.targetView;
                    // Sends one ACTION_CANCEL event (action 3, at zero coordinates) to the target
                    // view, so it drops the touch it was handling before scrolling begins.
                    if (autoScroller.needsCancel) {
                        autoScroller.needsCancel = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        targetView.onTouchEvent(obtain);
                        obtain.recycle();
                    }
                    // A zero lastScrollTime means the ramp was never started.
                    if (scroller.lastScrollTime == 0L) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long now = AnimationUtils.currentAnimationTimeMillis();
                    float rampValue = scroller.valueAt(now);
                    long elapsed = now - scroller.lastScrollTime;
                    scroller.lastScrollTime = now;
                    // Speed follows 4r - 4r² of the ramp value r, which is 0 at r = 0 and r = 1
                    // and peaks at 1 when r = 0.5. Example: r = 0.5, 16 ms since the last frame
                    // and scrollFactor 2 give 16 × 1 × 2 = 32. The int cast truncates toward zero.
                    int delta = (int) (elapsed * (rampValue * 4.0f + -4.0f * rampValue * rampValue) * scroller.scrollFactor);
                    autoScroller.listView.scrollListBy(delta);
                    WeakHashMap registry = ViewRegistry.registry;
                    // Reposts this same runner on the next animation frame, which keeps the scroll
                    // going until one of the exits above is taken.
                    targetView.postOnAnimation(this);
                    return;
                }
                return;
            case 24:
                ((DragTracker) this.target).setState(0);
                return;
            case 25:
                Object obj2;
                synchronized (((androidx.lifecycle.PendingLiveData) this.target).a) {
                    obj2 = ((androidx.lifecycle.PendingLiveData) this.target).f;
                    ((androidx.lifecycle.PendingLiveData) this.target).f = androidx.lifecycle.PendingLiveData.k;
                }
                ((androidx.lifecycle.PendingLiveData) this.target).d(obj2);
                return;
            case 26:
                com.bumptech.glide.LifecycleRequestManager glideTarget = (com.bumptech.glide.LifecycleRequestManager) this.target;
                glideTarget.l.c(glideTarget);
                return;
            case 27:
                MediaView mediaView = (MediaView) this.target;
                // Rebuilds the media view's API from scratch. Its children are removed, the ad
                // component API is cleared and a new media view API is created through the dynamic
                // loader from the stored constructor context. The new API is attached first and
                // only then initialized with the stored constructor parameters and this view.
                mediaView.removeAllViews();
                mediaView.mAdComponentViewApi = null;
                mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.getContext()).createMediaViewApi();
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi);
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView);
                return;
            case 28:
                try {
                    // Only two framework failures are swallowed, each matched by its exact
                    // message: an action attempted after the state was saved, and a null fragment
                    // host handler. Any other exception, or the same type with different wording,
                    // is rethrown.
                    HostActivity.performBack((HostActivity) this.target);
                    return;
                } catch (IllegalStateException e2) {
                    if (TextUtils.equals(e2.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        return;
                    }
                    throw e2;
                } catch (NullPointerException e3) {
                    if (TextUtils.equals(e3.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        return;
                    }
                    throw e3;
                }
            default:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
                // The worker's future, delegate and lock are private to WorkManager; startWork is
                // its public entry to this same path: read the delegate's class name, build it,
                // track its constraints and start it once they are met, else fail or retry.
                constraintTrackingWorker.startWork();
                return;
        }
    }
}
