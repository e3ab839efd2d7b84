package util;

/**
 * Memory helper of the effect renderer: getAvailableMemory() is the heap still free to this
 * process in bytes, used to decide whether overlays decode at full size.
 */
public final class BaseTask {
    public static double getAvailableMemory() {
        Runtime runtime = Runtime.getRuntime();
        return runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory());
    }
}
