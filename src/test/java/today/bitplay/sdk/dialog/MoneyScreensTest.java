package today.bitplay.sdk.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static today.bitplay.sdk.dialog.Screens.click;
import static today.bitplay.sdk.dialog.Screens.shown;
import static today.bitplay.sdk.dialog.Screens.text;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.util.LocationTracker;

@RunWith(RobolectricTestRunner.class)
public class MoneyScreensTest {

    /**
     * The tickets menu, the purchase from the balance, and the deposit address. The refund,
     * blockchain purchase, referral, withdrawal and ticket bonus screens send their request while
     * they are built, so they stop there at the hidden strings.
     */
    @Test
    public void theTicketsMenuAndTheDepositAddressOpen() throws Exception {
        Activity activity = Screens.signedIn();
        LocationTracker.getInstance().setSpeed(0.0005);
        LocationTracker.getInstance().setPendingRequest(true);
        MainMenuDialog menu = new MainMenuDialog(activity, 0);
        menu.show();

        Dialog tickets = click(menu, ViewIds.pro_deposit_button);
        assertEquals(activity.getString(StringResources.tickets_instructions, "500"), text(tickets, ViewIds.tickets_instrucitons));
        Dialog balance = click(tickets, ViewIds.balance_purchase_button);
        assertEquals("500", text(balance, ViewIds.total_price));
        // A balance that has fallen below one ticket opens the purchase with nothing to buy.
        LocationTracker.getInstance().getUserObject().put("btc_account_balance", "0.0001");
        Dialog low = click(tickets, ViewIds.balance_purchase_button);
        assertFalse(low.findViewById(ViewIds.yes_button).isEnabled());
        new DepositAddressDialog(activity).show();
        assertEquals("1BoatSLRHtKNngkdXEeobR76b53LETtpyT", text(shown(), ViewIds.receive_address_value));
    }
}
