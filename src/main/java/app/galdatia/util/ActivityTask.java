package app.galdatia.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;

import A3.l_2;
import ads.loader.AdCompletionListener;
import belnonor.galdatia.FreeStyle.Activity.SaveImageActivity;
import belnonor.galdatia.R;

/**
 * A follow-up step, by kind. 1: a review request is over, so the store connection forgets it.
 * 17: after the save interstitial, the saved picture opens on the save screen. 18: the feedback
 * was sent, so its dialog closes with a thank-you. Other kinds only carry their context.
 */
public final class ActivityTask implements OnCompleteListener, AdCompletionListener, v1.SuccessListener {
    public final int kind;
    public final Object owner;
    public final Object value;

    public ActivityTask(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    public ActivityTask(Activity activity, Object value, int kind, boolean unused) {
        this(kind, activity, value);
    }

    public ActivityTask(Context context, int kind) {
        this(kind, context, null);
    }

    @Override
    public void onComplete(Task task) {
        ((l_2) owner).finish((TaskCompletionSource) value);
    }

    @Override
    public void onComplete() {
        Activity activity = (Activity) owner;
        Intent intent = new Intent(activity, SaveImageActivity.class);
        intent.putExtra("img_path", ((File) value).getPath());
        activity.startActivity(intent);
    }

    @Override
    public void f(String response) {
        Activity activity = (Activity) owner;
        ((Dialog) value).dismiss();
        Toast.makeText(activity, activity.getString(R.string.feedback_thanks), Toast.LENGTH_SHORT).show();
    }
}
