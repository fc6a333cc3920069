package app.tween;

/**
 * Wrapper class to pass a float value to the tween engine
 */
public class FloatHolder {
	private float height;
	public FloatHolder() {
		// Starts at 1 so a holder used as a scale factor has no effect until it is tweened.
		height = 1f;
	}
	public float getValue() { return height; }
	public void setValue(float value) { height = value; }
}
