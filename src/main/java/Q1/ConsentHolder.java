package Q1;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import K5.DelegateAdapter;

/** The splash screen's start-up loading: one background thread, and the screen to report to. */
public final class ConsentHolder {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final DelegateAdapter delegate;

    public ConsentHolder(DelegateAdapter delegate) {
        this.delegate = delegate;
    }
}
