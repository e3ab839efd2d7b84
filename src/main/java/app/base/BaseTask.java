package app.base;

/** Ad-failure task whose action is named hide(); it runs when the ad cannot be shown. */
public abstract class BaseTask extends C6.BaseTask {
    public abstract void hide();

    @Override
    public void handleAdFailure() {
        hide();
    }
}
