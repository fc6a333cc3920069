/*
 * Reads a Flipmeter's visible wheels after setDoubleValue to check how a bitcoin amount is shown.
 * The amount is scaled to millionths, trailing zero cents are trimmed, and the decimal point
 * disappears when both cents are zero. Wheels that are not visible are skipped, so the string
 * holds only what a player would see.
 */
package today.bitplay.sdk.flipdigit;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import today.bitplay.sdk.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class FlipmeterTest {

    /** The visible wheels, left to right: each wheel's digit, or '.' for the decimal point. */
    private static String shown(Activity activity, double bitcoin) {
        Flipmeter meter = new Flipmeter(activity);
        meter.setDoubleValue(bitcoin, false);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < meter.getChildCount(); i++) {
            View wheel = meter.getChildAt(i);
            if (wheel.getVisibility() != View.VISIBLE) {
                continue;
            }
            // Each digit comes from the tag on the wheel's front upper image; the decimal wheel
            // has no digit and is written as a dot.
            text.append(wheel.getId() == ViewIds.widget_flipmeter_spinner_decimal
                    ? "." : wheel.findViewById(ViewIds.FlipMeterSpinner_image_front_upper).getTag());
        }
        return text.toString();
    }

    @Test
    public void showsTheBalanceInMicrosWithoutTrailingZeroCents() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Times one million: 0.00001234 gives 12.34, 0.0000125 gives 12.50 shown as 12.5, 0.000012
        // gives 12.00 shown as 12, and 0.00000005 gives 0.05 with its leading zero kept.
        assertEquals("12.34", shown(activity, 0.00001234));
        assertEquals("12.5", shown(activity, 0.0000125));
        assertEquals("12", shown(activity, 0.000012));
        assertEquals("0.05", shown(activity, 0.00000005));

        // Each wheel keeps the digit that it was set to: 12.50 puts 5 on the tens.
        Flipmeter meter = new Flipmeter(activity);
        meter.setDoubleValue(0.0000125, false);
        // getCurrentDigit reads the wheel's own state rather than its image tag.
        assertEquals(5, ((FlipmeterSpinner) meter.findViewById(ViewIds.widget_flipmeter_spinner_10)).getCurrentDigit());
    }
}
