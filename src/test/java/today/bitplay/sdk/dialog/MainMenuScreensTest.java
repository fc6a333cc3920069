/*
 * Drives the main menu under Robolectric with a signed-in user, then reads the screens that the
 * reply and the menu's buttons open. The test feeds the tournament-list reply straight into
 * MainMenuLoadCallback. Screens supplies the activity and the helpers that drain the main looper
 * and return the dialog shown last, so each assertion reads whichever screen the previous step
 * opened.
 */
package today.bitplay.sdk.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static today.bitplay.sdk.dialog.Screens.click;
import static today.bitplay.sdk.dialog.Screens.shown;
import static today.bitplay.sdk.dialog.Screens.text;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class MainMenuScreensTest {

    /** The tournament list reply as the main menu receives it, with a welcome award. */
    static final String TOURNAMENTS = "{\"tournament\":[{\"title\":\"Daily Cup\",\"head_to_head\":\"false\","
            + "\"first_place_payout\":\"0.01\"}],\"is_pro_app\":\"true\",\"ticket_purchase_price\":\"0.0005\","
            + "\"my_account_link\":\"https://account.example/me\",\"welcome_award\":\"w1\","
            + "\"welcome_award_name\":\"Welcome bonus\",\"welcome_award_value\":\"5 tickets\"}";

    /** The menu's header and tournament buttons, and the screens its reply and buttons open. */
    @Test
    public void theMenuShowsTheAccountAndOpensItsScreens() throws Exception {
        Activity activity = Screens.signedIn();
        MainMenuDialog menu = new MainMenuDialog(activity, 0);
        menu.show();
        // Calling onSuccess by hand replaces the server round trip. The reply carries a
        // welcome_award, so the next line expects the award screen to be the latest dialog.
        new MainMenuLoadCallback(menu, activity, true).onSuccess(new JSONObject(TOURNAMENTS));

        assertEquals("Welcome bonus", text(shown(), ViewIds.award_name));
        // The expected 5000 is the btc_account_balance of 0.005 from Screens.USER times one
        // million, the same scale that FlipmeterTest checks (0.00001234 shows as 12.34).
        assertEquals("5000", text(menu, ViewIds.account_balance));
        // The reply lists one tournament, yet the container is expected to hold two child views.
        assertEquals(2, ((ViewGroup) menu.findViewById(ViewIds.tournament_button_container)).getChildCount());
        assertTrue(click(menu, ViewIds.my_account_button) instanceof WebViewDialog);
        // click returns the latest dialog, so the logout button is expected to open a screen whose
        // title is the logout confirmation string.
        assertEquals(activity.getString(StringResources.dlg_title_confirm_logout),
                text(click(menu, ViewIds.logout_button), ViewIds.title));
        new RateAppDialog(activity).show();
        Dialog rate = shown();
        assertTrue(rate.isShowing() && rate.findViewById(ViewIds.rate_app_button) != null);
    }
}
