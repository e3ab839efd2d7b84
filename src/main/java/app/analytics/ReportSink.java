package app.analytics;

import android.os.Bundle;

import app.crashlog.ReportHolder;

/** Takes analytics events into the crash log once a holder is attached. */
public interface ReportSink {
    void logEvent(Bundle params, String name);

    void attach(ReportHolder holder);
}
