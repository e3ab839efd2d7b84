package app.compat;

import app.editor.actions.HandlerCompat;

/** Content handed to a view; impl holds the platform ContentInfo or the older form. */
public final class ContentInfoCompat {
    public final HandlerCompat impl;

    public ContentInfoCompat(HandlerCompat impl) {
        this.impl = impl;
    }
}
