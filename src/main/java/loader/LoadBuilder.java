package loader;

import java.io.File;

import b1.FileDownloadListener;

/**
 * One download request (X1.DownloadBuilder) under the name the frame list uses: into(file) sets the target,
 * options the source URL and cache switches, start(listener) hands them to the request and runs it.
 */
public final class LoadBuilder {
    /** The request's source and cache switches, in the frame list's words. */
    public static final class Options {
        public String url;
        public boolean memoryCacheEnabled;
        public boolean diskCacheEnabled;
    }

    public final X1.DownloadBuilder request;
    public final Options options = new Options();

    public LoadBuilder(X1.DownloadBuilder request) {
        this.request = request;
    }

    public LoadBuilder into(File file) {
        request.b(file);
        return this;
    }

    public void start(FileDownloadListener listener) {
        request.a.p = options.url;
        request.a.P = options.memoryCacheEnabled;
        request.a.h = options.diskCacheEnabled;
        request.a(listener);
    }
}
