/*
 * Draws a small rounded badge, bold white text on translucent red by default, over a corner of
 * another view. With a target, the badge wraps it in a new FrameLayout that takes the target's
 * place in its parent and stacks the badge on top, or for a TabWidget puts such a container inside
 * the tab at tabIndex; the badge then stays hidden until show. Without a target it shows itself at
 * once. show applies a default background and layout params built from the stored position and
 * margins.
 */
package today.bitplay.sdk.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TabWidget;
import android.widget.TextView;

public class BadgeView extends TextView {
	private static final int DEFAULT_MARGIN_DIP = 5;
	private static final int DEFAULT_LR_PADDING_DIP = 5;
	private static final int DEFAULT_CORNER_RADIUS_DIP = 8;
	/**
	 * Positions 1 to 5 map in updateLayoutParams to top-left, top-right, bottom-left, bottom-right
	 * and center, so the default of 2 puts the badge top-right.
	 */
	private static final int DEFAULT_POSITION = 2;
	private static final int DEFAULT_COLOR = Color.parseColor("#CCFF0000");
	private static final int DEFAULT_TEXT_COLOR = Color.WHITE;
	/**
	 * fadeIn and fadeOut are static, so each new BadgeView replaces the pair that all instances
	 * share.
	 */
	private static Animation fadeIn;
	private static Animation fadeOut;
	private Context context;
	private View target;
	private int badgePosition;
	private int horizontalBadgeMargin;
	private int verticalBadgeMargin;
	private int badgeBackgroundColor;
	private boolean shown;
	private ShapeDrawable background;
	private int tabIndex;

	public BadgeView(Context context, View target) {
		this(context, null, android.R.attr.textViewStyle, target, 0);
	}

	public BadgeView(Context context, AttributeSet attrs, int defStyle,
			View target, int tabIndex) {
		super(context, attrs, defStyle);
		initialize(context, target, tabIndex);
	}

	private void initialize(Context context, View target, int tabIndex) {
		this.context = context;
		this.target = target;
		this.tabIndex = tabIndex;
		this.badgePosition = DEFAULT_POSITION;
		this.horizontalBadgeMargin = dpToPx(DEFAULT_MARGIN_DIP);
		this.verticalBadgeMargin = this.horizontalBadgeMargin;
		this.badgeBackgroundColor = DEFAULT_COLOR;
		setTypeface(Typeface.DEFAULT_BOLD);
		int paddingPixels = dpToPx(DEFAULT_LR_PADDING_DIP);
		setPadding(paddingPixels, 0, paddingPixels, 0);
		setTextColor(DEFAULT_TEXT_COLOR);

		fadeIn = new AlphaAnimation(0.0F, 1.0F);
		fadeIn.setInterpolator(new DecelerateInterpolator());
		fadeIn.setDuration(200L);

		fadeOut = new AlphaAnimation(1.0F, 0.0F);
		fadeOut.setInterpolator(new AccelerateInterpolator());
		fadeOut.setDuration(200L);

		this.shown = false;
		// With a target the badge is added GONE inside the wrapper; without one it is made visible
		// right away and has no container to position it.
		if (this.target != null)
			wrapTarget(this.target);
		else
			show();
	}

	private void wrapTarget(View target) {
		// Params and parent are read first because removeView below detaches the target, and the
		// container must inherit its old slot and params.
		ViewGroup.LayoutParams params = target.getLayoutParams();
		ViewParent parent = target.getParent();

		FrameLayout container = new FrameLayout(this.context);
		// For a TabWidget, the child tab at tabIndex becomes the new target and must be a
		// ViewGroup; the container fills that tab instead of replacing it.
		if ((target instanceof TabWidget)) {
			target = ((TabWidget) target).getChildTabViewAt(this.tabIndex);
			this.target = target;

			((ViewGroup) target).addView(container, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

			setVisibility(View.GONE);
			container.addView(this);
		} else {
			// The parent must be a ViewGroup. The container goes in at the target's old index with
			// its old params, so sibling order and layout are kept.
			ViewGroup group = (ViewGroup) parent;
			int index = group.indexOfChild(target);

			group.removeView(target);
			group.addView(container, index, params);

			container.addView(target);

			setVisibility(View.GONE);
			container.addView(this);

			group.invalidate();
		}
	}

	public void show() {
		showWithAnimation(false, null);
	}

	public void hide() {
		hideWithAnimation(false, null);
	}

	private void showWithAnimation(boolean animate, Animation anim) {
		if (getBackground() == null) {
			if (this.background == null) {
				this.background = getDefaultBackground();
			}
			setBackgroundDrawable(this.background);
		}
		// Layout params are rebuilt on every show, so a position or margin change made while
		// hidden takes effect at the next show.
		updateLayoutParams();
		if (animate) {
			startAnimation(anim);
		}
		setVisibility(View.VISIBLE);
		this.shown = true;
	}

	private void hideWithAnimation(boolean animate, Animation anim) {
		// Both public show and hide pass animate false, so no animation runs through them.
		setVisibility(View.GONE);
		if (animate) {
			startAnimation(anim);
		}
		this.shown = false;
	}

	private ShapeDrawable getDefaultBackground() {
		int r = dpToPx(DEFAULT_CORNER_RADIUS_DIP);
		// All four corners get the same 8 dp radius on both axes; null inset and inner radii make
		// a solid filled shape.
		float[] outerR = { r, r, r, r, r, r, r, r };

		ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(outerR, null, null));
		drawable.getPaint().setColor(this.badgeBackgroundColor);
		return drawable;
	}

	private void updateLayoutParams() {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		// A position outside 1 to 5 leaves gravity unset and margins zero, so FrameLayout places
		// the badge at its default top-left.
		switch (this.badgePosition) {
		case 1:
			params.gravity = Gravity.TOP | Gravity.LEFT;
			params.setMargins(this.horizontalBadgeMargin,
					this.verticalBadgeMargin, 0, 0);
			break;
		case 2:
			params.gravity = Gravity.TOP | Gravity.RIGHT;
			params.setMargins(0, this.verticalBadgeMargin,
					this.horizontalBadgeMargin, 0);
			break;
		case 3:
			params.gravity = Gravity.BOTTOM | Gravity.LEFT;
			params.setMargins(this.horizontalBadgeMargin, 0, 0,
					this.verticalBadgeMargin);
			break;
		case 4:
			params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
			params.setMargins(0, 0, this.horizontalBadgeMargin,
					this.verticalBadgeMargin);
			break;
		case 5:
			params.gravity = Gravity.CENTER;
			params.setMargins(0, 0, 0,
					0);
		}

		setLayoutParams(params);
	}

	public View getTarget() {
		return this.target;
	}

	@Override
	public boolean isShown() {
		return this.shown;
	}

	public int getBadgePosition() {
		return this.badgePosition;
	}

	public void setBadgePosition(int layoutPosition) {
		this.badgePosition = layoutPosition;
	}

	public int getHorizontalBadgeMargin() {
		return this.horizontalBadgeMargin;
	}

	public int getVerticalBadgeMargin() {
		return this.verticalBadgeMargin;
	}

	public void setBadgeMargin(int badgeMargin) {
		this.horizontalBadgeMargin = badgeMargin;
		this.verticalBadgeMargin = badgeMargin;
	}

	public void setBadgeMargins(int horizontal, int vertical) {
		this.horizontalBadgeMargin = horizontal;
		this.verticalBadgeMargin = vertical;
	}

	public int getBadgeBackgroundColor() {
		return this.badgeBackgroundColor;
	}

	public void setBadgeBackgroundColor(int badgeColor) {
		this.badgeBackgroundColor = badgeColor;
		this.background = getDefaultBackground();
	}

	/**
	 * Converts dp to pixels with this view's display metrics and truncates toward zero; for
	 * example, 5 dp at density 2.0 gives 10 px.
	 */
	private int dpToPx(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources()
				.getDisplayMetrics());
	}
}
