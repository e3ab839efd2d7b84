/*
 * Submit handler for the feedback dialog. An empty field only shows the AddtionalRatingNotWork
 * toast and returns. Otherwise it stores Rate=true through the activity's prefsEditor, wraps the
 * text in a FeedbackRequest to ServerConfig.FEEDBACK_URL and queues it on the RequestManager
 * instance. The dialog is not dismissed here; it is handed to the request's ActivityTask instead.
 */
package app.events;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.config.ServerConfig;
import logging.ErrorLogger;
import app.network.RequestManager;
import app.galdatia.util.ActivityTask;
import belnonor.galdatia.FreeStyle.Activity.MainActivity;
import belnonor.galdatia.R;

public final class FeedbackSubmitListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;
    public final EditText input;

    public FeedbackSubmitListener(MainActivity mainActivity, EditText editText, Dialog dialog2) {
        this.activity = mainActivity;
        this.input = editText;
        this.dialog = dialog2;
    }

    public void onClick(View view) {
        EditText editText = this.input;
        // Length counts every character, so text made only of spaces counts as non-empty and is
        // sent.
        int length = editText.getText().length();
        MainActivity mainActivity = this.activity;
        if (length == 0) {
            Toast.makeText(mainActivity, mainActivity.getResources().getString(R.string.AddtionalRatingNotWork), Toast.LENGTH_SHORT).show();
            return;
        }
        // Rate=true is written before the request is queued, so it is stored even if sending later
        // fails.
        mainActivity.prefsEditor.putBoolean("Rate", true);
        mainActivity.prefsEditor.apply();
        mainActivity.prefsEditor.commit();
        String obj = editText.getText().toString();
        FeedbackRequest feedbackRequest = new FeedbackRequest(mainActivity, ServerConfig.FEEDBACK_URL, new ActivityTask(mainActivity, this.dialog, 18, false), new ErrorLogger(5), obj);
        RequestManager.getInstance(mainActivity).add(feedbackRequest);
    }
}
