/*
 * Runs one of several unrelated deferred jobs, chosen by kind, and passes its inputs through three
 * untyped slots that each branch casts to the types it expects. Kinds 0 and 1 build and start an
 * image share chooser after a media scan. Kinds 2 and 11 run a Callable and hand its result on,
 * and 3 starts an insets animation. Kinds 4, 5, 6, 8 and 9 carry WorkManager steps, 7 prepares a
 * download target file, 10 hands on a crash report and then sleeps for a backoff delay, and any
 * other kind delivers a network response to its listeners. Which slot holds what depends on the
 * constructor used, so callers must pair the constructor with the branch.
 */
package app.events;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.core.util.Consumer;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.WorkDatabase;

import androidx.work.impl.utils.futures.SettableFuture;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.common.util.concurrent.ListenableFuture;
import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.ads.AppOpenManager;
import app.adapter.ScanClickListener;
import app.tasks.Waiter;
import belnonor.galdatia.FreeStyle.Activity.Creation_Activity;

/**
 * Runnable that bundles several deferred tasks; {@code kind} selects which one runs.
 */
public class DispatchTask implements Runnable {
    /**
     * Read once at the top of run(); 0 through 11 have their own branch, and every other value,
     * negatives included, takes the default branch.
     */
    public final int kind ;
    /**
     * For example, kind 0 expects a Uri or null in payload, the scanned file path String in
     * secondary and the ScanCompletedListener in tertiary; other kinds cast the same slots to
     * entirely different types.
     */
    public Object payload;
    public Object secondary;
    public Object tertiary;

    public DispatchTask(final int kind) {
        this.kind = kind;
    }
    /**
     * Stores the arguments in parameter order as tertiary, payload, secondary;
     * ScanCompletedListener uses this form as (this, uri, path, kind).
     */
    public DispatchTask(final Object tertiary, final Object payload, final Object secondary,final int kind) {
        this.kind = kind;
        this.tertiary = tertiary;
        this.payload = payload;
        this.secondary = secondary;
    }
    /**
     * The boolean only selects this overload, which stores arguments in order as payload,
     * secondary, tertiary; for (a, b, c, k, true) payload is a, whereas the four-argument form
     * would put a in tertiary.
     */
    public DispatchTask(final Object tertiary, final Object payload, final Object secondary,final int kind,final boolean dummy) {
        this.kind = kind;
        this.payload = tertiary;
        this.secondary = payload;
        this.tertiary = secondary;
    }

    /**
     * Always builds kind 3, placing the view in payload, the bounds in secondary and the animator
     * in tertiary to match the casts in case 3.
     */
    public DispatchTask(final View payload, final S.InsetsAnimation secondary, Q1.InsetsAnimationBounds tertiary, ValueAnimator animator) {
        this.kind = 3;
        this.payload = payload;
        this.secondary = tertiary;
        this.tertiary = animator;
    }

    @Override
    public void run() {
        // flag is read only by kind 4 and stays true when its future fails; result stays null
        // unless kind 11's Callable returns, and it is also the value kind 2 falls back to on an
        // exception.
        boolean flag = true;
        Object result = null;
        switch (this.kind) {
            // The activity is reached through the ScanCompletedListener in tertiary and then its
            // ShareFileClickListener; the text extra appends the app's package name to a store
            // link.
            case 0: {
                final Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/jpeg");
                intent.putExtra("android.intent.extra.SUBJECT", "PicMix - Photo Collage Maker");
                intent.putExtra("android.intent.extra.TEXT", "Hey, Check it out awesome \"PicMix - Photo Collage Maker\" App, Download it with using given link \nhttps://play.google.com/store/apps/details?id=" + ((ShareFileClickListener)((ScanCompletedListener)this.tertiary).listener).activity.getPackageName());
                // Lets the receiving app read the attached stream.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // When the scan returned no Uri, the file is attached through the app's FileProvider.
                if (this.payload == null) {
                    intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(((ShareFileClickListener)((ScanCompletedListener)this.tertiary).listener).activity, ((ShareFileClickListener)((ScanCompletedListener)this.tertiary).listener).activity.getPackageName() + ".provider", new File((String) secondary)));
                }
                else {
                    intent.putExtra("android.intent.extra.STREAM", (Uri)payload);
                }
                ((ShareFileClickListener)((ScanCompletedListener)this.tertiary).listener).activity.startActivity(Intent.createChooser(intent, "Share image using"));
                // Cleared only after the chooser has started; an exception from getUriForFile or
                // startActivity leaves adsEnabled unchanged.
                AppOpenManager.getInstance().adsEnabled = false;
                return;
            }
            // Same share flow as kind 0, except the activity is reached through the listener's
            // ScanClickListener holder, whose adapter is cast to Creation_Activity.
            case 1: {
                final Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("image/jpeg");
                intent2.putExtra("android.intent.extra.SUBJECT", "PicMix - Photo Collage Maker");
                intent2.putExtra("android.intent.extra.TEXT", "Hey, Check it out awesome \"PicMix - Photo Collage Maker\" App, Download it with using given link \nhttps://play.google.com/store/apps/details?id=" + ((Creation_Activity)((ScanClickListener)((ScanCompletedListener)this.tertiary).listener).holder.adapter).getPackageName());
                intent2.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                if (this.payload == null) {
                    intent2.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(((Creation_Activity)((ScanClickListener)((ScanCompletedListener)this.tertiary).listener).holder.adapter), ((Creation_Activity)((ScanClickListener)((ScanCompletedListener)this.tertiary).listener).holder.adapter).getPackageName() + ".provider", new File((String) secondary)));
                }
                else {
                    intent2.putExtra("android.intent.extra.STREAM", (Uri)payload);
                }
                ((Creation_Activity)((ScanClickListener)((ScanCompletedListener)this.tertiary).listener).holder.adapter).startActivity(Intent.createChooser(intent2, "Share image using"));
                AppOpenManager.getInstance().adsEnabled = false;
                return;
            }
            case 2: {
                Object call;
                try {
                    // Any exception from the Callable is swallowed and null is passed on instead,
                    // so a failure looks the same as a null result.
                    call = ((Callable<Object>)this.payload).call();
                }
                catch (Exception ex) {
                    call = result;
                }
                ((Handler)this.tertiary).post(new G3.DeliverValueTask(8, (Consumer)this.secondary, call));
                return;
            }
            case 3: {
                S.InsetsAnimationCallback.h((View)this.payload, (Q1.InsetsAnimationBounds)this.secondary);
                ((ValueAnimator)this.tertiary).start();
                return;
            }
            case 4: {
                try {
                    // get() blocks until the future in tertiary completes; on interruption or an
                    // ExecutionException the listener is still told true.
                    flag = (Boolean)((ListenableFuture)this.tertiary).get();
                }
                catch (InterruptedException | ExecutionException ex) {
                }
                ((ExecutionListener)this.payload).onExecuted((String) secondary, flag);
                return;
            }
            case 5: {
                // Waits on the future in payload first; a failure there, or from startWork, lands
                // in the catch and fails resultSetter, so the result future completes either way.
                final SettableFuture resultSetter = (SettableFuture)this.secondary;
                final S0.WorkerRunner workerWrapper = (S0.WorkerRunner)this.tertiary;
                try {
                    ((ListenableFuture)this.payload).get();
                    final androidx.work.WorkLog logger = androidx.work.WorkLog.d();
                    logger.b();
                    // The started future is both kept in workerWrapper.A and chained into
                    // resultSetter, so resultSetter completes when the worker's own future does.
                    resultSetter.setFuture(workerWrapper.A = workerWrapper.o.startWork());
                }
                catch (final Throwable exc) {
                    resultSetter.setException(exc);
                }
                return;
            }
            case 6: {
                // The PendingResult is finished in the finally block even if reading an extra or a
                // component update throws, which ends the receiver's asynchronous work.
                final BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult)this.tertiary;
                final Context context = (Context)this.secondary;
                final Intent intent3 = (Intent)this.payload;
                try {
                    // Each flag defaults to false when its extra is missing, so an intent without
                    // these extras passes false for all four proxies.
                    final boolean booleanExtra = intent3.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    final boolean booleanExtra2 = intent3.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    final boolean booleanExtra3 = intent3.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    final boolean booleanExtra4 = intent3.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    final androidx.work.WorkLog logger = androidx.work.WorkLog.d();
                    logger.b();
                    // One call per ConstraintProxy receiver class, each with its own flag from the
                    // intent.
                    b1.ComponentEnabler.a(context, "androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryNotLowProxy", booleanExtra);
                    b1.ComponentEnabler.a(context, "androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryChargingProxy", booleanExtra2);
                    b1.ComponentEnabler.a(context, "androidx.work.impl.background.systemalarm.ConstraintProxy$StorageNotLowProxy", booleanExtra3);
                    b1.ComponentEnabler.a(context, "androidx.work.impl.background.systemalarm.ConstraintProxy$NetworkStateProxy", booleanExtra4);
                }
                finally {
                    pendingResult.finish();
                }
                return;
            }
            case 7: {
                final X1.DownloadTask downloadTask = (X1.DownloadTask)this.payload;
                try {
                    // getDeclaredMethod sees only an onProgress(String, long, long, long) declared
                    // on the listener's own class; an inherited one makes it throw, which is
                    // printed and leaves l unchanged.
                    final b1.FileDownloadListener listener = downloadTask.I;
                    if (listener != null) {
                        try {
                            // Checks whether the listener's onProgress is marked with the annotation
                            ((X1.ProgressDelivery)this.secondary).l = listener.getClass().getDeclaredMethod("onProgress", String.class, Long.TYPE, Long.TYPE, Long.TYPE).getAnnotation(X1.ProgressOnDownloadThread.class) != null;
                        }
                        catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    // Unless e() returns 1004, fields K, L, M and N are reset to 0 before g(1001)
                    // is called.
                    if (downloadTask.e() != 1004) {
                        downloadTask.K = 0L;
                        downloadTask.L = 0L;
                        downloadTask.M = 0L;
                        downloadTask.N = 0L;
                    }
                    downloadTask.g(1001);
                    // G is resolved in three cases: when null, a DownloadFileNamer produces the
                    // file with no directory (i when P is set, otherwise c with F); when G is a
                    // directory, the same namer gets G as the directory; when G names a missing
                    // file, it is created, and an IOException sets G to null.
                    final File file = downloadTask.G;
                    if (file == null) {
                        File outputFile;
                        if (downloadTask.P) {
                            outputFile = X1.DownloadFileNamer.i(downloadTask, null);
                        }
                        else {
                            outputFile = X1.DownloadFileNamer.c(downloadTask.F, downloadTask, null);
                        }
                        downloadTask.G = outputFile;
                    }
                    else if (file.isDirectory()) {
                        File outputFile;
                        if (downloadTask.P) {
                            outputFile = X1.DownloadFileNamer.i(downloadTask, downloadTask.G);
                        }
                        else {
                            outputFile = X1.DownloadFileNamer.c(downloadTask.F, downloadTask, downloadTask.G);
                        }
                        downloadTask.G = outputFile;
                    }
                    else if (!downloadTask.G.exists()) {
                        try {
                            downloadTask.G.createNewFile();
                        }
                        catch (IOException e) {
                            e.printStackTrace();
                            downloadTask.G = null;
                        }
                    }
                    // A null G left after resolution, from a namer returning null or a failed
                    // createNewFile, aborts with a RuntimeException that the catch below reports
                    // before rethrowing.
                    if (downloadTask.G == null) {
                        throw new RuntimeException("target file can't be created . ");
                    }
                    downloadTask.c();
                    // n chooses the executor, either the pool from DownloadExecutors.a() or
                    // DownloadExecutors.d; either way the same DownloadFetchTask is built from
                    // this task with 19.
                    if (downloadTask.n) {
                        ((ThreadPoolExecutor)X1.DownloadExecutors.a()).execute(new B1.DownloadFetchTask(this, 19));
                    }
                    else {
                        X1.DownloadExecutors.d.execute(new B1.DownloadFetchTask(this, 19));
                    }
                    return;
                }
                catch (Throwable t) {
                    // Any failure in the preparation above is passed with the task to
                    // DownloadRunner.a, then printed and rethrown to the thread running this
                    // Runnable.
                    X1.DownloadRunner.a((X1.DownloadRunner)this.tertiary, downloadTask);
                    t.printStackTrace();
                    throw t;
                }
            }
            case 8: {
                // The id in secondary is looked up in the WorkSpec table; a missing spec, or one
                // without constraints, is skipped with no change.
                final androidx.work.impl.model.WorkSpec workSpec = ((WorkDatabase)this.payload).workSpecDao().getWorkSpec((String) secondary);
                if (workSpec != null && workSpec.hasConstraints()) {
                    final Z0.ConstrainedWorkTracker trackerController = (Z0.ConstrainedWorkTracker)this.tertiary;
                    // The put into o, the add to p and q.replace(p) are all done while holding l,
                    // so other code that locks l sees the three updates together.
                    synchronized (trackerController.l) {
                        trackerController.o.put((String) secondary, workSpec);
                        trackerController.p.add(workSpec);
                        trackerController.q.replace(trackerController.p);
                    }
                }
                return;
            }
            case 9: {
                ((androidx.work.impl.WorkManagerImpl)this.payload).getProcessor().startWork((String) secondary, (androidx.work.WorkerParameters.RuntimeExtras) tertiary);
                return;
            }
            case 10: {
                final U3.CrashReport crashReport = (U3.CrashReport)this.payload;
                final b4.CrashReportSender rateLimiter = (b4.CrashReportSender)this.tertiary;
                // The report is passed on first and the AtomicInteger in rateLimiter.i.l is reset
                // to 0; only then is the delay computed and slept.
                rateLimiter.b(crashReport, (TaskCompletionSource) secondary);
                ((AtomicInteger)rateLimiter.i.l).set(0);
                // The delay is min(3,600,000, b^a() * 60,000 / a) in milliseconds. For example,
                // with a = 1, b = 2 and a() = 3 that is 8 * 60,000 = 480,000 ms, and any larger
                // value is capped at one hour.
                final double n = 6.0E4 / rateLimiter.a;
                final double attempt = rateLimiter.a();
                final double min = Math.min(3600000.0, Math.pow(rateLimiter.b, attempt) * n);
                String.format(Locale.US, "%.2f", min / 1000.0);
                Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
                try {
                    // Blocks whichever thread runs this task for the whole delay; an interrupt
                    // ends the sleep early and is swallowed.
                    Thread.sleep((long)min);
                }
                catch (InterruptedException ex) {}
                return;
            }
            case 11: {
                try {
                    // A failing Callable is printed and null is passed to waitFor; an exception
                    // from waitFor is likewise only printed.
                    result = ((Callable<Object>)this.payload).call();
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                try {
                    ((Waiter) this.secondary).waitFor(result, TimeUnit.MILLISECONDS);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
            default: {
                // Here payload holds the request, secondary a RequestOutcome and tertiary an
                // optional Runnable.
                synchronized (((v1.DeliveryTrackingRequest)this.payload).n) {
                }
                final I0.RequestOutcome networkResponse = (I0.RequestOutcome) this.secondary;
                final v1.RequestError error = (v1.RequestError) networkResponse.d;
                // A null d selects success, and the body b goes to the TextRequest's listener x;
                // otherwise the error goes to the request's listener o. Each listener is read
                // under its lock and called after the lock is released, and a null listener is
                // skipped.
                if (error == null) {
                    final w1.TextRequest stringRequest = (w1.TextRequest)this.payload;
                    final String body = (String) networkResponse.b;
                    v1.SuccessListener responseListener;
                    synchronized (stringRequest.w) {
                        responseListener = stringRequest.x;
                    }
                    if (responseListener != null) {
                        responseListener.f(body);
                    }
                }
                else {
                    final v1.DeliveryTrackingRequest request = (v1.DeliveryTrackingRequest) this.payload;
                    v1.FailureListener errorListener;
                    synchronized (request.n) {
                        errorListener = request.o;
                    }
                    if (errorListener != null) {
                        errorListener.q(error);
                    }
                }
                // After delivery, a true flag a on the outcome marks the request with
                // "intermediate-response", otherwise with "done".
                if (((I0.RequestOutcome) this.secondary).a) {
                    ((v1.DeliveryTrackingRequest)this.payload).a("intermediate-response");
                }
                else {
                    ((v1.DeliveryTrackingRequest)this.payload).c("done");
                }
                // The optional Runnable runs last, after the listeners and the marker call.
                if (this.tertiary != null) {
                    ((Runnable)this.tertiary).run();
                }
                return;
            }
        }
    }
}
