/*
 * Presents one tournament, described by a JSON object, together with its later player results. The
 * constructor fills in the title, prize summary, entry fee, up to four payout rows and either an
 * opponent block or a tournament icon, then wires the yes and no buttons and redraws the header
 * from LocationTracker. Yes leads to joinTournament, whose Manager call reports back through
 * TournamentCallback; no, back and confirm lead to openDetails, which opens another dialog and
 * dismisses this one. setPlayerData stores the players and tournament code held by
 * NotificationDialog and redraws up to four result rows; onNotificationReceived patches the third
 * row when the codes match.
 */
package today.bitplay.sdk.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.splunk.mint.Mint;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import today.bitplay.sdk.ColorRes;
import today.bitplay.sdk.DrawableIds;
import today.bitplay.sdk.GameMode;
import today.bitplay.sdk.LayoutIds;
import today.bitplay.sdk.Manager;
import today.bitplay.sdk.MiscIds;
import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.util.AppUtils;
import today.bitplay.sdk.util.LocationTracker;
import today.bitplay.sdk.view.CircleButton;

public class TournamentDialog extends NotificationDialog
{
    /**
     * The raw tournament JSON, kept so openDetails can pass it to OpponentDialog.
     */
    JSONObject tournament = null;
    /**
     * Non-null only when the tournament carries an opponent object; it decides the instance code
     * YesClickListener sends and which dialog openDetails opens.
     */
    JSONObject opponent = null;

    public TournamentDialog(Activity activity, JSONObject tournament)
    {
        super(activity, StyleIds.dialog_light);

        this.activity = activity;
        this.tournament = tournament;
        // A malformed opponent entry is reported and leaves opponent null, so the dialog then acts
        // as if there were no opponent.
        if(tournament.has("opponent"))
        {
            try {
                this.opponent = tournament.getJSONObject("opponent");
            }
            catch(JSONException ex)
            {
                Mint.logException(ex);
            }
        }

        LocationTracker tracker = LocationTracker.getInstance();
        Manager manager = Manager.getInstance();

        // The tracker is told which tournament is on screen; with no tracker this step and the
        // final refreshHeader are both skipped.
        if(tracker != null)
        {
            tracker.setCurrentTournament(tournament);
        }

        // Window features must be requested before setContentView, otherwise Android throws, so
        // this call comes before the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.windowAnimations = StyleIds.BitPlayAnimations_LeftWindow;

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.dimAmount = 0.5f;
        this.getWindow().setAttributes(lp);
        this.setContentView(LayoutIds.bitplay_dialog_tournament);
        // Outside taps and the default cancel are off; onBackPressed below decides on its own
        // whether back does anything.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);

        updateChallengeBadge();

        if(manager != null)
        {
            manager.setBackButtonMode(GameMode.DEFAULT);
        }

        // Any exception while the layout is being filled (missing key, unparsable number, absent
        // view) is reported and stops the filling at that point; the buttons are still wired after
        // the catch.
        try {
            TextView icon = (TextView) findViewById(ViewIds.ticket_icon);
            // Unlike the tracker checks above, this block assumes a LocationTracker instance; a
            // null one throws and lands in the catch.
            icon.setTypeface(LocationTracker.getInstance().getTypeface());

            // The ticket icon and balance show only while getPendingRequest() is true.
            // refreshHeader applies the same rule and also requires a positive ticket count.
            if(!LocationTracker.getInstance().getPendingRequest())
            {
                findViewById(ViewIds.ticket_balance).setVisibility(View.GONE);
                findViewById(ViewIds.ticket_icon).setVisibility(View.GONE);
            }

            TextView title = (TextView) findViewById(ViewIds.title);
            title.setText(this.tournament.getString("title"));

            // The payout arrives as a string and is parsed before formatMicros; a non-numeric
            // value throws and ends the setup in the outer catch.
            Double prizeDecimal = Double.valueOf(this.tournament.getString("first_place_payout"));
            String prizeStr = AppUtils.formatMicros(prizeDecimal);

            String summary = String.format(this.activity.getResources().getString(StringResources.tournament_summary), prizeStr);
            TextView summaryText = (TextView) findViewById(ViewIds.summary);
            summaryText.setText(summary);

            // A ticket entry takes priority over a cash fee, so entry_fee is not read at all. For
            // example, tickets "1" gives "1 " plus the singular label, while "3", and also "0",
            // gives the count plus the plural label.
            if(this.tournament.has("tickets"))
            {
                Integer ticketCount = Integer.valueOf(this.tournament.getString("tickets"));
                String titleLabel = null;
                if(ticketCount.intValue() == 1) {
                    titleLabel = this.activity.getResources().getString(StringResources.ticket_singular);
                } else {
                    titleLabel = this.activity.getResources().getString(StringResources.ticket_plural);
                }
                String ticketTitle = ticketCount.toString() + " " + titleLabel;

                TextView entryFee = (TextView) findViewById(ViewIds.entry_fee);
                entryFee.setText(ticketTitle);

                TextView entryFeeTitle = (TextView) findViewById(ViewIds.entry_fee_label);
                entryFeeTitle.setText(this.activity.getResources().getString(StringResources.entry_fee_tickets_label));
            }
            else if(Double.valueOf(this.tournament.getString("entry_fee")) == 0) {
                findViewById(ViewIds.entry_fee_container).setVisibility(View.GONE);
            }
            else
            {
                findViewById(ViewIds.entry_fee_container).setVisibility(View.VISIBLE);

                TextView entryFeeTitle = (TextView) findViewById(ViewIds.entry_fee_label);
                entryFeeTitle.setText(this.activity.getResources().getString(StringResources.entry_fee_label));

                TextView entryFee = (TextView) findViewById(ViewIds.entry_fee);
                String formatted = String.format(this.activity.getResources().getString(StringResources.entry_fee_format),
                        this.tournament.getString("entry_fee"));
                entryFee.setText(formatted);
            }

            // A single payout may come without the surrounding array brackets
            JSONArray prizes = null;
            try
            {
                prizes = new JSONArray(this.tournament.getString("payout"));
            }
            catch(Exception ex)
            {
                // The fallback wraps the raw text, so a lone payout object becomes a one-element
                // array; if that parse also fails, the outer catch ends the setup.
                prizes = new JSONArray("[" + this.tournament.getString("payout") + "]");
            }

            // Entry x fills place row x+1, up to the fourth row: the amount goes through
            // formatMicros and prize_format, and the label is shown verbatim.
            for(int x=0; x<prizes.length() && x<4; x++)
            {
                JSONObject prize = prizes.getJSONObject(x);

                // Both ids stay 0 only for x above 3, which the loop bound rules out.
                int prizeId = 0;
                int labelId = 0;

                switch(x)
                {
                    case 0:
                        prizeId = ViewIds.first_place_prize;
                        labelId = ViewIds.first_place_label;
                        break;
                    case 1:
                        prizeId = ViewIds.second_place_prize;
                        labelId = ViewIds.second_place_label;
                        break;
                    case 2:
                        prizeId = ViewIds.third_place_prize;
                        labelId = ViewIds.third_place_label;
                        break;
                    case 3:
                        prizeId = ViewIds.fourth_place_prize;
                        labelId = ViewIds.fourth_place_label;
                        break;
                }

                String prizeValue = AppUtils.formatMicros(Double.valueOf(prize.getString("amount")));
                String formattedPrize = String.format(this.activity.getResources().getString(StringResources.prize_format), prizeValue);

                TextView prizeText = (TextView)findViewById(prizeId);
                prizeText.setText(formattedPrize);

                TextView prizeLabel = (TextView)findViewById(labelId);
                prizeLabel.setText(prize.getString("label"));
            }

            // Rows without a payout are hidden. With two payouts, x runs over 2 and 3 and hides
            // the third and fourth rows; with four or more, nothing is hidden.
            for(int x=prizes.length(); x<4; x++)
            {
                int labelId = 0;

                switch(x)
                {
                    case 0:
                        labelId = ViewIds.first_place_row;
                        break;
                    case 1:
                        labelId = ViewIds.second_place_row;
                        break;
                    case 2:
                        labelId = ViewIds.third_place_row;
                        break;
                    case 3:
                        labelId = ViewIds.fourth_place_row;
                        break;
                }

                findViewById(labelId).setVisibility(View.GONE);
            }


            // Disabled so the icon, which either branch below may show, does not react to taps.
            findViewById(ViewIds.tournament_icon).setEnabled(false);

            // head_to_head must be the text "true" in any letter case; any other value shows the
            // tournament icon instead of the opponent block.
            if(this.tournament.getString("head_to_head").compareToIgnoreCase("true") == 0)
            {
                findViewById(ViewIds.opponent_container).setVisibility(View.VISIBLE);

                if (this.tournament.has("opponent")) {
                    // With an opponent, its picture is loaded into the opponent slot and the
                    // tournament icon keeps the visibility the layout gives it.
                    String profilePic = this.tournament.getJSONObject("opponent").getString("profile_pic");

                    ImageView opponentPic = (ImageView) findViewById(ViewIds.opponent_profile_pic);
                    AppUtils.loadImage(activity, opponentPic, profilePic,
                            2, 30, Color.WHITE);
                }
                else
                {
                    findViewById(ViewIds.tournament_icon).setVisibility(View.VISIBLE);
                    CircleButton button = (CircleButton)findViewById(ViewIds.tournament_icon);
                    button.setImageResource(DrawableIds.ic_action_head_to_head);
                }

                TextView oppUsername = (TextView) findViewById(ViewIds.opponent_username);
                // The username is read from the opponent object in both branches; without one,
                // getJSONObject throws and the outer catch ends the setup.
                oppUsername.setText(this.tournament.getJSONObject("opponent").getString("username"));
            }
            else
            {
                findViewById(ViewIds.tournament_icon).setVisibility(View.VISIBLE);
                CircleButton button = (CircleButton)findViewById(ViewIds.tournament_icon);
                button.setImageResource(DrawableIds.ic_action_tournament);
            }
        }
        catch(Exception ex)
        {
            Mint.logException(ex);
            ex.printStackTrace();
        }

        // The listeners are set outside the try, so the buttons get their handlers even when
        // filling the layout failed.
        findViewById(ViewIds.yes_button).setOnClickListener(new YesClickListener(this));

        findViewById(ViewIds.no_button).setOnClickListener(new NoClickListener2(this));

        // refreshHeader calls LocationTracker.getInstance() without a check, so it runs only when
        // a tracker exists.
        if(tracker != null)
        {
            refreshHeader();
        }
    }

    @Override
    public void onBackPressed()
    {
        // dismissable comes from NotificationDialog; when it is false, back does nothing because
        // the dialog is not cancelable.
        if(dismissable)
        {
            openDetails();
        }
    }

    /**
     * instanceCode is null when there is no opponent, otherwise it is the opponent's
     * instance_code; with no Manager instance, the call is dropped.
     */
    void joinTournament(String instanceCode)
    {
        Manager manager = Manager.getInstance();

        if(manager != null) {
            // A new TournamentCallback is made for each attempt; its result toggles the yes and no
            // buttons and its other hooks route back into this dialog.
            manager.enterTournament(instanceCode, null, new TournamentCallback(this, manager));
        }
    }

    /**
     * players is assigned before tournament_ic is read. If the code is missing, the new list
     * is kept but the redraw is skipped.
     */
    public void setPlayerData(JSONObject response)
    {
        try {
            this.players = AppUtils.getJsonArrayOrObject(response, "player");
            tournamentCode = response.getString("tournament_ic");

            onTournamentUpdated();
        }
        catch(JSONException ex)
        {
            Mint.logException(ex);
        }
    }

    @Override
    protected void onNotificationReceived(JSONObject notification)
    {
        try
        {
            // A notification without tournament_instance_code throws and is only printed, and
            // until setPlayerData stores a code every notification is ignored.
            String code = notification.getString("tournament_instance_code");
            if(tournamentCode != null && code.compareTo(tournamentCode) == 0)
            {
                // A match fills the row at index 2. When there are two players,
                // onTournamentUpdated draws them in rows 1 and 2, so this patches the second of
                // them.
                ImageView playerTwoPic = (ImageView) findViewById(ViewIds.profile_pic_2);
                AppUtils.loadImage(activity, playerTwoPic, notification.getString("profile_pic"),
                        2, 30, Color.WHITE);

                TextView username2 = (TextView) findViewById(ViewIds.username_2);
                username2.setText(notification.getString("username"));
            }
        }
        catch(JSONException ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onTournamentUpdated()
    {
        // A null players array means no results yet, so nothing is drawn and the results sections
        // keep their current visibility.
        if(players != null)
        {
            int viewIndex = 0;

            // Two players fill the middle rows
            if(players.length() == 2)
            {
                // One, three or four players start at row 0 and fill downward; five or more stop
                // after row 3.
                viewIndex = 1;
            }

            // Set when any shown player has the status won, so the win sound plays once after the
            // loop rather than once per winner.
            Boolean winnerFound = false;

            // There are four rows; players past the fourth row are not shown.
            for(int idx=0; idx<players.length() && viewIndex<4; idx++)
            {
                int rowId = 0;
                int picId = 0;
                int usernameId = 0;
                int scoreId = 0;
                int aveScoreId = 0;
                int winningsId = 0;
                int placeId = 0;

                switch(viewIndex)
                {
                    case 0:
                        rowId = ViewIds.player_0;
                        picId = ViewIds.profile_pic_0;
                        usernameId = ViewIds.username_0;
                        aveScoreId = ViewIds.ave_score_0;
                        scoreId = ViewIds.score_0;
                        winningsId = ViewIds.winnings_0;
                        placeId = ViewIds.place_0;
                        break;
                    case 1:
                        rowId = ViewIds.player_1;
                        picId = ViewIds.profile_pic_1;
                        usernameId = ViewIds.username_1;
                        aveScoreId = ViewIds.ave_score_1;
                        scoreId = ViewIds.score_1;
                        winningsId = ViewIds.winnings_1;
                        placeId = ViewIds.place_1;
                        break;
                    case 2:
                        rowId = ViewIds.player_2;
                        picId = ViewIds.profile_pic_2;
                        usernameId = ViewIds.username_2;
                        aveScoreId = ViewIds.ave_score_2;
                        scoreId = ViewIds.score_2;
                        winningsId = ViewIds.winnings_2;
                        placeId = ViewIds.place_2;
                        break;
                    case 3:
                        rowId = ViewIds.player_3;
                        picId = ViewIds.profile_pic_3;
                        usernameId = ViewIds.username_3;
                        aveScoreId = ViewIds.ave_score_3;
                        scoreId = ViewIds.score_3;
                        winningsId = ViewIds.winnings_3;
                        placeId = ViewIds.place_3;
                        break;
                }

                // A JSONException for one player skips the rest of that player's fields, but the
                // row below is still shown and the loop goes on. NumberFormatException from the
                // number parsing is not caught here.
                try
                {
                    JSONObject player = players.getJSONObject(idx);

                    // is_player must be the text "true" in any case; other entries get a gray name
                    // and show only their picture and name.
                    Boolean isPlayer = player.getString("is_player").compareToIgnoreCase("true") == 0;

                    ImageView image = (ImageView) findViewById(picId);
                    AppUtils.loadImage(activity, image, player.getString("profile_pic"),
                                        2, 30, Color.WHITE);

                    TextView username = (TextView)findViewById(usernameId);
                    username.setText(player.getString("username"));

                    if(!isPlayer)
                    {
                        ((TextView)findViewById(usernameId)).setTextColor(activity.getResources().getColor(ColorRes.gray_text));
                    }
                    else
                    {
                        ((TextView)findViewById(usernameId)).setTextColor(activity.getResources().getColor(android.R.color.black));
                    }

                    if(isPlayer) {
                        TextView score = (TextView) findViewById(aveScoreId);
                        String formatted = String.format(activity.getResources().getString(StringResources.average_score),
                                player.getString("average_score"));
                        score.setText(formatted);
                        findViewById(aveScoreId).setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        findViewById(aveScoreId).setVisibility(View.GONE);
                    }

                    if(isPlayer)
                    {
                        // These four statuses mean no final score yet, so the score is hidden; any
                        // other status shows the raw score string.
                        if(player.getString("status").compareTo("invite") == 0 ||
                                player.getString("status").compareTo("notified") == 0 ||
                                player.getString("status").compareTo("pending") == 0 ||
                                player.getString("status").compareTo("active") == 0) {
                            findViewById(scoreId).setVisibility(View.GONE);
                        }
                        else
                        {
                            findViewById(scoreId).setVisibility(View.VISIBLE);
                            TextView score = (TextView) findViewById(scoreId);
                            score.setText(player.getString("score"));
                        }

                        String status = player.getString("status");
                        // Only the status won, in any letter case, shows winnings and place;
                        // won_amount is parsed and formatted the same way the prizes are.
                        if(status.compareToIgnoreCase("won") == 0 ||
                                status.compareToIgnoreCase("won") == 0)
                        {
                            winnerFound = true;

                            Double winningsDecimal = Double.valueOf(player.getString("won_amount"));
                            String winningsStr = AppUtils.formatMicros(winningsDecimal);
                            String formatted = String.format(activity.getResources().getString(StringResources.prize_format), winningsStr);
                            TextView winnings = (TextView) findViewById(winningsId);
                            winnings.setText(formatted);
                            findViewById(winningsId).setVisibility(View.VISIBLE);

                            if(player.has("place"))
                            {
                                String placeText = "";
                                // The place is parsed as an int to choose a suffix: 1, 2 and 3 get
                                // their own, and any other number, such as 0 or 11, gets the
                                // fourth-place suffix. For example, "2" becomes "2" followed by
                                // the second-place suffix.
                                switch(Integer.parseInt(player.getString("place")))
                                {
                                    case 1:
                                        placeText = player.getString("place")+activity.getResources().getString(StringResources.first_place_suffix);
                                        break;
                                    case 2:
                                        placeText = player.getString("place")+activity.getResources().getString(StringResources.second_place_suffix);
                                        break;
                                    case 3:
                                        placeText = player.getString("place")+activity.getResources().getString(StringResources.third_place_suffix);
                                        break;
                                    default:
                                        placeText = player.getString("place")+activity.getResources().getString(StringResources.fourth_place_suffix);
                                        break;
                                }

                                TextView placeTxt = (TextView) findViewById(placeId);
                                placeTxt.setText(placeText);
                                findViewById(placeId).setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                findViewById(placeId).setVisibility(View.GONE);
                            }
                        }
                        else
                        {
                            findViewById(winningsId).setVisibility(View.GONE);
                            findViewById(placeId).setVisibility(View.GONE);
                        }
                    }
                    else
                    {
                        findViewById(scoreId).setVisibility(View.GONE);
                        findViewById(winningsId).setVisibility(View.GONE);
                        findViewById(placeId).setVisibility(View.GONE);
                    }
                }
                catch(JSONException ex)
                {
                    ex.printStackTrace();
                }

                // The row is made visible after its fields are filled, even when a JSONException
                // cut the filling short.
                findViewById(rowId).setVisibility(View.VISIBLE);
                viewIndex++;
            }

            if(winnerFound)
            {
                AppUtils.playSound(activity, MiscIds.win);
            }

            // The results sections appear only once a players array has been set.
            findViewById(ViewIds.outer_results_container).setVisibility(View.VISIBLE);
            findViewById(ViewIds.results_container).setVisibility(View.VISIBLE);
            findViewById(ViewIds.tournament_results_title).setVisibility(View.VISIBLE);

            // findViewById returns null when the id is not in the layout; this is the only view
            // here that gets that check.
            View loading = findViewById(ViewIds.no_tournament_results);
            if(loading != null) {
                loading.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Without an opponent, it returns to the main menu using a logo id looked up from the engine's
     * resource name; with an opponent, it opens OpponentDialog for this tournament. Failures are
     * only printed.
     */
    final void openDetails()
    {
        try {
            if (opponent == null) {
                // getIdentifier with a null type and package expects a full resource name and
                // returns 0 when nothing matches.
                int logoResId = activity.getResources().getIdentifier(Manager.getInstance().getEngine().getResourceName(), null, null);
                MainMenuDialog dialog = new MainMenuDialog(activity, logoResId);
                dialog.show();
            } else {
                OpponentDialog dialog = new OpponentDialog(activity, tournament);
                dialog.show();
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }

        // Dismiss runs after the other dialog is shown and also after a failed open, so this
        // dialog always closes here.
        dismiss();
    }

    /**
     * Applies the base enable or disable to the yes and no buttons as well; TournamentCallback
     * passes the enter result here, and a null result throws when it is unboxed.
     */
    @Override
    protected void setControlsEnabled(Boolean enabled)
    {
        super.setControlsEnabled(enabled);

        findViewById(ViewIds.yes_button).setEnabled(enabled);
        findViewById(ViewIds.no_button).setEnabled(enabled);
    }

    /**
     * Redraws the header from LocationTracker: the profile picture, the account balance formatted
     * by formatMicros, the ticket count and the username.
     */
    @Override
    protected void refreshHeader()
    {
        ImageView image = (ImageView) findViewById(ViewIds.profile_pic);
        AppUtils.loadImage(activity, image, LocationTracker.getInstance().getProfilePic(),
                2, 30, Color.WHITE);

        JSONObject user = LocationTracker.getInstance().getUserObject();

        try
        {
            // A JSONException here skips the balance and ticket updates, but the username below is
            // still set.
            double balance = Double.parseDouble(user.getString("btc_account_balance"));
            TextView accountBalance = (TextView) findViewById(ViewIds.account_balance);
            accountBalance.setText(AppUtils.formatMicros(balance));

            // Tickets show only when getPendingRequest() is true and the count is above zero; for
            // example, true with 0 tickets hides both views, while true with 3 shows "3".
            if(!LocationTracker.getInstance().getPendingRequest())
            {
                findViewById(ViewIds.ticket_balance).setVisibility(View.GONE);
                findViewById(ViewIds.ticket_icon).setVisibility(View.GONE);
            }
            else if(LocationTracker.getInstance().getTickets() > 0)
            {
                TextView ticketBalance = (TextView) findViewById(ViewIds.ticket_balance);
                // The int is boxed only so that toString can be called on it.
                ticketBalance.setText(((Integer) LocationTracker.getInstance().getTickets()).toString());
                ticketBalance.setVisibility(View.VISIBLE);

                findViewById(ViewIds.ticket_icon).setVisibility(View.VISIBLE);
            }
            else
            {
                findViewById(ViewIds.ticket_balance).setVisibility(View.GONE);
                findViewById(ViewIds.ticket_icon).setVisibility(View.GONE);
            }
        }
        catch(JSONException ex)
        {
            Mint.logException(ex);
            ex.printStackTrace();
        }

        TextView username = (TextView) findViewById(ViewIds.username_text);
        username.setText(LocationTracker.getInstance().getUsername());
    }
}
