package E0;

/** Lifecycle's MethodCallsLogger, asked about calls of observer methods that take no arguments. */
public class MethodCallsLogger extends androidx.lifecycle.MethodCallsLogger {
    /** True the first time the named no-argument method is asked for in this dispatch. */
    public boolean approveCall(String name) {
        return approveCall(name, 1);
    }
}
