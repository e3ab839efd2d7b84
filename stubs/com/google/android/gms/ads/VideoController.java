// Stand-in for Google Mobile Ads' VideoController: stand-in ads carry no video.
package com.google.android.gms.ads;

/** Video state of a native ad. */
public final class VideoController {
    public VideoLifecycleCallbacks callbacks;

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {}
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) { this.callbacks = callbacks; }

    /** Plain ads have an image, never a video. */
    public boolean hasVideoContent() { return false; }
}
