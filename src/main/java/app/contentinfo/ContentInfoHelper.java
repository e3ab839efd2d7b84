/*
 * Static pass-throughs to the platform ContentInfo.Builder: one creates a builder from clip data
 * and a source, and the others set the link URI, flags and extras on the builder passed in,
 * changing it in place.
 */
package app.contentinfo;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/** Calls on the platform's ContentInfo.Builder (API 31+). */
public final class ContentInfoHelper {
    public static ContentInfo.Builder createFromClip(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setFlagsValue(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setExtrasBundle(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }
}
