package C6;

/** What a screen does when its ad cannot be shown (usually hiding the ad's place). */
public abstract class BaseTask {
    public abstract void handleAdFailure();
}
