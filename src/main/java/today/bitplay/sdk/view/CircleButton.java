/*
 * Circular clickable ImageView that paints a filled disc in one color, a faint ring of the same
 * color, an optional centered text label, and the image on top. Color, ring width, label and text
 * size come from the cb_ styled attributes. onSizeChanged derives the center and radii that onDraw
 * uses. Pressing swaps the fill to a slightly brighter color and pushes the ring outward by
 * setting the animation progress.
 */
package today.bitplay.sdk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import today.bitplay.sdk.StyleableIds;

public class CircleButton extends ImageView {
	public CircleButton(Context context) {
		super(context);
		initialize(context, null);
	}

	public CircleButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context, attrs);
	}

	public CircleButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize(context, attrs);
	}

	private void animateRelease() {
		setAnimationProgress(0.0F);
	}

	/**
	 * Moves the ring outward by one ring width in a single step; the change is immediate, not
	 * animated over time.
	 */
	private void animatePress() {
		setAnimationProgress(this.pressedRingWidth);
	}

	private void initialize(Context context, AttributeSet attrs) {
		setFocusable(true);

		setScaleType(ScaleType.CENTER_INSIDE);

		setClickable(true);

		this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.fillPaint.setStyle(Paint.Style.FILL);

		this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.strokePaint.setStyle(Paint.Style.STROKE);

		int color = Color.BLACK;
		this.pressedRingWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0F,
				getResources().getDisplayMetrics());
		this.textSize = this.pressedRingWidth;

		if (attrs != null) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs,
					StyleableIds.CircleButton);

			color = typedArray.getColor(StyleableIds.CircleButton_cb_color, Color.BLACK);

			this.pressedRingWidth = (int) typedArray.getDimension(StyleableIds.CircleButton_cb_pressedRingWidth,
					this.pressedRingWidth);

			this.label = typedArray.getString(StyleableIds.CircleButton_cb_label);
			if (this.label != null) {
				// Text size and width ratio are read only when cb_label is set; otherwise the text
				// size stays at the default ring width of 4 dp.
				this.textSize = ((int) typedArray.getDimension(StyleableIds.CircleButton_cb_textSize,
						this.pressedRingWidth));
				this.textWidthRatio = typedArray.getFloat(StyleableIds.CircleButton_cb_textWidth,
						0.5F);
			}

			typedArray.recycle();
		}

		// The label paint exists without a cb_label too, for a label set later by setLabel.
		this.textPaint = new TextPaint();
		this.textPaint.setColor(Color.WHITE);
		this.textPaint.setTextAlign(Paint.Align.CENTER);
		this.textPaint.setTextSize(this.textSize);
		this.textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		// Must follow the creation of both paints, because setColor writes their colors and also
		// derives the pressed color.
		setColor(color);

		this.strokePaint.setStrokeWidth(this.pressedRingWidth);

		getResources().getInteger(android.R.integer.config_shortAnimTime);
	}

	@Override
	public void setPressed(boolean pressed) {
		super.setPressed(pressed);
		// Guards against calls that arrive before initialize has created fillPaint.
		if (this.fillPaint != null) {
			this.fillPaint.setColor(pressed ? this.pressedColor : this.color);
		}
		if (pressed)
			animatePress();
		else
			animateRelease();
	}

	/**
	 * Adds amount to red, green and blue, capping each at 255, and keeps alpha; for example,
	 * brightening 0xFF000000 by 10 gives 0xFF0A0A0A.
	 */
	private int brighten(int color, int amount) {
		return Color.argb(Math.min(255, Color.alpha(color)), Math.min(
				255,
				Color.red(color) + amount),
				Math.min(255,
						Color.green(color) + amount),
				Math.min(255,
						Color.blue(color) + amount));
	}

	public void setLabel(String str) {
		this.label = str;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The ring is drawn first, so the fill covers it. For a 100 px view with an 8 px ring, the
		// radius is 50 and the fill radius 42. Released, the ring is centered at 38 and spans 34
		// to 42, hidden under the disc. Pressed, it is centered at 46 and spans 42 to 50 as a
		// visible outer band.
		canvas.drawCircle(this.centerX, this.centerY, this.innerRadius
				+ this.animationProgress, this.strokePaint);
		canvas.drawCircle(this.centerX, this.centerY, this.radius
				- this.pressedRingWidth, this.fillPaint);
		if (this.label != null) {
			canvas.save();
			// textPaint centers each line on its x origin, so translating to centerX centers the
			// text horizontally, and lifting by half the layout height centers it vertically.
			StaticLayout textLayout = new StaticLayout(this.label,
					this.textPaint, this.textWidth, Layout.Alignment.ALIGN_NORMAL,
					1.0F, 0.0F, false);
			canvas.translate(this.centerX, this.centerY
					- textLayout.getHeight() / 2);
			textLayout.draw(canvas);
			canvas.restore();
		}
		super.onDraw(canvas);
	}

	@Override
	protected void onSizeChanged(int width, int height, int oldw, int oldh) {
		super.onSizeChanged(width, height, oldw, oldh);

		// Uses integer halves: a 100 by 80 view with a 4 px ring gives center (50, 40), radius 40,
		// text width 2*(40-4)-10 = 62 and inner radius 40-4-2 = 34.
		this.centerX = (width / 2);
		this.centerY = (height / 2);
		this.radius = (Math.min(width, height) / 2);
		this.textWidth = (2 * (this.radius - this.pressedRingWidth) - 10);

		this.innerRadius = (this.radius - this.pressedRingWidth - this.pressedRingWidth / 2);
	}

	public float getAnimationProgress() {
		return this.animationProgress;
	}

	public void setAnimationProgress(float animationProgress) {
		this.animationProgress = animationProgress;

		invalidate();
	}

	/**
	 * The ring uses the same color at alpha 75 of 255, and the pressed fill is 10 brighter per
	 * channel; setPressed restores the stored color on release.
	 */
	public void setColor(int color) {
		this.color = color;
		this.pressedColor = brighten(this.color, 10);
		this.fillPaint.setColor(this.color);
		this.strokePaint.setColor(this.color);
		this.strokePaint.setAlpha(75);
		invalidate();
	}
	
	private float textWidthRatio = 0.5F;
	private String label = null;
	private int color = Color.BLACK;
	private int pressedColor;
	private int pressedRingWidth;
	private int textSize;
	private Paint strokePaint;
	private Paint fillPaint;
	private float animationProgress;
	private int radius;
	private int centerX;
	private int centerY;
	private TextPaint textPaint;
	private int innerRadius;
	private int textWidth;
}
