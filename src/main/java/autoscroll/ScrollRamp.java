package autoscroll;

/**
 * The speed curve of an auto-scroll: rises to 0.5 over rampUpDuration after startTime, and after
 * stopTime goes on from stopValue to 1 over rampDownDuration. scrollFactor is the target speed in
 * pixels per millisecond.
 */
public final class ScrollRamp {
    public long startTime = Long.MIN_VALUE, stopTime = -1L, lastScrollTime;
    public float stopValue;
    public int rampUpDuration = 500, rampDownDuration = 500;
    public float scrollFactor;

    public float valueAt(long now) {
        if (now < startTime) {
            return 0f;
        }
        if (stopTime < 0 || now < stopTime) {
            return 0.5f * clamp((now - startTime) / (float) rampUpDuration);
        }
        return (1f - stopValue) + stopValue * clamp((now - stopTime) / (float) rampDownDuration);
    }

    private static float clamp(float value) {
        return Math.max(0f, Math.min(1f, value));
    }
}
