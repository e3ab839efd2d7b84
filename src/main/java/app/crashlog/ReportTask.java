package app.crashlog;

/** Writes one entry (kind 0) into the crash log: its time and its text. */
public final class ReportTask implements Runnable {
    public final ReportState state;
    public final long elapsed;
    public final String text;
    public final int kind;

    public ReportTask(ReportState state, long elapsed, String text, int kind) {
        this.state = state;
        this.elapsed = elapsed;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (state.entries) {
            state.entries.add(elapsed + " " + text);
        }
    }
}
