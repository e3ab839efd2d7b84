/*
 * Text request that sends feedback as form parameters. The constructor hands 1, the URL, the
 * success callback and the error logger to w1.TextRequest, and keeps the activity and summary for
 * f.
 */
package app.events;

import logging.ErrorLogger;
import app.galdatia.util.ActivityTask;
import belnonor.galdatia.FreeStyle.Activity.MainActivity;

import java.util.HashMap;

public final class FeedbackRequest extends w1.TextRequest {
    public final MainActivity activity;
    public final String summary;

    public FeedbackRequest(MainActivity mainActivity, String str, ActivityTask activityTask, ErrorLogger errorLogger, String str2) {
        super(1, str, activityTask, errorLogger);
        this.activity = mainActivity;
        this.summary = str2;
    }

    /**
     * Builds a fresh map on each call with three keys: email, the activity's package name and the
     * summary given at construction.
     */
    public final HashMap f() {
        HashMap hashMap = new HashMap();
        hashMap.put("email", "");
        hashMap.put("package_name", this.activity.getPackageName());
        hashMap.put("summary", this.summary);
        return hashMap;
    }
}
