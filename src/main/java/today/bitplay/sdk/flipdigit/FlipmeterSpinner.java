/*
 * One digit cell of the flipmeter: it inflates the four-image spinner layout into itself and
 * passes every digit change and reset to a DigitAnimator built over that layout. The animator gets
 * no listener, so settling is never reported, and currentDigit keeps the last value given to
 * setDigit before any clamping.
 */
package today.bitplay.sdk.flipdigit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import today.bitplay.sdk.LayoutIds;

public class FlipmeterSpinner extends RelativeLayout {
    private int currentDigit;
    private View spinnerView = null;
    private Context context;
    private DigitAnimator digitAnimator = null;

    public FlipmeterSpinner(Context context, AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.initialize();
    }

    public FlipmeterSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initialize();
    }

    public FlipmeterSpinner(Context context) {
        super(context);
        this.context = context;
        this.initialize();
    }

    private void inflateView() {
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Given a root, inflate attaches the layout and returns that root, so spinnerView is this
        // spinner itself.
        this.spinnerView = layoutInflater.inflate(LayoutIds.view_flipmeter_spinner, this);
    }

    public View getFlipmeterSpinner() {
        return this.spinnerView;
    }

    public void setDigit(int digit, boolean animate) {
        this.currentDigit = digit;
        this.digitAnimator.setDigit(digit, animate);
    }

    public void resetDigit() {
        digitAnimator.resetImages();
    }

    private void initialize() {
        this.inflateView();
        // Must follow inflateView, because DigitAnimator looks up its four ImageViews in
        // spinnerView.
        this.digitAnimator = new DigitAnimator(this.context, this.getId(), this.spinnerView, null);
    }

    public int getCurrentDigit() {
        return currentDigit;
    }
}
