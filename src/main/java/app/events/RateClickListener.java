/*
 * Positive-button handler of a rating prompt that branches on the activity's pendingAction. For 2
 * it records the rating in preferences, starts an in-app review request, attaches
 * UpdateResultListener to the resulting Task and dismisses the prompt. For 1 it swaps the prompt
 * for a feedback dialog wired to ColorTextWatcher, RatingCancelListener and
 * FeedbackSubmitListener. Any other value does nothing and leaves the prompt open.
 */
package app.events;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import app.galdatia.util.ActivityTask;

import java.util.HashMap;
import java.util.Locale;

import belnonor.galdatia.FreeStyle.Activity.MainActivity;
import belnonor.galdatia.R;

public final class RateClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public RateClickListener(MainActivity mainActivity, Dialog dialog2) {
        this.activity = mainActivity;
        this.dialog = dialog2;
    }

    public void onClick(View view) {
        MainActivity mainActivity = this.activity;
        int i = mainActivity.pendingAction;
        if (i == 2) {
            // Rate=true is stored before the review starts, so it is recorded even if the review
            // Task fails.
            mainActivity.prefsEditor.putBoolean("Rate", true);
            this.activity.prefsEditor.apply();
            this.activity.prefsEditor.commit();
            MainActivity mainActivity2 = this.activity;
            Context applicationContext = mainActivity2.getApplicationContext();
            Context context = applicationContext == null ? mainActivity2 : applicationContext;
            Object[] objArr = new Object[1];
            z3.e_2 reviewDelegate = new z3.e_2(context);
            // Each click on this path builds a new holder and stores it in configHolder, replacing
            // any earlier one. The holder's k field supplies the manager used below.
            z3.e_2 reviewManager = (mainActivity2.configHolder = new q4.d_2(reviewDelegate)).k;
            A3.f_2 logger2 = z3.e_2.c;
            objArr[0] = reviewManager.b;
            logger2.j("requestInAppReview (%s)", objArr);
            Task task;
            // A null a on the manager takes the failure path: no service call is made and the Task
            // is created already failed.
            if (reviewManager.a == null) {
                Object[] objArr2 = new Object[0];
                if (Log.isLoggable("PlayCore", Log.ERROR)) {
                    A3.f_2.k(logger2.k, "Play Store app is either not installed or not the official version", objArr2);
                }
                Locale locale = Locale.getDefault();
                Integer num = -1;
                HashMap hashMap = B3.a_2.a;
                Integer valueOf = -1;
                // Worked case: with code -1 and no -1 entry in the map, the message is "Review
                // Error(-1): " with nothing after it. With an entry, it gets that map text plus a
                // reference suffix.
                String str = String.format(locale, "Review Error(%d): %s", num,
                        !hashMap.containsKey(valueOf) ? ""
                        : w0.StringJoin.k((String) hashMap.get(valueOf),
                        " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#",
                        B3.a_2.b.get(valueOf), ")"));
                Status status = new Status(-1, str);
                task = Tasks.forException(new w3.a_2(status));
            } else {
                TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                A3.l_2 serviceManager = reviewManager.a;
                A3.i_2 reviewTask = new A3.i_2(reviewManager, taskCompletionSource, taskCompletionSource, 2);
                // Under lock f, the source is added to e and an ActivityTask completion listener
                // is hooked to it, so other holders of f never see one step without the other.
                synchronized (serviceManager.f) {
                    serviceManager.e.add(taskCompletionSource);
                    taskCompletionSource.getTask().addOnCompleteListener(new ActivityTask(1, serviceManager, taskCompletionSource));
                }
                synchronized (serviceManager.f) {
                    // getAndIncrement returns the count before adding one. The first request sees
                    // 0 and skips the debug log, while later requests see 1 or more and log it.
                    if (serviceManager.k.getAndIncrement() > 0) {
                        A3.f_2 logger22 = serviceManager.b;
                        Object[] objArr4 = new Object[0];
                        if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                            A3.f_2.k(logger22.k, "Already connected to the service.", objArr4);
                        }
                    }
                }
                A3.i_2 reviewTask2 = new A3.i_2(serviceManager, taskCompletionSource, reviewTask, 0);
                serviceManager.a().post(reviewTask2);
                task = taskCompletionSource.getTask();
            }
            // The listener is attached on both paths, so it also runs for the already-failed Task.
            task.addOnCompleteListener(new UpdateResultListener(mainActivity2, 0));
            // A separate RatingApps file, opened in private mode (0), gets RateAllow=true
            // alongside the Rate key in the activity's own editor.
            SharedPreferences.Editor edit = this.activity.getSharedPreferences("RatingApps", 0).edit();
            edit.putBoolean("RateAllow", true);
            edit.apply();
            edit.commit();
            this.dialog.dismiss();
            return;
        }
        if (i == 1) {
            // The prompt is dismissed before the feedback dialog is built, so the two never show
            // together.
            this.dialog.dismiss();
            MainActivity mainActivity3 = this.activity;
            Dialog dialog2 = new Dialog(mainActivity3, R.style.customDialog);
            // The transparent background leaves only the layout's own shape visible.
            dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back and outside touches dismiss this dialog without going through
            // RatingCancelListener, so pendingAction keeps its value in that case.
            dialog2.setCanceledOnTouchOutside(true);
            dialog2.setCancelable(true);
            dialog2.setContentView(R.layout.feedback_layout);
            dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView textView = (TextView) dialog2.findViewById(R.id.CancelText);
            TextView textView2 = (TextView) dialog2.findViewById(R.id.SubmitText);
            EditText editText = (EditText) dialog2.findViewById(R.id.feedBackEdit);
            // The watcher recolors the submit label, not the edit field.
            editText.addTextChangedListener(new ColorTextWatcher(mainActivity3, textView2));
            textView.setOnClickListener(new RatingCancelListener(mainActivity3, dialog2));
            textView2.setOnClickListener(new FeedbackSubmitListener(mainActivity3, editText, dialog2));
            dialog2.show();
        }
    }
}
