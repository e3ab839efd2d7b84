/*
 * Serves MainActivity in three roles: onResult handles picked URIs, onComplete continues the
 * in-app review request, and onSuccess acts on update information. In onResult, mode 1 opens the
 * photo editor for one URI, and mode 2 opens the free-style screen. Any other mode opens the
 * collage editor once at least two images are picked. URIs are turned into file paths with
 * AdManager.getFilePathFromUri and reach the next screen either as an intent extra or through
 * MainActivity's static lists.
 */
package app.events;

import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import java.util.ArrayList;
import java.util.List;

import ads.loader.AdManager;
import app.ads.AppOpenManager;
import app.completion.CompleteListener;
import app.results.ResultListener;
import app.review.ReviewManager;
import app.reviewflow.ReviewInfo;
import app.reviewflow.ReviewReceiver;
import app.reviewflow.ReviewResult;
import app.update.UpdateInfo;
import app.update.UpdateType;
import belnonor.galdatia.Collage.Activity.Activity_CollageEdit;
import belnonor.galdatia.FreeStyle.Activity.FreePhotoActivity;
import belnonor.galdatia.FreeStyle.Activity.MainActivity;
import belnonor.galdatia.PhotoEditor.Activity.Activity_PhotoEditor;
import belnonor.galdatia.R;

public final class UpdateResultListener implements OnCompleteListener, ResultListener, OnSuccessListener {
    public final int mode;
    public final MainActivity activity;

    public UpdateResultListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        MainActivity activity = this.activity;
        switch (mode) {
            case 1:
                Uri uri = (Uri) result;
                // A null Uri opens nothing, and adsEnabled is set to true on both paths.
                if (uri != null) {
                    Intent intent = new Intent(activity, Activity_PhotoEditor.class);
                    intent.putExtra("image", AdManager.getFilePathFromUri(activity, uri));
                    activity.startActivity(intent);
                    AppOpenManager.getInstance().adsEnabled = true;
                } else {
                    AppOpenManager.getInstance().adsEnabled = true;
                }
                break;
            case 2:
                List<Uri> selectedImages2 = (List<Uri>) result;
                // The static selectedImagePaths list is cleared before it is refilled, so paths
                // from an earlier pick do not remain. The started activity gets no extras, only
                // this list.
                if (!selectedImages2.isEmpty()) {
                    ArrayList<String> selectedImagePaths = MainActivity.selectedImagePaths;
                    selectedImagePaths.clear();
                    for (int i = 0; i < selectedImages2.size(); i++) {
                        selectedImagePaths.add(AdManager.getFilePathFromUri(activity, selectedImages2.get(i)));
                    }
                    Intent intent2 = new Intent(activity, FreePhotoActivity.class);
                    activity.startActivity(intent2);
                    AppOpenManager.getInstance().adsEnabled = true;
                } else {
                    AppOpenManager.getInstance().adsEnabled = true;
                }
                break;
            default:
                // Modes other than 1 and 2 land here; a null list would throw on isEmpty().
                List<Uri> selectedImages3 = (List<Uri>) result;
                if (!selectedImages3.isEmpty()) {
                    ArrayList<String> selectedImages4 = MainActivity.selectedImages;
                    selectedImages4.clear();
                    // Fewer than two images shows the check_min toast and starts nothing, leaving
                    // adsEnabled unchanged. For example, one picked URI gives the toast, while
                    // three give a collage of three paths.
                    if (selectedImages3.size() >= 2) {
                        for (int j = 0; j < selectedImages3.size(); j++) {
                            selectedImages4.add(AdManager.getFilePathFromUri(activity, selectedImages3.get(j)));
                        }
                        Intent intent3 = new Intent(activity, Activity_CollageEdit.class);
                        intent3.putExtra("photo_id_list", selectedImages4);
                        intent3.putExtra("is_scrap_book", false);
                        intent3.putExtra("is_shape", false);
                        activity.startActivity(intent3);
                        AppOpenManager.getInstance().adsEnabled = true;
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.check_min), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    AppOpenManager.getInstance().adsEnabled = true;
                }
                break;
        }
    }

    @Override  // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        final MainActivity mainActivity = this.activity;

        // On success the result is taken as ReviewInfo, and a noOp one finishes at once with a
        // null result. Otherwise PlayCoreDialogWrapperActivity is launched with the confirmation
        // intent, the current system UI visibility flags, and a ReviewReceiver built from
        // configHolder's handler and a fresh TaskCompletionSource whose task is the one awaited.
        if (task.isSuccessful()) {
            ReviewManager reviewManagerImpl = mainActivity.configHolder;
            ReviewInfo reviewInfo = (ReviewInfo) ((ReviewResult) task.getResult());
            Task task2;
            if (reviewInfo.noOp) {
                task2 = Tasks.forResult(null);
            } else {
                Intent intent = new Intent(mainActivity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.confirmationIntent);
                intent.putExtra("window_flags", mainActivity.getWindow().getDecorView().getWindowSystemUiVisibility());
                TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                intent.putExtra("result_receiver", new ReviewReceiver(reviewManagerImpl.handler, taskCompletionSource));
                mainActivity.startActivity(intent);
                task2 = taskCompletionSource.getTask();
            }
            // Both paths attach the same CompleteListener(6), so it runs whether or not the dialog
            // was launched.
            task2.addOnCompleteListener(new CompleteListener(6));
            return;
        }
        Toast.makeText(mainActivity, "Error", Toast.LENGTH_SHORT).show();
    }

    @Override  // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object update) {
        UpdateInfo appUpdateInfo = (UpdateInfo) update;

        MainActivity mainActivity = this.activity;

        // An update flow starts only when availability is 2 and an intent exists for the update
        // type, and flowStarted keeps one UpdateInfo from launching it twice. Request code 11 is
        // the code MainActivity's onActivityResult receives for this flow.
        if (appUpdateInfo.availability == 2 && appUpdateInfo.intentFor(UpdateType.create()) != null) {
            try {
                UpdateType updateType = UpdateType.create();

                if (appUpdateInfo.intentFor(updateType) != null && !appUpdateInfo.flowStarted) {
                    appUpdateInfo.flowStarted = true;
                    mainActivity.startIntentSenderForResult(appUpdateInfo.intentFor(updateType).getIntentSender(), 11, null, 0, 0, 0, null);
                }
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else if (appUpdateInfo.installStatus == 11) {
            // Reached only when the update branch was not taken, an installStatus of 11 shows
            // MainActivity's install snackbar.
            mainActivity.showInstallSnackbar();
        }
    }
}
