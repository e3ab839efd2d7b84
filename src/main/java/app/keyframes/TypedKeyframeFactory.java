/*
 * Builds one of several keyframe animation classes from a keyframe list, chosen by the type fixed
 * at construction.
 */
package app.keyframes;

import app.animation.base.BaseAnimatableValue;
import app.animation.keyframe.KeyframeAnimation;
import app.animation.keyframe.ShapeKeyframeAnimation;
import app.animation.keyframe.ValueKeyframeAnimation;
import app.animation.keyframe.VectorIcon;

import java.util.List;

public final class TypedKeyframeFactory extends BaseAnimatableValue {

	public final int type;

	public TypedKeyframeFactory(int type, List list) {
		// Every instance passes 3 to the base class, whatever its type.
		super(list, 3);
		this.type = type;
	}

	@Override
	public final KeyframeAnimation createAnimation() {
		// Types 0, 2 and any unlisted value map to ValueKeyframeAnimation with 0, 1 and 2; 1, 3
		// and 4 map to VectorIcon with 0, 1 and 2; 5 maps to ShapeKeyframeAnimation. Type 9, for
		// example, falls to the default and gives ValueKeyframeAnimation(2, ...).
		switch (type) {
			case 0:
				return new ValueKeyframeAnimation(0, (List)value);
			case 1:
				return new VectorIcon(0, (List)value);
			case 2:
				return new ValueKeyframeAnimation(1, (List)value);
			case 3:
				return new VectorIcon(1, (List)value);
			case 4:
				return new VectorIcon(2, (List)value);
			case 5:
				return new ShapeKeyframeAnimation((List) value);
			default:
				return new ValueKeyframeAnimation(2, (List) value);
		}
	}
}
