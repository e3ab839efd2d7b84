/*
 * Bundles several unrelated helpers that share four untyped fields; each constructor or factory
 * fills those fields with the objects its own methods later cast back. One group resolves content,
 * file and document Uris to file-system paths, copies a Uri's image to a temporary JPEG, and loads
 * a local image. That image is scaled to available memory, turned upright by its EXIF orientation,
 * and then passed to the collage view. Another group keeps three call deques and moves ready
 * asynchronous calls into a cached thread pool under total and per-host limits, with finished()
 * and releaseCall() starting the next promotion. The rest sort a dependency graph depth-first,
 * index glyph metadata from a flat table into a lookup tree, push messages into a channel while
 * launching one consumer, and build a WorkScheduler from four providers.
 */
package app.media;

import androidx.core.util.Preconditions;
import app.events.DismissCancelListener;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Debug;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.SparseArray;

import channels.ChannelClosedException;
import channels.ClosedResult;
import channels.FailedResult;
import channels.MessageChannel;

import checks.IntentSenderChecks;

import collection.CropView;
import collection.KeyedArray;
import collection.PairMap;

import concurrency.Launcher;
import concurrency.TouchEvent;

import di.Provider;

import entries.MetadataEntry;

import flatdata.MetadataTable;

import glyphs.GlyphMetadata;
import glyphs.GlyphNode;

import http.AsyncCall;
import http.RealCall;

import httputil.NamedThreadFactory;
import httputil.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import belnonor.galdatia.Collage.Activity.Activity_CollageEdit;
import belnonor.galdatia.R;

import app.collage.editor.PatternController;
import app.collage.editor.UriLoadTask;

import messaging.ConsumeMessagesTask;
import messaging.QueuedMessage;

import persistence.EventStore;

import pools.ObjectPool;

import scheduling.SchedulerConfig;
import scheduling.WorkScheduler;

import tasks.TaskExecutor;

import text.ArrayIndexer;

import time.Clock;

import app.collage.view.CollageView;

import wiring.ControllerHolder;
import wiring.DependencyProvider;
import wiring.InstanceProvider;

/**
 * Implements Provider through get(), which works only on an instance built with the four-provider
 * constructor.
 */
public final class MediaPathResolver implements Provider {
    /**
     * Created lazily by getInstance() under the class lock; once set, later calls return it and
     * ignore their arguments.
     */
    public static MediaPathResolver instance;
    /**
     * Holds whatever the constructor or caller stored: a Context or context Provider, the glyph
     * MetadataTable, a PairMap, an ObjectPool, the consumer scope for dispatchMessage, or the
     * dispatcher's lazily built ThreadPoolExecutor; each method casts it to the type it expects.
     */
    public Object contextProvider;
    /**
     * Ready-call deque for the dispatcher, CropView map from a node to its dependency list for
     * visit, UTF-16 char array for glyphs, or the ControllerHolder whose target is the
     * PatternController for image loading.
     */
    public Object settingsProvider;
    /**
     * Running asynchronous calls for the dispatcher (capped at 64 by promoteCalls), the
     * MessageChannel for dispatchMessage, or the GlyphNode lookup tree for glyphs.
     */
    public Object asyncCallQueue;
    /**
     * A third call deque, the AtomicInteger count of dispatched messages, the Typeface, or the
     * image path String cached by loadRotatedBitmap.
     */
    public Object runningCalls;

    /**
     * Leaves every field null; getInstance() fills them right after construction.
     */
    public MediaPathResolver() {
    }

    /**
     * Stores four providers that get() resolves in this same order: context, event store,
     * scheduler config, clock.
     */
    public MediaPathResolver(InstanceProvider contextProvider, InstanceProvider settingsProvider, DependencyProvider asyncCallQueue, DependencyProvider runningCalls) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.asyncCallQueue = asyncCallQueue;
        this.runningCalls = runningCalls;
    }

    /**
     * Builds the glyph index: the vector in field 6 of the table gives the glyph count, each
     * glyph's codepoint is written as chars into settingsProvider, and each glyph is inserted into
     * the GlyphNode tree.
     */
    public MediaPathResolver(Typeface typeface, MetadataTable metadataTable) {
        this.runningCalls = typeface;
        this.contextProvider = metadataTable;
        this.asyncCallQueue = new GlyphNode(1024);
        int offset = metadataTable.fieldOffset(6);
        int i = 0;
        int glyphCount;
        // Length of the vector referenced by field 6 of the table
        if (offset != 0) {
            // fieldOffset returns 0 for an absent field, which gives a count of 0; otherwise the
            // int at start is a relative offset to the vector, whose first int is its length.
            // Example: start 40 holding 12 puts the vector at 52, and its length is read there.
            int start = offset + metadataTable.position;
            int vectorStart = ((ByteBuffer) metadataTable.buffer).getInt(start) + start;
            glyphCount = ((ByteBuffer) metadataTable.buffer).getInt(vectorStart);
        } else {
            glyphCount = 0;
        }
        // Two chars per glyph, so every codepoint, even one needing a surrogate pair, has a fixed
        // slot starting at index i * 2.
        this.settingsProvider = new char[glyphCount * 2];
        // With no writes to the table in between, this repeats the read above and yields the count
        // the array was sized for.
        int offset2 = metadataTable.fieldOffset(6);
        int count;
        if (offset2 != 0) {
            int start = offset2 + metadataTable.position;
            int vectorStart = ((ByteBuffer) metadataTable.buffer).getInt(start) + start;
            count = ((ByteBuffer) metadataTable.buffer).getInt(vectorStart);
        } else {
            count = 0;
        }
        while (i < count) {
            GlyphMetadata glyph = new GlyphMetadata(this, i);
            MetadataEntry entry = glyph.entry();
            char[] chars = (char[]) this.settingsProvider;
            int codepointOffset = entry.fieldOffset(4);
            // Field 4 of the entry is the codepoint, read as 0 when absent; a codepoint below
            // U+10000 fills only chars[i * 2] and leaves the second slot at its default.
            Character.toChars(codepointOffset != 0 ? ((ByteBuffer) entry.buffer).getInt(codepointOffset + entry.position) : 0, chars, i * 2);
            // A glyph with no codepoints is rejected with IllegalArgumentException before
            // insertion, since the put below uses length - 1 as the last index.
            Preconditions.checkArgument(glyph.codepointsLength() > 0, "invalid metadata codepoint length");
            ((GlyphNode) this.asyncCallQueue).put(glyph, 0, glyph.codepointsLength() - 1);
            i++;
        }
    }

    public MediaPathResolver(int kind) {
        // Kind 5 builds the map-based set, kind 10 the three deques used by promoteCalls and
        // finished, and any other value the pool and the CropView edge map read by visit.
        switch (kind) {
            case 5:
                this.contextProvider = new PairMap();
                this.settingsProvider = new SparseArray();
                this.asyncCallQueue = new KeyedArray();
                this.runningCalls = new PairMap();
                return;
            case 10:
                // Ready calls, running asynchronous calls and a third deque; contextProvider stays
                // null here until promoteCalls builds the executor.
                this.settingsProvider = new ArrayDeque();
                this.asyncCallQueue = new ArrayDeque();
                this.runningCalls = new ArrayDeque();
                return;
            default:
                this.contextProvider = new ObjectPool(10);
                this.settingsProvider = new CropView();
                this.asyncCallQueue = new ArrayList();
                this.runningCalls = new HashSet();
                return;
        }
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is erased at runtime, so a checked throwable passes through unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...) so the compiler
        // sees the branch end.
        throw (T) th;
    }

    public static synchronized MediaPathResolver getInstance(Context context, TaskExecutor executor) {
        // The class lock makes the null check and assignment atomic, so concurrent first calls
        // create one instance; the trackers get the application context, not the caller's Context.
        if (instance == null) {
            MediaPathResolver created = new MediaPathResolver();
            Context applicationContext = context.getApplicationContext();
            created.contextProvider = new AppStateTracker(applicationContext, executor);
            created.settingsProvider = new DeviceStateTracker(applicationContext, executor);
            created.asyncCallQueue = new SystemStateTracker(applicationContext, executor);
            created.runningCalls = new EnvironmentStateTracker(applicationContext, executor);
            instance = created;
        }
        return instance;
    }

    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        // Projects only the _data column, which MediaStore-style providers use for a file path.
        Cursor query = context.getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null);
        // A null cursor or an empty result returns null; the cursor is closed on every path.
        if (query == null || !query.moveToFirst()) {
            if (query != null) {
                query.close();
            }
            return null;
        }
        try {
            // dumpCursor prints every row to standard output and restores the cursor to its prior
            // position, so getString still reads the first row.
            DatabaseUtils.dumpCursor(query);
            return query.getString(query.getColumnIndexOrThrow("_data"));
        } finally {
            query.close();
        }
    }

    /**
     * Depth-first topological sort: arrayList collects finished nodes so each node's dependencies
     * precede it, and hashSet holds nodes on the current recursion path. Example: with edges A→[B]
     * and B→[C], visit(A) appends C, then B, then A. A node already finished returns at once, so
     * shared dependencies are added once; meeting a node still on the path throws.
     */
    public void visit(Object obj, ArrayList arrayList, HashSet hashSet) {
        if (arrayList.contains(obj)) {
            return;
        }
        if (!hashSet.contains(obj)) {
            hashSet.add(obj);
            ArrayList edges = (ArrayList) ((CropView) this.settingsProvider).getOrDefault(obj, null);
            if (edges != null) {
                int size = edges.size();
                for (int i = 0; i < size; i++) {
                    visit(edges.get(i), arrayList, hashSet);
                }
            }
            // The node leaves the path only after all its dependencies finish, so any edge back to
            // it during the recursion is caught as a cycle.
            hashSet.remove(obj);
            arrayList.add(obj);
            return;
        }
        throw new RuntimeException("This graph contains cyclic dependencies");
    }

    /**
     * Removes a completed call under the lock, throwing AssertionError if it was not there, then
     * promotes waiting calls outside the lock so the freed slot can be filled.
     */
    public void finished(ArrayDeque arrayDeque, Object obj) {
        synchronized (this) {
            if (!arrayDeque.remove(obj)) {
                throw new AssertionError("Call wasn't in-flight!");
            }
        }
        promoteCalls();
    }

    public void releaseCall(AsyncCall call) {
        IntentSenderChecks.requireNotNullParameter(call, "call");
        // The per-host count is lowered before finished() runs promoteCalls, so that host's slot
        // is already free during promotion.
        call.callsPerHost.decrementAndGet();
        finished((ArrayDeque) this.asyncCallQueue, call);
    }

    public String getPath(Uri uri) {
        uri.getAuthority();
        uri.getFragment();
        uri.getPort();
        uri.getQuery();
        uri.getScheme();
        uri.getHost();
        uri.getPathSegments().toString();
        Context context = (Context) this.contextProvider;
        // Document Uris are matched by authority; other content Uris read the _data column, file
        // Uris return their path, and any other scheme returns null.
        boolean isDocumentUri = DocumentsContract.isDocumentUri(context, uri);
        if (!isDocumentUri) {
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                if ("com.google.android.apps.photos.content".equals(uri.getAuthority())) {
                    // For this photos authority the last path segment is returned as the path,
                    // with no query.
                    return uri.getLastPathSegment();
                }
                return getDataColumn(context, uri, null, null);
            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            } else {
                return null;
            }
        } else if ("com.ianhanniballake.localstorage.documents".equals(uri.getAuthority())) {
            // For this local-storage provider the document id itself is the path.
            return DocumentsContract.getDocumentId(uri);
        } else {
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // Ids look like volume:relative path; only the primary volume maps to a path, e.g.
                // primary:DCIM/a.jpg becomes the external storage directory plus /DCIM/a.jpg, and
                // other volumes give null.
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
                return null;
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // The download document id is parsed as a long row id. A non-numeric id yields
                // null.
                long downloadId;
                try {
                    downloadId = Long.valueOf(DocumentsContract.getDocumentId(uri));
                } catch (NumberFormatException e) {
                    return null;
                }
                // The row id is appended to the public downloads content Uri, e.g. id 42 adds /42,
                // and that row's _data column is read.
                return getDataColumn(context,
                        ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), downloadId),
                        null, null);
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // Ids look like type:row id, e.g. image:17 queries the external images table with
                // _id = 17; a type other than image, video or audio returns null.
                String[] split2 = DocumentsContract.getDocumentId(uri).split(":");
                String type = split2[0];
                Uri contentUri = null;
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                if (contentUri == null) {
                    return null;
                }
                return getDataColumn(context, contentUri, "_id=?", new String[]{split2[1]});
            }
        }
        return null;
    }

    /**
     * Decodes the image behind the Uri and writes it as JPEG at quality 90 to a fixed
     * temp/dump.dump file, returning that path, or null when nothing decodes; each call overwrites
     * the same file.
     */
    public String saveBitmap(Uri uri) throws IOException {
        Bitmap bitmap;
        Context context = (Context) this.contextProvider;
        // A null descriptor is treated like an undecodable image; the descriptor is closed right
        // after decoding, since the Bitmap no longer needs it.
        ParcelFileDescriptor openFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
        if (openFileDescriptor == null) {
            bitmap = null;
        } else {
            bitmap = BitmapFactory.decodeFileDescriptor(openFileDescriptor.getFileDescriptor());
            openFileDescriptor.close();
        }
        if (bitmap == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // The default base is the public Pictures directory with the folder-name string appended
        // directly; a custom directory from default preferences replaces it, with a separator
        // added.
        String str = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + context.getResources().getString(R.string.foldername);
        String string = PreferenceManager.getDefaultSharedPreferences(context).getString("save_image_directory_custom", null);
        if (string != null) {
            StringBuilder directory = ArrayIndexer.builderOf(string);
            directory.append(File.separator);
            str = directory.toString();
        }
        sb.append(str);
        sb.append("temp/dump.dump");
        String sb2 = sb.toString();
        // Creates the missing directories first so the output stream can be opened.
        new File(sb2).getParentFile().mkdirs();
        try (FileOutputStream outputStream = new FileOutputStream(sb2)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
        }
        // Recycled only after the stream is closed; the caller gets just the path.
        bitmap.recycle();
        return sb2;
    }

    @Override
    public Object get() {
        // Each provider is resolved in field order; the WorkScheduler is built from the first
        // three results.
        Context context = (Context) ((Provider) this.contextProvider).get();
        EventStore eventStore = (EventStore) ((Provider) this.settingsProvider).get();
        SchedulerConfig config = (SchedulerConfig) ((Provider) this.asyncCallQueue).get();
        Clock clock = (Clock) ((Provider) this.runningCalls).get();
        return new WorkScheduler(context, eventStore, config);
    }

    public void dispatchMessage(QueuedMessage message) {
        boolean shouldLaunch;
        // trySend does not block: it returns a ClosedResult, a FailedResult, or another value on
        // success.
        Object result = ((MessageChannel) this.asyncCallQueue).trySend(message);
        if (result instanceof ClosedResult) {
            if (!(result instanceof ClosedResult)) {
                result = null;
            }
            ClosedResult closed = (ClosedResult) result;
            // A channel closed with a cause rethrows that cause unchanged, even a checked one; a
            // normal close throws ChannelClosedException.
            Throwable th = closed != null ? closed.cause : null;
            if (th == null) {
                throw rethrow(new ChannelClosedException("Channel was closed normally"));
            }
            throw rethrow(th);
        } else if (result instanceof FailedResult) {
            throw new IllegalStateException("Check failed.".toString());
        } else {
            // getAndIncrement returns the count before this message, so only the message that
            // finds it at 0 launches a ConsumeMessagesTask on the scope in contextProvider; later
            // ones only raise the count.
            if (((AtomicInteger) this.runningCalls).getAndIncrement() == 0) {
                shouldLaunch = true;
            } else {
                shouldLaunch = false;
            }
            if (shouldLaunch) {
                Launcher.launch((TouchEvent) this.contextProvider, new ConsumeMessagesTask(this, null));
                return;
            }
            return;
        }
    }

    /**
     * Moves ready calls to the running deque while fewer than 64 run and the call's per-host count
     * is below 5, then submits them to the executor outside the lock.
     */
    public void promoteCalls() {
        byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
        ArrayList arrayList = new ArrayList();
        synchronized (this) {
            Iterator iterator = ((ArrayDeque) this.settingsProvider).iterator();
            IntentSenderChecks.requireNotNullValue(iterator, "readyAsyncCalls.iterator()");
            while (iterator.hasNext()) {
                AsyncCall asyncCall = (AsyncCall) iterator.next();
                // The total limit ends the scan, but a call held back only by its host limit stays
                // ready and the scan moves on. Example: with 63 running, one call is promoted and
                // the next check breaks.
                if (((ArrayDeque) this.asyncCallQueue).size() >= 64) {
                    break;
                } else if (asyncCall.callsPerHost.get() < 5) {
                    // Removing through the iterator keeps the iteration valid; the per-host count
                    // is raised here and lowered again by releaseCall.
                    iterator.remove();
                    asyncCall.callsPerHost.incrementAndGet();
                    arrayList.add(asyncCall);
                    ((ArrayDeque) this.asyncCallQueue).add(asyncCall);
                }
            }
            synchronized (this) {
                ((ArrayDeque) this.asyncCallQueue).size();
                ((ArrayDeque) this.runningCalls).size();
            }
        }
        // Submission runs outside the lock, so executor work and failure callbacks never run while
        // this object is locked.
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            AsyncCall asyncCall2 = (AsyncCall) arrayList.get(i);
            ThreadPoolExecutor threadPoolExecutor;
            synchronized (this) {
                // The executor is built once on first use: no core threads, no upper bound, a
                // 60-second idle timeout and a SynchronousQueue, so each task goes to an idle
                // thread or a new one.
                if (this.contextProvider == null) {
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    SynchronousQueue synchronousQueue = new SynchronousQueue();
                    String str = Util.THREAD_NAME_PREFIX + " Dispatcher";
                    IntentSenderChecks.requireNotNullParameter(str, "name");
                    this.contextProvider = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, timeUnit, synchronousQueue, new NamedThreadFactory(str, false));
                }
                threadPoolExecutor = (ThreadPoolExecutor) this.contextProvider;
                IntentSenderChecks.requireNotNull(threadPoolExecutor);
            }
            asyncCall2.getClass();
            RealCall realCall = asyncCall2.call;
            // The release goes through the dispatcher of the call's own client, which removes the
            // call from its running deque and promotes again.
            MediaPathResolver client = realCall.client.dispatcher;
            byte[] emptyBytes2 = Util.EMPTY_BYTE_ARRAY;
            try {
                try {
                    // On success continue skips the release below; the call stays running.
                    threadPoolExecutor.execute(asyncCall2);
                    continue;
                } catch (RejectedExecutionException e) {
                    // A rejected call fails with an InterruptedIOException caused by the
                    // rejection, is reported to its callback, and is then released so it leaves
                    // the running deque.
                    InterruptedIOException interruptedIOException = new InterruptedIOException("executor rejected");
                    interruptedIOException.initCause(e);
                    realCall.recordFailure(interruptedIOException);
                    asyncCall2.responseCallback.onFailure(realCall, interruptedIOException);
                }
            } catch (Throwable th) {
                // If the callback throws, the call is still released before the throwable
                // propagates.
                client.releaseCall(asyncCall2);
                throw th;
            }
            client.releaseCall(asyncCall2);
        }
    }

    /**
     * Loads a local image as the collage background; other paths are handed to UriLoadTask.
     */
    public void loadRotatedBitmap(Uri fileLink) {
        if (fileLink != null) {
            String path = fileLink.getPath();
            // The Uri's path is cached only when nothing is stored yet; once set, later calls use
            // the earlier path for the checks below.
            if (this.runningCalls == null) {
                this.runningCalls = path;
            }
            // Only a non-empty path without http, in any letter case, is treated as a local file;
            // a null, empty or http path goes to UriLoadTask.
            if (this.runningCalls != null && !((String) this.runningCalls).isEmpty() && !((String) this.runningCalls).toLowerCase().contains("http")) {
                String Image_calleUri = (String) this.runningCalls;
                String extension = "";
                if (Image_calleUri == null) {
                    Image_calleUri = extension;
                }
                // The extension starts at the last dot; a dot at index 0 or no dot leaves it
                // empty, which fails the check below. Example: photo.JPG gives .jpg.
                int lastIndexOf = Image_calleUri.lastIndexOf(".");
                if (lastIndexOf > 0) {
                    extension = Image_calleUri.substring(lastIndexOf);
                }
                String lowerCase = extension.toLowerCase();
                int currentImgLoadSizeInUse = 1;
                // The extension must contain one of these substrings, dump included, so the file
                // written by saveBitmap passes; otherwise a non-cancelable dialog with one Ok
                // button is shown and nothing loads.
                if (!lowerCase.contains("jpg") && !lowerCase.contains("png") && !lowerCase.contains("jpeg") && !lowerCase.contains("gif") && !lowerCase.contains("bmp") && !lowerCase.contains("webp") && !lowerCase.contains("dump")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder((Context) this.contextProvider);
                    builder.setMessage(((Context) this.contextProvider).getString(R.string.no_imgcallea)).setCancelable(false).setNegativeButton("Ok", new DismissCancelListener(4));
                    builder.create().show();
                    return;
                }
                PatternController bgDrawBitmap2 = (PatternController) ((ControllerHolder) this.settingsProvider).target;
                int maxSize;
                if (bgDrawBitmap2.fragmentActivity != null) {
                    // Side limit from free memory is sqrt((max heap - used heap - native
                    // allocated) / 60), set to 800 when not positive and capped at 800. Example:
                    // 240 MiB free gives sqrt(251658240 / 60) = 2048, capped to 800; 6000000 bytes
                    // free gives about 316.
                    maxSize = (int) Math.sqrt((Runtime.getRuntime().maxMemory() - (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory() + ((double) Debug.getNativeHeapAllocatedSize()))) / (currentImgLoadSizeInUse * 60.0f));
                    if (maxSize <= 0) {
                        maxSize = (int) (800 / Math.sqrt(currentImgLoadSizeInUse));
                    }
                    maxSize = Math.min(maxSize, (int) (800 / Math.sqrt(currentImgLoadSizeInUse)));
                } else {
                    // Without an activity the limit is 800, with no memory check.
                    maxSize = 800;
                }

                // The decoded file is the path in the loading dialog's runningCalls field, which
                // need not be this instance's cached path.
                String imagePath = (String) bgDrawBitmap2.loadingDialog.runningCalls;
                Bitmap bitmap = null;
                Bitmap bitmap2 = null;
                int image_rotation = 0;
                int scale = maxSize / 2;
                Bitmap bitmap3 = bgDrawBitmap2.bitmap;
                // The controller's previous bitmap is recycled and cleared before decoding, so it
                // is gone even if the new decode fails.
                if (bitmap3 != null) {
                    bitmap3.recycle();
                    bgDrawBitmap2.bitmap = null;
                }
                try {
                    // Orientation defaults to 0 and stays 0 if the EXIF data cannot be read, which
                    // leads to the default branch below.
                    image_rotation = new ExifInterface(imagePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                // inJustDecodeBounds fills only outWidth and outHeight without allocating pixels;
                // only the larger of the two matters below.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imagePath, options);
                int height = options.outWidth;
                int width = options.outHeight;
                int scale2 = 1;
                while (true) {
                    // Halves the sides and doubles the sample size while half the longest side
                    // exceeds maxSize / 2. Example: maxSize 800 and a 4000 px side go 4000, 2000,
                    // 1000, 500, giving inSampleSize 8 and about 500 px.
                    if (Math.max(height, width) / 2 > scale) {
                        height /= 2;
                        width /= 2;
                        scale2 *= 2;
                    } else {
                        BitmapFactory.Options options2 = new BitmapFactory.Options();
                        options2.inSampleSize = scale2;
                        bitmap = BitmapFactory.decodeFile(imagePath, options2);
                        if (bitmap != null) {
                            try {
                                Matrix matrix = new Matrix();
                                // Cases follow the EXIF orientation values: 2 mirrors, 3 rotates
                                // 180°, 4 rotates 180° and mirrors, 5 and 7 rotate 90° and -90°
                                // and mirror, 6 rotates 90°, 8 rotates -90°; other values copy
                                // with an identity matrix.
                                switch (image_rotation) {
                                    case 2:
                                        matrix.setScale(-1.0f, 1.0f);
                                        bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                                        // createBitmap can return the source itself when nothing
                                        // changes, so the source is recycled only when a new
                                        // bitmap came back.
                                        if (bitmap2 != bitmap) {
                                            bitmap.recycle();
                                        }
                                        break;
                                    case 3:
                                        matrix.setRotate(180.0f);
                                        bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                                        if (bitmap2 != bitmap) {
                                            bitmap.recycle();
                                        }
                                        break;
                                    case 4:
                                        matrix.setRotate(180.0f);
                                        matrix.postScale(-1.0f, 1.0f);
                                        bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                                        if (bitmap2 != bitmap) {
                                            bitmap.recycle();
                                        }
                                        break;
                                    case 5:
                                        matrix.setRotate(90.0f);
                                        matrix.postScale(-1.0f, 1.0f);
                                        bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                                        if (bitmap2 != bitmap) {
                                            bitmap.recycle();
                                        }
                                        break;

                                    case 6:
                                        matrix.setRotate(90.0f);
                                        bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                                        break;
                                    case 7:
                                        matrix.setRotate(-90.0f);
                                        matrix.postScale(-1.0f, 1.0f);
                                        bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                                        break;
                                    case 8:
                                        matrix.setRotate(-90.0f);
                                        bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                                        break;
                                    default:
                                        try {
                                            // Identity matrix copy; an OutOfMemoryError here
                                            // leaves no result bitmap.
                                            bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                                        } catch (OutOfMemoryError e2) {
                                            bitmap2 = null;
                                            e2.printStackTrace();
                                        }
                                }
                            } catch (Exception e3) {
                                // Any Exception thrown while transforming leaves no result bitmap.
                                bitmap2 = null;
                                e3.printStackTrace();
                            }
                        } else {
                            bitmap2 = null;
                        }
                        if (bitmap2 != null) {
                            // Only a successful result replaces the controller's bitmap, which was
                            // already cleared above.
                            bgDrawBitmap2.bitmap = bitmap2;
                        }
                        if (bitmap2 != null) {
                            Activity_CollageEdit activity_CollageEdit = bgDrawBitmap2.listener.activity;
                            if (activity_CollageEdit.collageView == null) {
                                // Records whether the activity had no collage view when the new
                                // background arrived.
                                activity_CollageEdit.collageViewMissing = true;
                            } else {
                                activity_CollageEdit.collageViewMissing = false;
                            }
                            CollageView collageView = activity_CollageEdit.collageView;
                            if (collageView != null && collageView.backgroundBitmap != null) {
                                // The view's old background bitmap is recycled before
                                // applyBackground is called with the activity's current background
                                // index.
                                collageView.backgroundBitmap.recycle();
                            }
                            CollageView collageView2 = activity_CollageEdit.collageView;
                            if (collageView2 != null) {
                                collageView2.applyBackground(activity_CollageEdit.backgroundIndex, false);
                                CollageView collageView3 = activity_CollageEdit.collageView;
                                // Mode 1 is set after applyBackground, and invalidate() schedules
                                // a redraw with the new background.
                                collageView3.backgroundMode = 1;
                                collageView3.invalidate();
                                return;
                            }
                        }
                        return;
                    }
                }
            } else {
                // The original Uri, not the cached path, is passed to UriLoadTask, which loads it
                // asynchronously.
                new UriLoadTask(this).execute(new Uri[]{fileLink});
            }
        }
    }

}
