package app.tween;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.math.Vector2;

/**
 * Tweens one axis of a Vector2 at a time. An unknown id writes nothing and returns 0.
 */
public class Vector2Accessor implements TweenAccessor<Vector2> {
	public static final int	Y		= 1;
	public static final int	X	= 2;

	@Override
	public int getValues(Vector2 target, int tweenType, float[] returnValues) {
		// Number of values written.
		int count = 0;
		switch (tweenType) {
		case Y:
			returnValues[count++] = target.y;
			break;
		case X:
			returnValues[count++] = target.x;
			break;
		}
		return count;
	}

	/**
	 * Sets the corresponding tween value on the target, given the tween id and
	 * the target Vector2 values.
	 * 
	 * @param target The source object of the tween.
	 * @param tweenType The corresponding id of the tween type.
	 * @param newValues The values to be set.
	 */
	@Override
	public void setValues(Vector2 target, int tweenType, float[] newValues) {
		// The vector is changed in place, so every holder of the same instance sees each tween
		// step.
		switch (tweenType) {
		case Y:
			target.y = newValues[0];
			break;
		case X:
			target.x = newValues[0];
			break;
		}
	}
}
