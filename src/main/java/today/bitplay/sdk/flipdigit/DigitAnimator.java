/*
 * Drives one split-flap digit built from four half-digit ImageViews: back and front, upper and
 * lower. setDigit records a target; when animated, each flip folds the front upper half to the
 * middle and then unfolds the front lower half, moving the shown digit up by one with 9 wrapping
 * to 0, and flips repeat until the target shows. The animation callbacks chain these steps, and
 * each view's tag holds the digit it draws, which is how the shown digit is recovered between
 * flips and after a non-animated set.
 */
package today.bitplay.sdk.flipdigit;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import today.bitplay.sdk.DrawableIds;
import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.AnimationIds;

class DigitAnimator implements Animation.AnimationListener {
    private Animation toMiddleAnimation, fromMiddleAnimation;
    private Context context;
    private int spinnerId;
    private DigitListener listener;
    private ImageView backUpperImage = null;
    private ImageView backLowerImage = null;
    private ImageView frontUpperImage = null;
    private ImageView frontLowerImage = null;
    /**
     * targetDigit is where flipping stops; displayedDigit is the face value, reloaded from a view
     * tag at every step.
     */
    private int targetDigit = 0, displayedDigit = 0;

    public DigitAnimator(Context ctx, int id, View spinnerView, DigitListener digitListener) {
        context = ctx;
        spinnerId = id;
        listener = digitListener;
        backUpperImage = (ImageView) spinnerView.findViewById(ViewIds.FlipMeterSpinner_image_back_upper);
        backLowerImage = (ImageView) spinnerView.findViewById(ViewIds.FlipMeterSpinner_image_back_lower);
        frontUpperImage = (ImageView) spinnerView.findViewById(ViewIds.FlipMeterSpinner_image_front_upper);
        frontLowerImage = (ImageView) spinnerView.findViewById(ViewIds.FlipMeterSpinner_image_front_lower);
        this.loadAnimations();
    }

    /**
     * Clamps input to 0–9, so 12 becomes 9 and -3 becomes 0. The non-animated path redraws and
     * re-tags all halves but leaves displayedDigit alone; the next animated call reads it back
     * from the front upper tag.
     */
    public void setDigit(int digit, boolean animate) {
        digit = digit < 0 ? 0 : digit;
        digit = digit > 9 ? 9 : digit;
        targetDigit = digit;
        if (animate)
            advanceDigit(true);
        else
            this.showDigit(digit);
    }

    public void resetImages() {
        backUpperImage.clearAnimation();
        backLowerImage.clearAnimation();
        frontUpperImage.clearAnimation();
        frontLowerImage.clearAnimation();
        showDigit(targetDigit);
        displayedDigit = targetDigit;
    }

    /**
     * Reads the shown digit from the front upper tag when a sequence starts, or from the front
     * lower tag after a finished flip, then settles or flips again.
     */
    private void advanceDigit(boolean upper) {
        displayedDigit = readDigitTag(upper);
        onFlipStepDone();
    }

    /**
     * Tags start at 0 so an animated set before any drawing counts up from 0 instead of failing
     * the Integer cast.
     */
    private void loadAnimations() {
        backUpperImage.setTag(0);
        backLowerImage.setTag(0);
        frontUpperImage.setTag(0);
        frontLowerImage.setTag(0);
        toMiddleAnimation = AnimationUtils.loadAnimation(context, AnimationIds.flip_point_to_middle);
        toMiddleAnimation.setAnimationListener(this);
        fromMiddleAnimation = AnimationUtils.loadAnimation(context, AnimationIds.flip_point_from_middle);
        fromMiddleAnimation.setAnimationListener(this);
    }

    private void onFlipStepDone() {
        // Example: shown 8 and target 2 give flips to 9, 0, 1 and 2, since digits only count
        // upward. The listener, if any, is told before resetImages redraws the halves.
        if (targetDigit == displayedDigit) {
            if (listener != null) {
                listener.onDigitSettled(spinnerId);
            }
            resetImages();
        } else {
            startFlipAnimation(true);
        }
    }

    /**
     * true starts the first half of a flip on the front upper view; false starts the second half
     * on the front lower view.
     */
    private void startFlipAnimation(boolean startMiddle) {
        if (startMiddle) {
            frontUpperImage.clearAnimation();
            frontUpperImage.setAnimation(toMiddleAnimation);
            frontUpperImage.startAnimation(toMiddleAnimation);
        } else {
            frontLowerImage.clearAnimation();
            frontLowerImage.setAnimation(fromMiddleAnimation);
            frontLowerImage.startAnimation(fromMiddleAnimation);
        }
    }

    /**
     * The clamped value lasts only until advanceDigit(false) reloads displayedDigit from the front
     * lower tag, which already holds the wrapped next digit, so 9 is followed by 0.
     */
    private void advanceDisplayedDigit() {
        displayedDigit++;
        displayedDigit = displayedDigit < 0 ? 0 : displayedDigit;
        displayedDigit = displayedDigit > 9 ? 9 : displayedDigit;
    }

    /**
     * A missing or non-Integer tag makes the cast throw; the trace is printed and 0 returned. Tags
     * above 9 also read as 0.
     */
    private int readDigitTag(boolean upper) {
        int digit = 0;
        try {
            if (upper) {
                digit = (Integer) frontUpperImage.getTag();
            } else {
                digit = (Integer) frontLowerImage.getTag();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (digit > 9) {
            digit = 0;
        }
        return digit;
    }

    private int nextDigit() {
        int next = displayedDigit + 1;
        return next > 9 ? 0 : next;
    }

    private void showDigit(int digit) {
        setDigitImage(digit, true, backUpperImage);
        setDigitImage(digit, false, backLowerImage);
        setDigitImage(digit, true, frontUpperImage);
        setDigitImage(digit, false, frontLowerImage);
    }

    private void setDigitImage(int digit, boolean upper, ImageView img) {
        int resId = 0;
        // Tagging here keeps every view's tag equal to the digit it draws, which readDigitTag
        // relies on.
        img.setTag(digit);

        switch (digit) {
            case 0:
                resId = upper ? DrawableIds.digit_0_upper : DrawableIds.digit_0_lower;
                break;
            case 1:
                resId = upper ? DrawableIds.digit_1_upper : DrawableIds.digit_1_lower;
                break;
            case 2:
                resId = upper ? DrawableIds.digit_2_upper : DrawableIds.digit_2_lower;
                break;
            case 3:
                resId = upper ? DrawableIds.digit_3_upper : DrawableIds.digit_3_lower;
                break;
            case 4:
                resId = upper ? DrawableIds.digit_4_upper : DrawableIds.digit_4_lower;
                break;
            case 5:
                resId = upper ? DrawableIds.digit_5_upper : DrawableIds.digit_5_lower;
                break;
            case 6:
                resId = upper ? DrawableIds.digit_6_upper : DrawableIds.digit_6_lower;
                break;
            case 7:
                resId = upper ? DrawableIds.digit_7_upper : DrawableIds.digit_7_lower;
                break;
            case 8:
                resId = upper ? DrawableIds.digit_8_upper : DrawableIds.digit_8_lower;
                break;
            case 9:
                resId = upper ? DrawableIds.digit_9_upper : DrawableIds.digit_9_lower;
                break;
            default:
                break;
        }
        img.setImageResource(resId);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The folded upper half is hidden, uncovering back upper, which already shows the next
        // digit, and the lower half starts unfolding.
        if (animation == toMiddleAnimation) {
            frontUpperImage.setVisibility(View.INVISIBLE);
            startFlipAnimation(false);
        } else if (animation == fromMiddleAnimation) {
            // After the unfold, front upper and back lower are brought to the next digit so all
            // four halves match before the step is counted.
            frontUpperImage.setVisibility(View.VISIBLE);
            setDigitImage(nextDigit(), true, frontUpperImage);
            setDigitImage(nextDigit(), false, backLowerImage);
            advanceDisplayedDigit();
            advanceDigit(false);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Before the fold begins, the next digit is staged: its lower half on the hidden front
        // lower view, which unfolds later, and its upper half on back upper, which the fold
        // uncovers.
        if (animation == toMiddleAnimation) {
            frontLowerImage.setVisibility(View.INVISIBLE);
            frontUpperImage.setVisibility(View.VISIBLE);
            setDigitImage(nextDigit(), false, frontLowerImage);
            setDigitImage(nextDigit(), true, backUpperImage);
        } else if (animation == fromMiddleAnimation) {
            frontLowerImage.setVisibility(View.VISIBLE);
        }
    }
}
