package app.download;

/**
 * A download listener whose failure is onCancelled and completion onReset (the border and text
 * sticker lists' NotificationPayload).
 */
public interface DownloadListener extends OnTouchListener {
    void onCancelled();

    void onReset();

    @Override
    default void onError() {
        onCancelled();
    }

    @Override
    default void onComplete() {
        onReset();
    }
}
