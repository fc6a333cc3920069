/*
 * Odometer-style amount display built from twelve digit spinners plus a decimal-point spinner, all
 * taken from an inflated layout. setDoubleValue rounds an amount, converts it to hundredths,
 * resets the spinners, chooses how many digits are visible, hands the digits out through setValue
 * and finally hides trailing zero fraction digits and the decimal point when they add nothing.
 * setValue and setNumDigits can also be called alone, to change digits without touching visibility
 * or visibility without touching digits.
 */
package today.bitplay.sdk.flipdigit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import today.bitplay.sdk.DrawableIds;
import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.LayoutIds;
import today.bitplay.sdk.util.AppUtils;

public class Flipmeter extends LinearLayout {
    private int flipCount = 0;
    /**
     * Last long passed to setValue; through setDoubleValue it is the amount in hundredths.
     */
    private long value;
    private double doubleValue = 0d;
    private FlipmeterSpinner[] spinners;

    public Flipmeter(Context context) {
        super(context);
        this.initViews();
    }

    public Flipmeter(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews();
    }

    private void initViews() {
        // Index i of the array holds the spinner for 10^i of the amount in hundredths, so indices
        // 0 and 1 are the two fractional digits.
        int spinnerCount = 12; // Number of digit spinners
        this.spinners = new FlipmeterSpinner[spinnerCount];
        LayoutInflater layoutInflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches the layout to this view, so findViewById below finds the spinners inside it.
        layoutInflater.inflate(LayoutIds.widget_flipmeter, this, true);
        this.spinners[0] = (FlipmeterSpinner) findViewById(ViewIds.widget_flipmeter_spinner_1);
        this.spinners[1] = (FlipmeterSpinner) findViewById(ViewIds.widget_flipmeter_spinner_10);
        this.spinners[2] = (FlipmeterSpinner) findViewById(ViewIds.widget_flipmeter_spinner_100);
        this.spinners[3] = (FlipmeterSpinner) findViewById(ViewIds.widget_flipmeter_spinner_1k);
        this.spinners[4] = (FlipmeterSpinner) findViewById(ViewIds.widget_flipmeter_spinner_10k);
        this.spinners[5] = (FlipmeterSpinner) findViewById(ViewIds.widget_flipmeter_spinner_100k);
        this.spinners[6] = (FlipmeterSpinner) findViewById(ViewIds.widget_flipmeter_spinner_1M);
        this.spinners[7] = (FlipmeterSpinner) findViewById(ViewIds.widget_flipmeter_spinner_10M);
        this.spinners[8] = (FlipmeterSpinner) findViewById(ViewIds.widget_flipmeter_spinner_100M);
        this.spinners[9] = (FlipmeterSpinner) findViewById(ViewIds.widget_flipmeter_spinner_1B);
        this.spinners[10] = (FlipmeterSpinner) findViewById(ViewIds.widget_flipmeter_spinner_10B);
        this.spinners[11] = (FlipmeterSpinner) findViewById(ViewIds.widget_flipmeter_spinner_100B);

        // Set decimal point on Flipmeter
        FlipmeterSpinner decimalFlipSpinner = (FlipmeterSpinner) findViewById(ViewIds.widget_flipmeter_spinner_decimal);
        // The cast requires the spinner layout's root to be a RelativeLayout; the four images
        // inside it get decimal-point halves in place of digits.
        RelativeLayout spinnerLayout = (RelativeLayout) decimalFlipSpinner.getChildAt(0);
        ImageView imageView;
        for (int i = 0; i < spinnerLayout.getChildCount(); i++) {
            View childView = spinnerLayout.getChildAt(i);

            if (!(childView instanceof ImageView))
                continue;

            int id = childView.getId();

            if (id == ViewIds.FlipMeterSpinner_image_back_upper || id == ViewIds.FlipMeterSpinner_image_front_upper) {
                imageView = (ImageView) childView;
                imageView.setImageResource(DrawableIds.decimal_upper);
            } else if (id == ViewIds.FlipMeterSpinner_image_back_lower || id == ViewIds.FlipMeterSpinner_image_front_lower) {
                imageView = (ImageView) childView;
                imageView.setImageResource(DrawableIds.decimal_lower);
            }
        }
    }

    public double getDoubleValue() {
        return doubleValue;
    }

    public void setDoubleValue(double doubleValue, boolean animate) {
        this.doubleValue = AppUtils.roundAmount(doubleValue);
        // Snaps spinners 11 down to 1 to their last targets, cancelling running flips, before the
        // new digits are set.
        for (int i = 11; i > 0; i--) {
            this.spinners[i].resetDigit();
        }

        // Example: 12.5 gives 1250, digits "1250" and four visible spinners; 0.05 gives 5, and the
        // minimum of three keeps 0.05 visible.
        long value = Math.round(100d * this.doubleValue);
        String digits = Long.valueOf(value).toString();
        int valLength = digits.length();

        if (valLength < 3) {
            this.setNumDigits(3);
        } else {
            this.setNumDigits(valLength);
        }

        this.setValue(value, animate);

        String digit = null;

        // Trailing zero fraction digits are hidden: 1250 hides the hundredths spinner to show
        // 12.5, and 1200 also hides the tenths spinner and the decimal point to show 12. For 0
        // there is no second digit, so both go.
        if (digits.substring(valLength - 1).compareTo("0") == 0) {
            this.findViewById(ViewIds.widget_flipmeter_spinner_1).setVisibility(GONE);
            if (valLength > 1) {
                digit = digits.substring(valLength - 2, valLength - 1);
            }

            if (digit == null || digit.compareTo("0") == 0) {
                this.findViewById(ViewIds.widget_flipmeter_spinner_decimal).setVisibility(GONE);
                this.findViewById(ViewIds.widget_flipmeter_spinner_10).setVisibility(GONE);
            }
        }
    }

    /**
     * Splits the value by place from 10^11 down: for 1250, index 3 gets 1 leaving 250, index 2
     * gets 2 leaving 50, index 1 gets 5 and index 0 the remaining 0. Values of 10^12 or more give
     * index 11 a quotient above 9, which DigitAnimator clamps to 9.
     */
    public void setValue(long value, boolean animate) {
        this.value = value;

        for (int i = 11; i > 0; i--) {
            FlipmeterSpinner spinner = this.spinners[i];
            long exp = (long) Math.pow(10d, i);
            int digit = (int) Math.floor(value / exp);
            value = value - (exp * digit);
            spinner.setDigit(digit, animate);
            // Each spinner update moves flipCount up when animating and down otherwise.
            this.adjustFlipCount(animate);
        }

        this.spinners[0].setDigit((int) value, animate);
        this.adjustFlipCount(animate);
    }

    /**
     * Shows the lowest numDigits spinners and hides the rest; counts outside 0–12 are ignored. For
     * 3, indices 11 to 3 are hidden and 2 to 0 shown.
     */
    public void setNumDigits(int numDigits) {
        if (numDigits < 0 || numDigits > 12) {
            return;
        }

        // Set all spinners invisible that are over the number of
        // digits that need to be shown.
        int index = 12 - numDigits;

        for (int i = 11; i >= 0; i--) {
            if (index > 0) {
                this.spinners[i].setVisibility(GONE);
                index--;
            } else {
                this.spinners[i].setVisibility(VISIBLE);
            }
        }
    }

    // Raises or lowers the flip counter; null only reads it.
    private synchronized int adjustFlipCount(Boolean increase) {
        // Synchronized so concurrent adjustments each apply once; the returned value is the
        // counter after the change.
        int count = this.flipCount;

        if (increase == null)
            count = this.flipCount;
        else if (increase)
            count = ++this.flipCount;
        else
            count = --this.flipCount;

        return count;
    }

    public long getValue() {
        return value;
    }
}
