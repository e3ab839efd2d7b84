package app.compat;

import android.view.View;

/** API 30+ start of a content hand-over: the view receiving it and the source (9 is a drag). */
public final class ContentInfoBuilder {
    public View view;
    public final int source;

    public ContentInfoBuilder(View view, int source) {
        this.view = view;
        this.source = source;
    }
}
