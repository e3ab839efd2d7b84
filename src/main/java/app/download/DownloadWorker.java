/*
 * Worker thread that drains a shared priority queue of download requests, streams each to a
 * ".part" file beside its destination and then renames it into place. Progress and the final
 * outcome are posted to the delivery executor instead of being called on this thread. Each
 * request, whether finished or given up, is then removed from its manager's request set under that
 * set's lock.
 */
package app.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.PriorityBlockingQueue;

import app.events.DispatchRunnable;

/**
 * One thread of the download manager: takes requests from the shared queue, fetches each into its
 * destination (through a ".part" file, so a broken download leaves nothing half-written) and tells
 * its listener on the delivery executor. A failed try is repeated as its retry policy allows.
 * quit plus interrupt() stops the thread.
 */
public class DownloadWorker extends Thread {
    public final PriorityBlockingQueue<DownloadRequest> queue;
    public final Executor delivery;
    public volatile boolean quit;

    @SuppressWarnings("unchecked")
    public DownloadWorker(PriorityBlockingQueue queue, Executor delivery) {
        this.queue = queue;
        this.delivery = delivery;
    }

    @Override
    public void run() {
        while (!quit) {
            DownloadRequest request;
            try {
                // take() blocks until a request is queued. An interrupt only sends the loop back
                // to check quit again, so quit must be set before interrupt() for the thread to
                // end.
                request = queue.take();
            } catch (InterruptedException e) {
                continue;
            }
            boolean done = false;
            while (!done) {
                try {
                    fetch(request);
                    done = true;
                    deliver(request, true);
                } catch (Exception e) {
                    // With no retry policy the first failure is final. Otherwise the request is
                    // fetched again from scratch until retry() returns false, and only then is the
                    // listener told of the error.
                    if (request.retryPolicy == null || !request.retryPolicy.retry()) {
                        done = true;
                        deliver(request, false);
                    }
                }
            }
            if (request.manager != null) {
                synchronized (request.manager.requests) {
                    ((HashSet) request.manager.requests).remove(request);
                }
            }
        }
    }

    private void fetch(DownloadRequest request) throws Exception {
        File target = new File(request.destination.getPath());
        File part = new File(target.getPath() + ".part");
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        URLConnection connection = new URL(request.uri.toString()).openConnection();
        // Without a retry policy, both the connect and read timeouts are 5000 ms.
        int timeout = request.retryPolicy != null ? request.retryPolicy.timeoutMs : 5000;
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        // A non-2xx status is thrown as an IOException, so it counts as a failed try and can be
        // retried like a network error.
        if (connection instanceof HttpURLConnection && ((HttpURLConnection) connection).getResponseCode() / 100 != 2) {
            int code = ((HttpURLConnection) connection).getResponseCode();
            ((HttpURLConnection) connection).disconnect();
            throw new java.io.IOException("HTTP " + code + " for " + request.uri);
        }
        long total = connection.getContentLengthLong();
        long done = 0;
        int lastPercent = -1;
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                // Progress is sent only when the whole percent changes. For a 20000-byte body
                // whose first read fills the 8192-byte buffer, that gives 40. With an unknown
                // length (total -1), percent stays 0, so only one progress event is sent.
                int percent = total > 0 ? (int) (done * 100 / total) : 0;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    delivery.execute(new DispatchRunnable(request, total, done, percent));
                }
            }
        }
        // Any old file at the destination is removed first, so the rename can take its place.
        if (target.exists()) {
            target.delete();
        }
        if (!part.renameTo(target)) {
            throw new java.io.IOException("cannot move " + part + " to " + target);
        }
    }

    private void deliver(DownloadRequest request, boolean success) {
        OnTouchListener listener = request.touchListener;
        if (listener == null) {
            return;
        }
        delivery.execute(() -> {
            if (success) {
                listener.onComplete();
            } else {
                listener.onError();
            }
        });
    }
}
