package records;

/**
 * Tells record classes apart, whose components Gson reads through their accessors.
 */
public final class RecordAccess {
    public boolean isRecord(Class type) {
        Class parent = type.getSuperclass();
        return parent != null && parent.getName().equals("java.lang.Record");
    }
}
