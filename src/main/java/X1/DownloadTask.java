package X1;

import java.io.File;

import b1.FileDownloadListener;

/**
 * One file download: p the URL, F the name it was requested under, G the target file, I the
 * listener; K/L bytes done and total, M/N the same for the previous attempt. Status (e/g) is
 * 1000 queued, 1001 running, 1002 done, 1003 failed, 1004 paused. P asks for the name the server
 * gives, h to replace an existing file, n to run on the shared pool.
 */
public final class DownloadTask {
    public String p;
    public String F;
    public File G;
    public FileDownloadListener I;
    public long K, L, M, N;
    public boolean P;
    public boolean h;
    public boolean n = true;
    public volatile int status = 1000;

    public int e() {
        return status;
    }

    public void g(int status) {
        this.status = status;
    }

    /** Makes sure the target's folder exists before bytes are written. */
    public void c() {
        File parent = G == null ? null : G.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
    }
}
