/*
 * Lets callers read a keyframe list, build an animation from it, and ask whether it is static.
 */
package app.keyframes;

import app.animation.keyframe.KeyframeAnimation;

import java.util.List;

public interface KeyframeSource {
    List getKeyframes();

    KeyframeAnimation createAnimation();

    boolean isStatic();
}
