/*
 * Builds a FloatKeyframeAnimation from the value held by BaseAnimatableValue, which
 * createAnimation casts to List, so that value must be a keyframe list.
 */
package app.keyframes;

import app.animation.base.BaseAnimatableValue;
import app.animation.keyframe.FloatKeyframeAnimation;
import app.animation.keyframe.KeyframeAnimation;

import java.util.List;

public final class SingleKeyframeFactory extends BaseAnimatableValue {

	@Override
	public final KeyframeAnimation createAnimation() {
		return new FloatKeyframeAnimation((List) value);
	}

	public SingleKeyframeFactory(Object obj, int i) {
		super(obj, i);
	}
}
