/*
 * Checks how Manager routes push notifications and activity results. Push listeners are called
 * only while added. Results go either to the scan result listener or to the general handler,
 * chosen by request code, and nothing is called once both are cleared.
 */
package today.bitplay.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import today.bitplay.sdk.callback.AuthCallback;
import today.bitplay.sdk.dialog.Screens;
import today.bitplay.sdk.util.BlockchainRefundHelper;

@RunWith(RobolectricTestRunner.class)
public class ManagerTest {

    /**
     * Every callback appends a line here, so one list shows both which callbacks ran and in what
     * order.
     */
    private final List<String> calls = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Manager manager = new Manager(activity, new Screens.Engine());

    @Test
    public void pushListenersGetTheDispatchersNotificationsWhileAdded() {
        AuthCallback listener = new AuthCallback() {
            public void onLoginRequested(Activity a) { calls.add("update"); }
            public void onLoginSucceeded(Activity a, JSONObject user) { }
            public void onRegistered(Activity a, JSONObject user) { }
            public void onUserUpdated(Activity a, JSONObject user) { }
        };
        manager.addPushListener(listener);
        manager.getPushDispatcher().updateAccountBalance();
        // Idling the main looper runs whatever the dispatcher posted, so the second dispatch is
        // seen to reach nobody rather than still be waiting.
        shadowOf(Looper.getMainLooper()).idle();
        manager.removePushListener(listener);
        manager.getPushDispatcher().updateAccountBalance();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("update"), calls);
    }

    @Test
    public void aScanGoesToTheResultListenerOtherResultsToTheHandlerAndClearedOnesGetNothing() {
        manager.setResultListener(address -> calls.add("scan " + address));
        manager.setActivityResultHandler(new ActivityResultHandler(manager) {
            public boolean handleResult(int requestCode, int resultCode, Intent data) {
                calls.add("result " + requestCode);
                return true;
            }
        });
        Intent scan = new Intent().putExtra("SCAN_RESULT", "bitcoin:1BoatSLRHtKNngkdXEeobR76b53LETtpyT?amount=1");
        // A scan under the refund request code reaches the result listener as the bare address,
        // with the "bitcoin:" prefix and the "?amount=1" query removed.
        manager.onActivityResult(BlockchainRefundHelper.REQUEST_CODE, Activity.RESULT_OK, scan);
        // Any other request code, here 294, goes to the activity result handler.
        manager.onActivityResult(294, Activity.RESULT_OK, new Intent());
        manager.setResultListener(null);
        manager.setActivityResultHandler(null);
        // With both cleared, the same two results are dropped without a call or an exception.
        manager.onActivityResult(BlockchainRefundHelper.REQUEST_CODE, Activity.RESULT_OK, scan);
        manager.onActivityResult(294, Activity.RESULT_OK, new Intent());
        assertEquals(List.of("scan 1BoatSLRHtKNngkdXEeobR76b53LETtpyT", "result 294"), calls);
    }
}
