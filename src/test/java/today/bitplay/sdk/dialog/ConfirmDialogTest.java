/*
 * Shows three ConfirmDialogs and checks that the yes button confirms, while the no button and the
 * back key cancel, each reaching the dialog's DialogAction.
 */
package today.bitplay.sdk.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import today.bitplay.sdk.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {

    private final List<String> calls = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** A shown ConfirmDialog whose action records each outcome under the given name. */
    private ConfirmDialog shown(final String name) {
        // A fresh dialog per outcome, so each name's record comes from a single dialog.
        ConfirmDialog dialog = new ConfirmDialog(activity, null, "Title", "Body");
        dialog.setButtonListener(new DialogAction(dialog) {
            public void onConfirm() { calls.add(name + " confirm"); }
            public void onCancel() { calls.add(name + " cancel"); }
        });
        dialog.show();
        return dialog;
    }

    @Test
    public void yesConfirmsNoAndBackCancel() {
        shown("yes").findViewById(ViewIds.yes_button).performClick();
        shown("no").findViewById(ViewIds.no_button).performClick();
        shown("back").onBackPressed();
        // Idling runs any callbacks the clicks posted before the order of the records is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("yes confirm", "no cancel", "back cancel"), calls);
    }
}
