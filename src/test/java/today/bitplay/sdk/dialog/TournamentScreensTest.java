/*
 * Exercises the tournament screens under Robolectric. The first test loads LocationTracker with
 * stored results, a pending head-to-head challenge and an event list before the menu is shown,
 * then follows the dialogs that open one after another. The second test opens results for a user
 * who has no instance_code. The third checks that OpponentAdapter inflates each cell against the
 * activity it was built for. Every test starts from Screens.signedIn.
 */
package today.bitplay.sdk.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static today.bitplay.sdk.dialog.Screens.click;
import static today.bitplay.sdk.dialog.Screens.shown;
import static today.bitplay.sdk.dialog.Screens.text;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.adapter.OpponentAdapter;
import today.bitplay.sdk.util.AppUtils;
import today.bitplay.sdk.util.LocationTracker;

@RunWith(RobolectricTestRunner.class)
public class TournamentScreensTest {

    /**
     * CUP is one entry of the event list. It becomes the menu's first tournament button and the
     * offer screen that button opens.
     */
    static final String CUP = "{\"title\":\"Daily Cup\",\"head_to_head\":\"false\",\"first_place_payout\":\"0.01\","
            + "\"entry_fee\":\"0.001\",\"payout\":[{\"amount\":\"0.01\",\"label\":\"1st\"}]}";

    /**
     * The player's instance_code u1 matches the one in Screens.USER, which is how the results can
     * find the signed-in user.
     */
    static final String RESULTS = "{\"message\":\"tournament_results_notification\",\"title\":\"Weekly Cup\","
            + "\"tournament_datetime\":\"1700000000\",\"player\":[{\"instance_code\":\"u1\",\"username\":\"alice\","
            + "\"profile_pic\":\"http://img.example/alice.png\",\"place\":\"1\",\"won_amount\":\"0.002\"}]}";

    /** A finished tournament's results and a pushed challenge open over the menu, and a tournament's offer from its button. */
    @Test
    public void resultsChallengeAndOfferOpenFromTheMenu() throws Exception {
        Activity activity = Screens.signedIn();
        LocationTracker tracker = LocationTracker.getInstance();
        // Settings whose message is tournament_results_notification are expected to make the
        // results screen open as soon as the menu shows.
        tracker.setSettings(new JSONObject(RESULTS));
        // This stored tournament with an opponent is expected to become the challenge that opens
        // after the results.
        tracker.addTournament(new JSONObject("{\"tournament_ic\":\"t1\",\"prize\":\"0.002\",\"entry_fee\":\"0.001\","
                + "\"opponent\":{\"username\":\"bob\",\"profile_pic\":\"http://img.example/bob.png\",\"score\":\"12\"},"
                + "\"me\":{\"username\":\"alice\",\"profile_pic\":\"http://img.example/alice.png\"}}"));
        tracker.setEvents(new JSONArray("[" + CUP + "]"));
        MainMenuDialog menu = new MainMenuDialog(activity, 0);
        menu.show();

        // Right after menu.show, the latest dialog is expected to be the results, ahead of the
        // challenge.
        Dialog results = shown();
        assertEquals("Weekly Cup", text(results, ViewIds.tournament_title));
        // OK on the results is expected to open the pending challenge as a HeadToHeadDialog.
        Dialog challenge = click(results, ViewIds.ok_button);
        assertTrue(challenge instanceof HeadToHeadDialog);
        assertEquals("bob", text(challenge, ViewIds.opponent_username));
        // Dismissing the challenge leaves the menu free for the tournament button tap that
        // follows.
        challenge.dismiss();

        Dialog offer = openFirstTournament(menu);
        assertTrue(offer instanceof TournamentDialog);
        assertEquals("Daily Cup", text(offer, ViewIds.title));

        // The players of an entered tournament fill its four rows, however many there are.
        JSONArray players = new JSONArray();
        // Five players are one more than the four rows, so the fill must cope with an extra entry.
        for (int i = 0; i < 5; i++) {
            players.put(new JSONObject().put("is_player", "true").put("username", "player" + i)
                    .put("profile_pic", "http://img.example/p.png").put("average_score", "9").put("status", "active"));
        }
        ((TournamentDialog) offer).setPlayerData(new JSONObject().put("tournament_ic", "t2").put("player", players));
        assertEquals("player3", text(offer, ViewIds.username_3));
    }

    /** Results that the stored user cannot be matched in still open with their OK button, which closes them. */
    @Test
    public void resultsWithoutTheUsersCodeStillClose() throws Exception {
        Activity activity = Screens.signedIn();
        LocationTracker.getInstance().getUserObject().remove("instance_code");
        // Without instance_code the user cannot be matched to player u1, yet the dialog must still
        // build and its OK button must still close it.
        Dialog results = AppUtils.showTournamentResultDialog(activity, new JSONObject(RESULTS));
        shown();
        click(results, ViewIds.ok_button);
        assertFalse(results.isShowing());
    }

    /** Each opponents grid fills its cells for its own screen, not for the first one that had a grid. */
    @Test
    public void theOpponentsGridInflatesForItsOwnScreen() throws Exception {
        JSONArray players = new JSONArray("[{\"username\":\"bob\",\"profile_pic\":\"http://img.example/bob.png\"}]");
        // This first adapter, on another activity, is dropped at once. It exists only so that the
        // second adapter can show whether inflation uses its own context.
        new OpponentAdapter(Screens.signedIn(), players);
        Activity second = Screens.signedIn();
        View cell = new OpponentAdapter(second, players).getView(0, null, new GridView(second));
        // assertSame requires the second activity itself as the cell's context, not just an equal
        // object.
        assertSame(second, cell.getContext());
        assertEquals("bob", ((TextView) cell.findViewById(ViewIds.username)).getText().toString());
    }

    /** Taps the circle of the menu's first tournament button. */
    private static Dialog openFirstTournament(MainMenuDialog menu) {
        // getChildAt(0) is the first tournament button, and the tap goes to its cb child rather
        // than to the button view.
        View button = ((ViewGroup) menu.findViewById(ViewIds.tournament_button_container)).getChildAt(0);
        button.findViewById(ViewIds.cb).performClick();
        return shown();
    }
}
