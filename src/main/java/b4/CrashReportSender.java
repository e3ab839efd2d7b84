package b4;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicInteger;

import U3.CrashReport;

/**
 * Sends crash reports at a limited rate. a is the reports allowed per minute and b the base of
 * the back-off; a() is how many reports went out so far, so each send waits longer. No report
 * server is reachable here: b(report, task) keeps the report and completes the task with it.
 * i.l counts reports dropped since the last send.
 */
public final class CrashReportSender {
    /** Holds the dropped-report count. */
    public static final class Dropped {
        public final Object l = new AtomicInteger();
    }

    public final double a;
    public final double b;
    public final Dropped i = new Dropped();
    public final java.util.List<CrashReport> sent = new java.util.ArrayList<>();

    public CrashReportSender(double ratePerMinute, double base) {
        this.a = ratePerMinute;
        this.b = base;
    }

    public synchronized int a() {
        return sent.size();
    }

    public synchronized void b(CrashReport report, TaskCompletionSource source) {
        sent.add(report);
        source.trySetResult(report);
    }
}
