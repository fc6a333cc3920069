package app.tween;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Ids are matched by value, so each constant must stay distinct. An id not listed here makes
 * getValues write nothing and return 0, and makes setValues do nothing.
 */
public class SpriteAccessor implements TweenAccessor<Sprite> {
	public static final int	SCALE	= 2;
	public static final int	HEIGHT	= 4;
	public static final int	ALPHA	= 1;
	public static final int	Y		= 3;

	/**
	 * Gets the corresponding tween value of the tween id.
	 * 
	 * @param target The source object of the tween.
	 * @param tweenType The corresponding id of the tween type.
	 * @param returnValues The values to be set.
	 * @return the number of values read: 1, or 0 for an unknown id
	 */
	@Override
	public int getValues(Sprite target, int tweenType, float[] returnValues) {
		int result = 0;
		switch (tweenType) {

		case HEIGHT:
			returnValues[0] = target.getScaleY();
			result = 1;
			break;

		case Y:
			returnValues[0] = target.getY();
			result = 1;
			break;

		case SCALE:
			returnValues[0] = target.getScaleX();
			result = 1;
			break;

		case ALPHA:
			returnValues[0] = target.getColor().a;
			result = 1;
			break;
		}
		return result;
	}

	/**
	 * Sets the corresponding tween value on the target, given the tween id and
	 * the target tween values.
	 * 
	 * @param target The source object of the tween.
	 * @param tweenType The corresponding id of the tween type.
	 * @param newValues The values to be set.
	 */
	@Override
	public void setValues(Sprite target, int tweenType, float[] newValues) {
		switch (tweenType) {
		case HEIGHT:
			// HEIGHT sets only the vertical scale and resets horizontal scale to 1, so it
			// overwrites any horizontal value set by a SCALE tween.
			target.setScale(1f, newValues[0]);
			break;

		case Y:
			target.setY(newValues[0]);
			break;

		case SCALE:
			// The single-argument setScale sets both axes, so SCALE also overwrites any HEIGHT
			// value.
			target.setScale(newValues[0]);
			break;

		case ALPHA:
			// Keeps the current RGB and replaces only alpha.
			target.setColor(target.getColor().r, target.getColor().g, target.getColor().b, newValues[0]);
			break;
		}
	}
}
