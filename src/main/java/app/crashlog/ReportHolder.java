package app.crashlog;

/** What analytics events are logged into: the crash log of this run. */
public final class ReportHolder {
    public final ReportState state = new ReportState();
}
