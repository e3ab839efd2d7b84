package app.progress;

/** Told how far a job has got, in percent (g). */
public interface ProgressListener {
    void g(int percent);
}
