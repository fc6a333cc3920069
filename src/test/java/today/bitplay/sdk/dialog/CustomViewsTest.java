package today.bitplay.sdk.dialog;

import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import today.bitplay.sdk.DrawableIds;
import today.bitplay.sdk.flipdigit.Flipmeter;
import today.bitplay.sdk.view.BadgeView;
import today.bitplay.sdk.view.CircleButton;
import today.bitplay.sdk.view.MenuButton;
import today.bitplay.sdk.view.ReferralRuleView;

@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {

    @Test
    public void probe() {
        System.out.println("GRAPHICS MODE " + org.robolectric.config.ConfigurationRegistry.get(org.robolectric.annotation.GraphicsMode.Mode.class));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CircleButton circle = new CircleButton(activity);
        circle.setColor(Color.RED);
        Bitmap b = drawn(circle);
        System.out.println("PIXEL " + Integer.toHexString(b.getPixel(50, 50)) + " desc " + org.robolectric.Shadows.shadowOf(b).getDescription());
        Flipmeter meter = new Flipmeter(activity);
        meter.setDoubleValue(0.00001234, false);
        System.out.println("FLIP " + org.robolectric.Shadows.shadowOf(drawn(meter)).getDescription());
        FrameLayout parent = new FrameLayout(activity);
        View target = new View(activity);
        parent.addView(target);
        BadgeView badge = new BadgeView(activity, target);
        badge.setText("3");
        badge.show();
        System.out.println("BADGE " + org.robolectric.Shadows.shadowOf(drawn(parent)).getDescription());
        System.out.println("MENU " + org.robolectric.Shadows.shadowOf(drawn(new MenuButton(activity, DrawableIds.ic_action_tournament, "Daily Cup", "First prize"))).getDescription());
        System.out.println("RULE " + org.robolectric.Shadows.shadowOf(drawn(new ReferralRuleView(activity, "Invite a friend"))).getDescription());
    }

    private static Bitmap drawn(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
