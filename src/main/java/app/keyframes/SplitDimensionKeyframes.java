/*
 * Combines separate x and y float keyframe tracks into one position source: createAnimation builds
 * each axis's animation and joins the two in a SplitDimensionAnimation.
 */
package app.keyframes;

import app.animation.keyframe.FloatKeyframeAnimation;
import app.animation.keyframe.KeyframeAnimation;
import app.animation.keyframe.SplitDimensionAnimation;

import java.util.List;

public final class SplitDimensionKeyframes implements KeyframeSource {
  public final SingleKeyframeFactory xKeyframes;
  public final SingleKeyframeFactory yKeyframes;

  public SplitDimensionKeyframes(SingleKeyframeFactory x, SingleKeyframeFactory y) {
    this.xKeyframes = x;
    this.yKeyframes = y;
  }

  @Override
  public KeyframeAnimation createAnimation() {
    KeyframeAnimation xAnimation = xKeyframes.createAnimation();
    KeyframeAnimation yAnimation = yKeyframes.createAnimation();
    // Both casts hold because SingleKeyframeFactory.createAnimation always returns a
    // FloatKeyframeAnimation.
    return new SplitDimensionAnimation((FloatKeyframeAnimation) xAnimation, (FloatKeyframeAnimation) yAnimation);
  }

  @Override
  public List getKeyframes() {
    // There is no single list to return, so callers must use createAnimation instead.
    throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
  }

  @Override
  public boolean isStatic() {
    // The position counts as static only when both axes are.
    return xKeyframes.isStatic() && yKeyframes.isStatic();
  }
}
