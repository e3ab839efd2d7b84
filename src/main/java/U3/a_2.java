package U3;

/**
 * One crash report waiting to be sent: its id and the report text.
 */
public final class a_2 {
    public final String id;
    public final String report;

    public a_2(String id, String report) {
        this.id = id;
        this.report = report;
    }
}
