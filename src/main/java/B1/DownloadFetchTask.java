package B1;

import app.events.DispatchTask;

/**
 * A download step run on a download thread; kind 19 fetches the file of a prepared download
 * (DispatchTask kind 7, whose payload is the download).
 */
public final class DownloadFetchTask implements Runnable {
    public final Object target;
    public final int kind;

    public DownloadFetchTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        X1.DownloadRunner.download((X1.DownloadTask) ((DispatchTask) target).payload);
    }
}
