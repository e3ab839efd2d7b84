/*
 * Wraps one deferred action in a Runnable. Type picks the action, target is the object acted on,
 * and value is its single int argument: a selection count, show/hide switch, listener argument,
 * notification id, scroll position, load state or visibility. The general constructor takes all
 * three, and the other two fix type 6 (a copied list of ItemListener callbacks) and type 7 (a
 * DownloadRequest). run() casts target to the class its case needs, so type and target must match
 * or the first run throws ClassCastException.
 */
package app.events;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.util.Preconditions;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ImageSelectAdapter;
import app.download.DownloadRequest;
import app.download.OnTouchListener;
import app.library.MultiTask;
import app.progress.ProgressListener;
import recycler.DataSetRefresher;
import app.startup.ItemListener;
import app.tasks.TaskRunner;
import belnonor.galdatia.Collage.Activity.Activity_CollageEdit;
import belnonor.galdatia.FreeStyle.Activity.ImageSelectActivity;
import belnonor.galdatia.PhotoEditor.Activity.Activity_ErasePhoto;

public final class DispatchRunnable implements Runnable {

    public final int type;

    /**
     * Its class depends on type. For types 0, 1 and 2 it is a wrapper (TaskRunner or MultiTask)
     * whose own target holds the object actually changed.
     */
    public final Object target;
    public final int value;

    public DispatchRunnable(int value, int type, Object target) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    /**
     * Always builds a type-7 runnable, whose run() passes value to the request's touch listener.
     */
    public DispatchRunnable(DownloadRequest downloadRequest, long first, long second, int value) {
        this.type = 7;
        this.target = downloadRequest;
        this.value = value;
    }

    /**
     * Always type 6. A null list fails the precondition with the given message; otherwise the list
     * is copied, so later edits to the caller's list do not change which callbacks run.
     */
    public DispatchRunnable(List list, int value, Throwable throwable) {
        this.type = 6;
        Preconditions.checkNotNull(list, "initCallbacks cannot be null");
        this.target = new ArrayList(list);
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                TaskRunner runner = (TaskRunner) target;

                ImageSelectActivity activity = (ImageSelectActivity) runner.target;

                DataSetRefresher adapter = activity.adapter;

                // On the first run, an ImageSelectAdapter is built over the activity's images with
                // a MultiTask(this, 9) as its listener, stored in activity.adapter and set on the
                // RecyclerView, and the list is made visible. Later runs only refresh that adapter
                // and store value as selectedCount, so value is read only on that path.
                if (adapter == null) {
                    ArrayList images = activity.images;

                    ImageView emptyView = activity.emptyView;

                    MultiTask dispatchRunnables = new MultiTask(this, 9);

                    ImageSelectAdapter imageSelectAdapter = new ImageSelectAdapter();

                    imageSelectAdapter.activity = activity;

                    imageSelectAdapter.images = images;

                    imageSelectAdapter.listener = dispatchRunnables;

                    activity.adapter = imageSelectAdapter;

                    ImageSelectActivity activity2 = (ImageSelectActivity) runner.target;

                    DataSetRefresher adapters2 = activity2.adapter;

                    activity2.recyclerView.setAdapter(adapters2);

                    ((ImageSelectActivity) runner.target).recyclerView.setVisibility(View.VISIBLE);
                } else {
                    adapter.refresh();
                    ((ImageSelectActivity) runner.target).selectedCount = value;
                }
                break;
            case 1:
                MultiTask dispatchRunnable = (MultiTask) this.target;

                // Value 0 hides and 1 shows the activity's modeLayout5; any other value leaves it
                // as it is.
                int i = value;

                if (i == 0) {
                    ((Activity_ErasePhoto) dispatchRunnable.target).modeLayout5.setVisibility(View.GONE);
                }
                if (i == 1) {
                    ((Activity_ErasePhoto) dispatchRunnable.target).modeLayout5.setVisibility(View.VISIBLE);
                }
                break;
            case 2:

                MultiTask dispatchRunnable2 = (MultiTask) target;

                ProgressListener progressListener = (ProgressListener) dispatchRunnable2.target;

                // A MultiTask holding no listener makes this a no-op; otherwise value is passed to
                // g().
                if (progressListener != null)

                    progressListener.g(value);

                break;
            case 3:
                // Types 3 and 4 both treat value as a notification id. getSystemService may return
                // null, in which case nothing is cancelled.
                NotificationManager notificationManager = (NotificationManager) ((Context) this.target).getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    notificationManager.cancel(this.value);
                }
                return;
            case 4:
                ((SystemForegroundService) this.target).cancelNotification(this.value);
                return;
            case 5:
                // target is a calendar's month list; value is the position scrolled to. Nothing
                // scrolls while layout is suppressed or no layout manager is attached.
                RecyclerView recyclerView = (RecyclerView) this.target;
                recyclerView.smoothScrollToPosition(this.value);
                return;
            case 6:
                ArrayList arrayList = (ArrayList) this.target;
                int size = arrayList.size();
                int i6 = this.value;
                // only a successful load (state 1) notifies the callbacks
                if (i6 == 1) {
                    for (int i8 = 0; i8 < size; i8++) {
                        ((ItemListener) arrayList.get(i8)).onInitialized();
                    }
                }
                return;
            case 7:
                DownloadRequest downloadRequest = (DownloadRequest) this.target;
                OnTouchListener onTouchListener = downloadRequest.touchListener;
                // With no listener on the request, the value is dropped.
                if (onTouchListener != null) {
                    onTouchListener.handle(this.value);
                    return;
                }
                return;
            // Any type outside 0 to 7, negative ones included, ends here, and value goes to
            // setVisibility unchanged.
            default:
                ((Activity_CollageEdit) this.target).overlayView.setVisibility(this.value);
                return;
        }
    }

}
