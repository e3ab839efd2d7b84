package tasks;

/** Ad-failure task whose action is named execute(); it runs when the ad cannot be shown. */
public abstract class BaseTask extends C6.BaseTask {
    public abstract void execute();

    @Override
    public void handleAdFailure() {
        execute();
    }
}
