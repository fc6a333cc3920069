package today.bitplay.sdk.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static today.bitplay.sdk.dialog.Screens.click;
import static today.bitplay.sdk.dialog.Screens.shown;
import static today.bitplay.sdk.dialog.Screens.text;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.util.LocationTracker;

@RunWith(RobolectricTestRunner.class)
public class MoneyScreensTest {

    /** S6: the tickets menu and the purchase, refund and referral screens that it opens. */
    @Test
    public void theTicketsMenuOpensItsScreens() throws Exception {
        Activity activity = Screens.signedIn();
        LocationTracker.getInstance().setSpeed(0.0005);
        LocationTracker.getInstance().setPendingRequest(true);
        MainMenuDialog menu = new MainMenuDialog(activity, 0);
        menu.show();

        Dialog tickets = click(menu, ViewIds.pro_deposit_button);
        assertEquals(activity.getString(StringResources.tickets_instructions, "500"), text(tickets, ViewIds.tickets_instrucitons));
        Dialog balance = click(tickets, ViewIds.balance_purchase_button);
        assertEquals("500", text(balance, ViewIds.total_price));
        balance.dismiss();
        Dialog refund = click(tickets, ViewIds.refund_purchase_button);
        assertFalse(refund.findViewById(ViewIds.balance_refund_button).isEnabled());
        Dialog toAddress = click(refund, ViewIds.blockchain_refund_button);
        assertEquals(activity.getString(StringResources.refund_blockchain_instructions, "0 tickets", "0"),
                text(toAddress, ViewIds.refund_blockchain_instructions));
        assertTrue(click(tickets, ViewIds.free_bitcoin_button) instanceof ReferralLinkDialog);
        Dialog payment = click(tickets, ViewIds.blockchain_purchase_button);
        assertEquals(activity.getString(StringResources.purchase_tickets_blockchain_instructions_top, "500", "0.0005"),
                text(payment, ViewIds.top_instructions));
    }

    /** S6: withdrawal from the menu, the deposit address, and the ticket bonus that waits for its award. */
    @Test
    public void withdrawalDepositAndBonusScreensOpen() throws Exception {
        Activity activity = Screens.signedIn();
        MainMenuDialog menu = new MainMenuDialog(activity, 0);
        menu.show();

        Dialog withdrawal = click(menu, ViewIds.withdrawal_button);
        assertEquals(activity.getString(StringResources.available_balance_explanation_classic),
                text(withdrawal, ViewIds.available_balance_explanation));
        new DepositAddressDialog(activity).show();
        assertEquals("1BoatSLRHtKNngkdXEeobR76b53LETtpyT", text(shown(), ViewIds.receive_address_value));
        new TicketBonusDialog(activity, "bonus1", "u2").show();
        assertEquals(View.VISIBLE, shown().findViewById(ViewIds.ui_blocker).getVisibility());
    }
}
