package app.tween;

import aurelienribon.tweenengine.TweenAccessor;

/**
 * Accessor to handle tweening the value of a FloatHolder
 */
public class FloatHolderAccessor implements TweenAccessor<FloatHolder> {

	/**
	 * The tween type is ignored, so any id, including -1, reads and writes the same single value.
	 */
	@Override
	public int getValues(FloatHolder target, int tweenType, float[] returnValues) {
		returnValues[0] = target.getValue();
		// Every tween on a holder has exactly one value.
		return 1;
	}

	@Override
	public void setValues(FloatHolder target, int tweenType, float[] newValues) {
		target.setValue(newValues[0]);
	}

}
