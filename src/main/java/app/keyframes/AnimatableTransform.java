/*
 * Groups one keyframe source per transform property of an animated layer, exposed as public final
 * fields for whatever builds the animation. Rotation is held as a CallbackWrapper and position as
 * any KeyframeSource, so position can be split into separate x and y tracks; the other properties
 * are single or typed keyframe factories. The no-argument constructor leaves every property null,
 * so any of them may be absent.
 */
package app.keyframes;

import app.animation.content.Content;
import app.animation.drawable.AnimatedDrawable;
import app.animation.drawable.AnimationComposition;
import app.animation.layer.BaseLayer;
import app.animation.model.ContentModel;

public final class AnimatableTransform implements ContentModel {
  /**
   * CallbackWrapper's keyframe methods cast its target to a List of keyframes, so this wrapper
   * must be built around such a list.
   */
  public final CallbackWrapper rotationKeyframes;
  public final KeyframeSource positionKeyframes;
  public final TypedKeyframeFactory sizeKeyframes;
  public final SingleKeyframeFactory opacityKeyframes;
  public final TypedKeyframeFactory scaleKeyframes;
  public final SingleKeyframeFactory anchorKeyframes;
  public final SingleKeyframeFactory skewKeyframes;
  public final SingleKeyframeFactory skewAngleKeyframes;
  public final SingleKeyframeFactory rotationAngleKeyframes;
  /**
   * Starts false; nothing in this class changes it.
   */
  public boolean loaded = false;

  public AnimatableTransform() {
    this(null, null, null, null, null, null, null, null, null);
  }

  public AnimatableTransform(
      CallbackWrapper rotation,
      KeyframeSource position,
      TypedKeyframeFactory size,
      SingleKeyframeFactory opacity,
      TypedKeyframeFactory scale,
      SingleKeyframeFactory anchorPoint,
      SingleKeyframeFactory skew,
      SingleKeyframeFactory skewAngle,
      SingleKeyframeFactory rotationAngle) {
    this.rotationKeyframes = rotation;
    this.positionKeyframes = position;
    this.sizeKeyframes = size;
    this.opacityKeyframes = opacity;
    this.scaleKeyframes = scale;
    this.anchorKeyframes = anchorPoint;
    this.skewKeyframes = skew;
    this.skewAngleKeyframes = skewAngle;
    this.rotationAngleKeyframes = rotationAngle;
  }

  @Override
  public Content createContent(AnimatedDrawable lottieDrawable, AnimationComposition layer, BaseLayer lastcontent) {
    return null;
  }

}
