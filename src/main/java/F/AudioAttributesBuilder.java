/*
 * Wraps each step of building AudioAttributes in a static call; each setter returns the builder it
 * was given.
 */
package F;

import android.media.AudioAttributes;

/** Step-by-step calls on AudioAttributes.Builder, as the notification code makes them. */
public final class AudioAttributesBuilder {
    public static AudioAttributes.Builder createBuilder() {
        return new AudioAttributes.Builder();
    }

    /**
     * Because each step returns its builder, calls nest as
     * build(setUsage(setContentType(createBuilder(), type), usage)).
     */
    public static AudioAttributes.Builder setContentType(AudioAttributes.Builder builder, int contentType) {
        return builder.setContentType(contentType);
    }

    public static AudioAttributes.Builder setUsage(AudioAttributes.Builder builder, int usage) {
        return builder.setUsage(usage);
    }

    public static AudioAttributes build(AudioAttributes.Builder builder) {
        return builder.build();
    }
}
