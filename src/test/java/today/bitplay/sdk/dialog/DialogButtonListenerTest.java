/*
 * Checks, under Robolectric, the order that a DialogButtonListener keeps when a MessageDialog's
 * close button is pressed: the dialog is dismissed before onConfirm runs.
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

import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class DialogButtonListenerTest {

    @Test
    public void thePressDismissesTheMessageDialogThenRunsTheHook() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final MessageDialog dialog = new MessageDialog(activity, StyleIds.dialog_light, null, "Title", "Body");
        final List<Boolean> showingInHook = new ArrayList<>();
        dialog.setButtonListener(new DialogButtonListener(dialog) {
            public void onConfirm() { showingInHook.add(dialog.isShowing()); }
        });
        dialog.show();
        dialog.findViewById(ViewIds.close_button).performClick();
        // This runs whatever the click posted to the main looper, so a dismissal or hook queued
        // there has run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // One false entry means onConfirm ran once, after the dialog had stopped showing.
        assertEquals(List.of(false), showingInHook);
    }
}
