/*
 * Lays out and draws each SDK custom view on a 200 × 100 bitmap and reads the recorded canvas back
 * to check that the view draws what it holds. The checks cover a circle's color, a flip digit
 * image, a badge's text, a menu button's two texts and a rule's plain body text.
 */
package today.bitplay.sdk.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

import today.bitplay.sdk.DrawableIds;
import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.flipdigit.Flipmeter;
import today.bitplay.sdk.view.BadgeView;
import today.bitplay.sdk.view.CircleButton;
import today.bitplay.sdk.view.MenuButton;
import today.bitplay.sdk.view.ReferralRuleView;

@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {

    /** Each custom view, laid out and drawn on a bitmap, draws what it holds. */
    @Test
    public void theCustomViewsDrawWhatTheyHold() throws Exception {
        Activity activity = Screens.signedIn();
        CircleButton circle = new CircleButton(activity);
        circle.setColor(Color.RED);
        // The drawn circle at index 1 must use the color that was set.
        assertEquals(Color.RED, drawn(circle).getDrawnCircle(1).paint.getColor());
        circle.setLabel("Go");
        // Drawing again with a label only checks that the draw completes.
        drawn(circle);

        Flipmeter meter = new Flipmeter(activity);
        // 0.00001234 ends in the digit 4, whose upper-half image must be among the drawn
        // drawables.
        meter.setDoubleValue(0.00001234, false);
        assertTrue(drawn(meter).getDescription().contains("drawable/digit_4_upper"));

        FrameLayout parent = new FrameLayout(activity);
        parent.addView(new View(activity));
        BadgeView badge = new BadgeView(activity, parent.getChildAt(0));
        badge.setText("3");
        badge.show();
        // Drawing the parent draws the badge attached to its child, and the badge's "3" is the
        // only text drawn.
        assertEquals("3", texts(drawn(parent)));

        assertEquals("Daily Cup|First prize",
                texts(drawn(new MenuButton(activity, DrawableIds.ic_action_tournament, "Daily Cup", "First prize"))));
        // The rule's <b> tag becomes formatting, so the body's text holds the words without it.
        ReferralRuleView rule = new ReferralRuleView(activity, "Invite a <b>friend</b>");
        drawn(rule);
        assertEquals("Invite a friend", ((TextView) rule.findViewById(ViewIds.rule_body)).getText().toString());
    }

    private static ShadowCanvas drawn(View view) {
        // Exact 200 × 100 specs and a matching layout give each view a fixed size, and the
        // bitmap-backed canvas records the draw calls that shadowOf reads back.
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 100);
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        return shadowOf(canvas);
    }

    private static String texts(ShadowCanvas canvas) {
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < canvas.getTextHistoryCount(); i++) {
            // Texts are joined with '|' in drawing order, with no separator before the first.
            texts.append(i == 0 ? "" : "|").append(canvas.getDrawnTextEvent(i).text);
        }
        return texts.toString();
    }
}
