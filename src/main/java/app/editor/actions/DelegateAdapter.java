/*
 * Adapts one untyped target object to many unrelated interfaces, including WebView provider
 * boundaries, swipe dismissal, content-info building, menu selection scheduling, crash-report
 * event logging, a download queue, ViewModel lookup, themes, the splash consent flow and an object
 * pool. Each constructor stores a different kind of target, and each method casts target to the
 * type it needs. A method used with a target from the wrong constructor therefore throws
 * ClassCastException. target is the only state, and attach can replace it after construction.
 */
package app.editor.actions;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.facebook.N_2;
import com.facebook.t_2;
import com.facebook.ads.AdView;
import com.facebook.ads.internal.api.AdViewParentApi;
import com.facebook.appevents.k;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.WeakHashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import belnonor.galdatia.Ads.SplashActivity;
import belnonor.galdatia.PhotoEditor.Activity.Activity_NeonPhotoEditor;
import belnonor.galdatia.PhotoEditor.Activity.Activity_PhotoEditor;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

import ads.loader.AdCompletionListener;
import app.analytics.ReportSink;
import app.boundary.ProxyFactory;
import app.callbacks.ConsentTask;
import app.compat.ContentInfoBuilder;
import app.compat.ContentInfoCompat;
import app.compat.ContentInfoSource;
import app.compat.ViewRegistry;
import app.consent.ConsentHolder;
import app.contentinfo.ContentInfoHelper;
import app.coroutines.Continuation;
import app.crashlog.ReportHolder;
import app.crashlog.ReportState;
import app.crashlog.ReportTask;
import app.crashlog.TaskHolder;
import app.datastore.ActionParams;
import app.datastore.DataSource;
import app.datastore.ViewModelFactory;
import app.delayed.MenuDelayedTask;
import app.download.DownloadRequest;
import app.download.DownloadWorker;
import app.effects.BitmapHelper;
import app.effects.DownloadManagerHolder;
import app.flow.DataFlow;
import app.lambda.CoroutineBlock;
import app.lambda.LambdaFunction;
import app.listeners.AdPaidEventListener;
import app.notification.NavigationHandler;
import app.notification.ViewModelStoreProvider;
import app.params.ConsentParams;
import app.params.ConsentParamsBuilder;
import app.pool.PoolItem;
import app.popup.MenuBuilder;
import app.popup.MenuEntry;
import app.popup.MenuHost;
import app.popup.MenuItemHolder;
import app.popup.MenuPresenter;
import app.reflect.KClassRef;
import app.reflect.NullChecks;
import app.reflect.ReflectionFactory;
import app.result.ResultHandler;
import app.scroll.ScrollHelper;
import app.swipe.SwipeListener;
import app.text.CharArrayHolder;
import app.transform.ContextWrapper;
import app.viewmodel.CreationExtras;

public class DelegateAdapter implements AdCompletionListener, SwipeListener, ContentInfoSource, ScrollHelper, ReportSink, SuccessContinuation, ResultHandler, ViewModelFactory, AdViewParentApi, DataSource, MenuPresenter, NavigationHandler {
    /**
     * Delegate object whose runtime type depends on the constructor used; attach can swap it for a
     * ReportHolder.
     */
    public Object target;

    public DelegateAdapter(Object target) {
        this.target = target;
    }

    /**
     * Builds {"name": str, "parameters": {...}} from the bundle, copying each key with its raw
     * value. For example, a bundle {a=1} with name "x" gives name "x" and parameters {"a":1}.
     * Under org.json rules, keys with null values are dropped.
     */
    public static String buildEventJson(Bundle bundle, String str) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        JSONObject jSONObject2 = new JSONObject();
        for (String next : bundle.keySet()) {
            jSONObject2.put(next, bundle.get(next));
        }
        jSONObject.put("name", str);
        jSONObject.put("parameters", jSONObject2);
        return jSONObject.toString();
    }

    @Override
    public String[] listSupportedFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) this.target).getSupportedFeatures();
    }

    @Override
    public boolean dismissView(View view) {
        // Only views the behavior agrees can be swiped are moved and reported; any other view
        // returns false untouched.
        boolean canDismiss = ((SwipeDismissBehavior) this.target).canSwipeDismissView(view);
        if (canDismiss) {
            WeakHashMap weakHashMap = ViewRegistry.cache;
            boolean isRtl = true;
            // A layout direction of 1 is View.LAYOUT_DIRECTION_RTL.
            if (view.getLayoutDirection() != 1) {
                isRtl = false;
            }
            int direction = com.google.android.material.behavior.SwipeDirection.of((SwipeDismissBehavior) this.target);
            // Slides the view a full width off-screen. It moves left for direction 0 under RTL or
            // direction 1 under LTR, and right otherwise; for example, a 300px-wide LTR view with
            // direction 0 moves +300.
            view.offsetLeftAndRight((direction == 0 && isRtl) || (direction == 1 && !isRtl) ? -view.getWidth() : view.getWidth());
            view.setAlpha(0.0f);
            SwipeDismissBehavior.OnDismissListener notificationPayload = ((SwipeDismissBehavior) this.target).getListener();
            if (notificationPayload != null) {
                notificationPayload.onDismiss(view);
            }
            return true;
        }
        return false;
    }

    @Override
    public ContentInfoCompat build() {
        // Wraps the platform ContentInfo built by the target builder in the compat types.
        return new ContentInfoCompat(new HandlerCompat(((ContentInfo.Builder) this.target).build()));
    }

    @Override
    public boolean onNavigationItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        ((NavigationView) this.target).getClass();
        // The only work is the getClass call, which throws if the target is null; the item is
        // always reported as not handled.
        return false;
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // Both the WebView provider here and the statics below are returned as proxies that
        // ProxyFactory creates for the boundary interface.
        return (WebViewProviderBoundaryInterface) ProxyFactory.create(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).createWebView(webView));
    }

    @Override
    public void scheduleSelection(MenuBuilder menuBuilder, MenuItemHolder menuItemHolder) {
        // Cancels every pending callback on the host handler, then finds by identity the index of
        // the entry whose menu is menuBuilder; -1 means no match, and then nothing is scheduled.
        MenuHost menuHost = (MenuHost) this.target;
        menuHost.handler.removeCallbacksAndMessages(null);
        ArrayList entries = menuHost.entries;
        int size = entries.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            } else if (menuBuilder == ((MenuEntry) entries.get(i)).menu) {
                break;
            } else {
                i++;
            }
        }
        if (i != -1) {
            // Picks the entry after the match, or null when the match is last. With 3 entries and
            // a match at index 2, nextIndex 3 is out of range, so null is passed. The task is
            // posted 200 ms later with menuBuilder as its token, so cancelCallbacks can remove it.
            int nextIndex = i + 1;
            MenuEntry menuEntry = nextIndex < entries.size() ? (MenuEntry) entries.get(nextIndex) : null;
            ((MenuHost) this.target).handler.postAtTime(new MenuDelayedTask(this, menuEntry, menuItemHolder, menuBuilder, 1), menuBuilder, SystemClock.uptimeMillis() + 200);
        }
    }

    @Override
    public void logEvent(Bundle bundle, String str) {
        // Does nothing while no ReportHolder is attached, and an event whose bundle cannot be
        // turned into JSON is dropped.
        ReportHolder reportHolder = (ReportHolder) this.target;
        if (reportHolder != null) {
            try {
                String buildEventJson = buildEventJson(bundle, str);
                // Prefixes the event with "$A$:" and stamps it with the milliseconds since the
                // report state's start time, then queues it as a ReportTask on the worker.
                String event = "$A$:" + buildEventJson;
                ReportState reportState = reportHolder.state;
                reportState.getClass();
                long elapsed = System.currentTimeMillis() - reportState.startTime;
                reportState.worker.queue.submit(new ReportTask(reportState, elapsed, event, 0));
            } catch (JSONException unused) {
            }
        }
    }

    @Override
    public Object invokeAction(ActionParams actionParams) {
        return ((LambdaFunction) this.target).invoke(actionParams);
    }

    @Override
    public void cancelCallbacks(MenuBuilder menuBuilder, MenuItemHolder menuItemHolder) {
        ((MenuHost) this.target).handler.removeCallbacksAndMessages(menuBuilder);
    }

    @Override
    public DataFlow getData() {
        return ((DataSource) this.target).getData();
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) ProxyFactory.create(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).getStatics());
    }

    @Override
    public void setData(Uri uri) {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) this.target, uri);
    }

    @Override
    public void onRemove(MenuBuilder menuBuilder) {
    }

    @Override
    public Object load(CoroutineBlock coroutineBlock, Continuation continuation) {
        // Wraps the block in a ContextWrapper with a null second argument before passing it to the
        // target data source.
        return ((DataSource) this.target).load(new ContextWrapper(coroutineBlock, null), continuation);
    }

    @Override
    public void attach(ReportHolder reportHolder) {
        // Replaces whatever target the constructor set; from then on, logEvent sends events to
        // this holder.
        this.target = reportHolder;
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
    }

    @Override
    public void setFlags(int i) {
        ContentInfoHelper.setFlagsValue((ContentInfo.Builder) this.target, i);
    }

    public void addRequest(DownloadRequest downloadRequest) {
        // A null target, as left by the no-argument constructor, makes this throw
        // IllegalStateException instead of queuing.
        DownloadManagerHolder downloadManagerHolder = (DownloadManagerHolder) this.target;
        if (downloadManagerHolder != null) {
            // Ids come from an atomic counter, so the first request gets 1 and concurrent adds get
            // distinct ids.
            int incrementAndGet = ((AtomicInteger) downloadManagerHolder.sequence).incrementAndGet();
            downloadRequest.manager = downloadManagerHolder;
            // Locks the plain HashSet of requests while adding; the PriorityBlockingQueue used
            // below needs no extra lock.
            synchronized (((HashSet) downloadManagerHolder.requests)) {
                ((HashSet) downloadManagerHolder.requests).add(downloadRequest);
            }
            // Sets the id before queuing, so a worker that takes the request from the blocking
            // queue sees its id.
            downloadRequest.downloadId = incrementAndGet;
            ((PriorityBlockingQueue) downloadManagerHolder.queue).add(downloadRequest);
            return;
        }
        throw new IllegalStateException("add(...) called on a released ThinDownloadManager.");
    }

    public ViewModel getViewModel(Class cls) {
        // Derives a Kotlin-style qualified name to build the default ViewModel key; local and
        // anonymous classes have no such name and are rejected below.
        KClassRef kClass = ReflectionFactory.kClass(cls);
        Class jClass = kClass.jClass;
        NullChecks.checkParameter(jClass, "jClass");
        boolean anonymousClass = jClass.isAnonymousClass();
        String name = null;
        if (!anonymousClass && !jClass.isLocalClass()) {
            boolean array = jClass.isArray();
            HashMap kotlinNames = KClassRef.kotlinNames;
            // An array of a primitive that kotlinNames maps to a name N is named N followed by
            // "Array"; any other array is named kotlin.Array.
            if (array) {
                Class componentType = jClass.getComponentType();
                if (componentType.isPrimitive()) {
                    String primitiveName = (String) kotlinNames.get(componentType.getName());
                    if (primitiveName != null) {
                        name = primitiveName.concat("Array");
                    }
                }
                if (name == null) {
                    name = "kotlin.Array";
                }
            } else {
                // A mapped name takes priority; otherwise the Java canonical name is used.
                name = (String) kotlinNames.get(jClass.getName());
                if (name == null) {
                    name = jClass.getCanonicalName();
                }
            }
        }
        if (name == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels".toString());
        }
        // Builds the key from the class name alone, so the same class always yields the same key
        // for getOrCreate.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name);
        return ((ViewModelStoreProvider) this.target).getOrCreate(kClass, key);
    }

    public void applyThemeOverlay(Resources.Theme theme, TypedValue typedValue) {
        // Switches the activity theme only when the attribute resolves and points to a non-zero
        // resource id.
        if (theme.resolveAttribute(2130904077, typedValue, true)) {
            int i = typedValue.resourceId;
            if (i != 0) {
                ((Activity) this.target).setTheme(i);
            }
        }
    }

    public void applyTheme() {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = ((Activity) this.target).getTheme();
        theme.resolveAttribute(2130904498, typedValue, true);
        if (theme.resolveAttribute(2130904496, typedValue, true)) {
            theme.getDrawable(typedValue.resourceId);
        }
        theme.resolveAttribute(2130904225, typedValue, true);
        // Reuses the same TypedValue, which applyThemeOverlay overwrites with its own attribute
        // lookup.
        applyThemeOverlay(theme, typedValue);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        AdView.access$001((AdView) this.target, configuration);
    }

    public void logFacebookEvent(Bundle bundle, String str) {
        t_2 instance = t_2.a;
        // Forwards the event to the target only when N_2.b() returns true.
        if (N_2.b()) {
            ((k) this.target).f(bundle, str);
        }
    }

    @Override
    public void onComplete() {
        // Stores both crop results with a null bitmap, caches the editor's current bitmap as
        // temp_original_bitmap.png and opens the neon editor for a result with request code 900.
        // On any Throwable, the error is printed and input is still unblocked.
        PhotoEditorTask photoEditorTask = (PhotoEditorTask) this.target;
        try {
            Activity_PhotoEditor activity_PhotoEditor = photoEditorTask.editor;
            Activity_PhotoEditor activity_PhotoEditor2 = photoEditorTask.editor;
            BitmapHelper.saveCropResult(activity_PhotoEditor, null);
            BitmapHelper.saveCropMaskResult(activity_PhotoEditor2, null);
            // The current bitmap is placed in a static field of the neon editor before that
            // activity is launched.
            Activity_NeonPhotoEditor.sourceBitmap = Activity_PhotoEditor.editorView.getCurrentBitmap();
            Bitmap currentBitmap = Activity_PhotoEditor.editorView.getCurrentBitmap();
            if (currentBitmap == null) {
                BitmapHelper.deleteCachedFile(activity_PhotoEditor2, "temp_original_bitmap.png");
            }
            BitmapHelper.saveBitmapPng(activity_PhotoEditor2, currentBitmap, "temp_original_bitmap.png");
            activity_PhotoEditor2.startActivityForResult(new Intent(activity_PhotoEditor2, Activity_NeonPhotoEditor.class), 900);
            activity_PhotoEditor2.overridePendingTransition(belnonor.galdatia.R.anim.transition_enter, belnonor.galdatia.R.anim.transition_exit);
            // Unblocks input on the success path as well, once the new activity has been
            // requested.
            activity_PhotoEditor2.setInputBlocked(false);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            photoEditorTask.editor.setInputBlocked(false);
        }
    }

    public void scheduleSplash(int i) {
        // A value below 30000 goes straight to the next screen; 30000 or more starts a
        // consent-info request instead. For example, 5000 opens the next screen at once.
        SplashActivity splashActivity = (SplashActivity) this.target;
        int splashFlags = SplashActivity.INITIAL_STATE;
        if (i < 30000) {
            splashActivity.openNextScreen();
        } else {
            splashActivity.getClass();
            ConsentHolder consentHolder = new ConsentHolder(splashActivity);
            // taskRunner gets a fresh start-up holder before the request starts; the consent
            // request itself runs on consentHolder.
            splashActivity.taskRunner = new Q1.ConsentHolder(new K5.DelegateAdapter((Object) splashActivity));
            ConsentTask consentTask = new ConsentTask(splashActivity, 23);
            ConsentParamsBuilder consentParamsBuilder = new ConsentParamsBuilder();
            // Marks the consent request as not coming from an under-age user.
            consentParamsBuilder.underAge = false;
            ((zzj) consentHolder.consentInfo).requestConsentInfoUpdate(splashActivity, new ConsentParams(consentParamsBuilder), new AdPaidEventListener(8, consentHolder, consentTask), new ConsentTask(consentTask, 22));
        }
    }

    /**
     * Clears the item's data and owner so the pool holds no stale references, then returns the
     * item to the deque; synchronized on this adapter.
     */
    public synchronized void recycle(PoolItem poolItem) {
        poolItem.data = null;
        poolItem.owner = null;
        ((ArrayDeque) this.target).offer(poolItem);
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoHelper.setExtrasBundle((ContentInfo.Builder) this.target, bundle);
    }

    @Override
    public Task then(Object obj) {
        // A null result short-circuits to an already completed task. Otherwise the consent task
        // holder is finished, scheduled with its current state value, and its completion source is
        // set to null.
        if (obj == null) {
            return Tasks.forResult(null);
        }
        ConsentHolder consentHolder = (ConsentHolder) this.target;
        TaskHolder.finish((TaskHolder) consentHolder.consentInfo);
        TaskHolder taskHolder = (TaskHolder) consentHolder.consentInfo;
        taskHolder.scheduler.schedule(null, taskHolder.state.value);
        taskHolder.completion.trySetResult(null);
        return Tasks.forResult(null);
    }

    public DelegateAdapter(ClipData clipData, int i) {
        this.target = ContentInfoHelper.createFromClip(clipData, i);
    }

    public DelegateAdapter(View view) {
        // SDK 30 and above get a ContentInfoBuilder bound to the view; earlier versions get a
        // HandlerCompat, both built with 9.
        if (Build.VERSION.SDK_INT >= 30) {
            ContentInfoBuilder contentInfoBuilder = new ContentInfoBuilder(view, 9);
            contentInfoBuilder.view = view;
            this.target = contentInfoBuilder;
        } else {
            this.target = new HandlerCompat(view, 9);
        }
    }

    public DelegateAdapter(ViewModelStore store, ViewModelProvider.Factory factory) {
        NullChecks.checkParameter(store, "store");
        CreationExtras defaultExtras = CreationExtras.EMPTY;
        NullChecks.checkParameter(store, "store");
        NullChecks.checkParameter(defaultExtras, "defaultCreationExtras");
        // The provider is built with empty default creation extras.
        this.target = new ViewModelStoreProvider(store, factory, defaultExtras);
    }

    /**
     * Argument 26 builds a download manager with a main-looper delivery handler and four worker
     * threads that start at once. Any other value makes the target an empty ArrayDeque, which
     * recycle uses as its pool.
     */
    public DelegateAdapter(int i) {
        int workerIndex = 0;
        switch (i) {
            case 26:
                DownloadManagerHolder downloadManagerHolder = new DownloadManagerHolder(2);
                downloadManagerHolder.requests = new HashSet();
                downloadManagerHolder.queue = new PriorityBlockingQueue();
                downloadManagerHolder.sequence = new AtomicInteger();
                Handler handler = new Handler(Looper.getMainLooper());
                downloadManagerHolder.workers = new DownloadWorker[4];
                downloadManagerHolder.delivery = new HandlerCompat(handler);
                this.target = downloadManagerHolder;
                // stop any running workers before starting fresh ones
                for (int stopIndex = 0; stopIndex < ((DownloadWorker[]) downloadManagerHolder.workers).length; stopIndex++) {
                    DownloadWorker downloadWorker = ((DownloadWorker[]) downloadManagerHolder.workers)[stopIndex];
                    if (downloadWorker != null) {
                        downloadWorker.quit = true;
                        downloadWorker.interrupt();
                    }
                }
                // Each of the four workers is built on the shared priority queue and delivery
                // handler and started immediately.
                for (; workerIndex < ((DownloadWorker[]) downloadManagerHolder.workers).length; workerIndex++) {
                    DownloadWorker downloadWorker2 = new DownloadWorker((PriorityBlockingQueue) downloadManagerHolder.queue, (HandlerCompat) downloadManagerHolder.delivery);
                    ((DownloadWorker[]) downloadManagerHolder.workers)[workerIndex] = downloadWorker2;
                    downloadWorker2.start();
                }
                return;
            default:
                char[] chars = CharArrayHolder.CHARS;
                this.target = new ArrayDeque(0);
                return;
        }
    }

    public DelegateAdapter(Activity activity) {
        // Null activities are rejected up front; applyTheme and applyThemeOverlay later cast the
        // target back to Activity.
        NullChecks.checkParameter(activity, "activity");
        this.target = activity;
    }

    public DelegateAdapter() {
        // Leaves the target null: logEvent does nothing until attach supplies a holder, and
        // addRequest throws.
        this.target = null;
    }
}
