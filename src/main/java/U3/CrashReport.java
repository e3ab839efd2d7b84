package U3;

/**
 * One crash report waiting to be sent: its id and the report text.
 */
public final class CrashReport {
    public final String id;
    public final String report;

    public CrashReport(String id, String report) {
        this.id = id;
        this.report = report;
    }
}
