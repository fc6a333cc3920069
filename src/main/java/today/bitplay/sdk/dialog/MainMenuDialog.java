/*
 * Main menu shown after login. Its header holds the profile picture, balance, an optional ticket
 * count and the username, followed by account buttons, an optional related-app tray, and one
 * button per tournament plus a support button. The constructor clears the current tournament and
 * player, builds the header and buttons, then either reuses the cached tournament list or disables
 * the controls and requests the list. On success, MainMenuLoadCallback caches the list, stores the
 * pro flag, ticket price and account link, builds the buttons through showTournaments and
 * re-enables the controls after a delay.
 */
package today.bitplay.sdk.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.splunk.mint.Mint;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import today.bitplay.sdk.ColorRes;
import today.bitplay.sdk.DrawableIds;
import today.bitplay.sdk.LayoutIds;
import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.api.ServerApi;
import today.bitplay.sdk.util.AppUtils;
import today.bitplay.sdk.util.LocationTracker;
import today.bitplay.sdk.view.BadgeView;
import today.bitplay.sdk.view.MenuButton;

public class MainMenuDialog extends NotificationDialog {
    static String TAG = "MainMenuDialog";

    /**
     * Holds the tournament buttons so setControlsEnabled can toggle them. The support button is
     * not added, so it is never disabled.
     */
    private ArrayList<MenuButton> tournamentButtons = null;
    private int logoResId;
    /**
     * Created on the first portrait badge update and reused after that.
     */
    private BadgeView accountBadge = null;

    //Lets the load callback build the tournament buttons.
    static void showTournaments(MainMenuDialog menu, JSONArray tournaments) {
        menu.buildTournamentButtons(tournaments);
    }

    public MainMenuDialog(Activity a, int logoResId) {
        super(a, StyleIds.dialog_light);

        this.logoResId = logoResId;
        // Opening the menu clears any tournament and player selection kept in LocationTracker.
        LocationTracker.getInstance().setCurrentTournament(null);
        LocationTracker.getInstance().setTournamentPlayer(null);

        activity = a;
        dismissable = true;
        tournamentButtons = new ArrayList<>();

        //Set up the window without a title, and turn off canceling.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getAttributes().windowAnimations = StyleIds.BitPlayAnimations_LeftWindow;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount=0.5f;
        getWindow().setAttributes(lp);
        setContentView(LayoutIds.bitplay_dialog_main_menu);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        ((TextView)findViewById(ViewIds.ticket_icon)).setTypeface(LocationTracker.getInstance().getTypeface());

        // getPendingRequest holds the is_pro_app flag stored by MainMenuLoadCallback. The ticket
        // counter appears only for pro apps, so it is hidden here up front and refreshHeader
        // decides again later.
        if ( !LocationTracker.getInstance().getPendingRequest() ) {
            findViewById(ViewIds.ticket_balance).setVisibility(View.GONE);
            findViewById(ViewIds.ticket_icon).setVisibility(View.GONE);
        }

        registerListener();

        // The header, buttons and app tray are filled before the tournament list, and bindButtons
        // also runs the first badge update.
        refreshHeader();
        bindButtons();
        addAppTray();

        //Get the tournament list.
        JSONArray tournaments = LocationTracker.getInstance().getEvents();

        //If we haven't get the tournaments, download them.
        if ( tournaments == null ) {
            // The controls stay disabled until the load callback re-enables them 200 ms after a
            // successful load, and only the success path re-enables them.
            setControlsEnabled(false);
            ServerApi.getTournaments(new MainMenuLoadCallback(this, activity, true));
        }
        else {
            // With a cached list no load callback runs, so the pro deposit button's visibility is
            // set here from the stored pro flag. The layout may lack that button, hence the null
            // check.
            View b = findViewById(ViewIds.pro_deposit_button);

            if ( b != null ) {
                if ( LocationTracker.getInstance().getPendingRequest() )
                    b.setVisibility(View.VISIBLE);
                else
                    b.setVisibility(View.GONE);
            }

            buildTournamentButtons(tournaments);
        }
    }

    @Override
    public void onBackPressed() {
        // Unlike the login dialog, the back key here finishes the host activity instead of opening
        // another dialog.
        dismiss();
        activity.finish();
    }

    @Override
    protected void setControlsEnabled(Boolean enabled) {
        super.setControlsEnabled(enabled);

        // Guards calls that arrive before the constructor has created the list.
        if ( tournamentButtons != null ) {
            for ( int i = 0; i < tournamentButtons.size(); ++i )
                tournamentButtons.get(i).setEnabled(enabled);
        }

        findViewById(ViewIds.withdrawal_button).setEnabled(enabled);
        findViewById(ViewIds.my_account_button).setEnabled(enabled);
        findViewById(ViewIds.settings_button).setEnabled(enabled);
        findViewById(ViewIds.logout_button).setEnabled(enabled);

        View b = findViewById(ViewIds.pro_deposit_button);
        if ( b != null )
            b.setEnabled(enabled);
    }

    protected void setControlsEnabledAfterDelay(Boolean enabled, long delay) {
        // Hands the flag and the delay, such as 200 from the load callback, to a DelayedCall that
        // runs on the UI thread.
        activity.runOnUiThread(new DelayedCall(this, enabled, delay));
    }

    private void buildTournamentButtons(JSONArray tournaments) {
        // Any failure lands in the catch block below, such as a null list, a missing key or a
        // non-numeric payout, and the catch block shows an error dialog. Buttons added before the
        // failure stay in the container.
        try {
            LinearLayout view = ((LinearLayout)findViewById(ViewIds.tournament_button_container));
            JSONObject tournament;

            //Build the buttons from the list of available tournaments.
            int size = tournaments.length();
            for ( int i = 0; i < size; ++i ) {
                tournament = tournaments.getJSONObject(i);

                int icon;

                //Code to identify a head to head tournament
                if(tournament.getString("head_to_head").compareTo("true") == 0){
                    icon = DrawableIds.ic_action_head_to_head;
                }else{
                    icon = DrawableIds.ic_action_tournament;
                }

                // The payout string is parsed to a double and formatted with formatMicros before
                // it goes into the summary text. A non-numeric value throws NumberFormatException,
                // which the catch below handles.
                String first_place = AppUtils.formatMicros(Double.valueOf(tournament.getString("first_place_payout")));
                String title = String.format(activity.getResources().getString(StringResources.tournament_summary), first_place);

                //Set the remaining button values and show it.
                MenuButton b = new MenuButton(activity, icon, tournament.getString("title"), title);
                // The button keeps the whole tournament object as its data.
                b.setData(tournament);
                // Registering the button here is what lets setControlsEnabled toggle it.
                tournamentButtons.add(b);

                view.addView(b);
                b.setOnClickListener(new ShowOpponentOnClick(this));
            }

            //Add a contact support button.
            MenuButton b = new MenuButton(activity, DrawableIds.ic_fa_envelope_o,
                    activity.getResources().getString(StringResources.get_support_title),
                    activity.getResources().getString(StringResources.get_support_body));
            // The support button is always added last, after every tournament.
            view.addView(b);
            b.setOnClickListener(new EmailSupportClickListener(this));

            //Handle an intent left pending for the menu.
            Intent intent = LocationTracker.getInstance().getPendingIntent();
            LocationTracker.getInstance().setPendingIntent(null);

            if ( intent != null )
                AppUtils.handleTicketBonusIntent(intent, activity);
        }
        catch ( Exception e ) {
            Mint.logException(e);
            e.printStackTrace();

            MessageDialog error = new MessageDialog(activity, StyleIds.dialog_error,
                    activity.getResources().getString(StringResources.icon_frown),
                    activity.getResources().getString(StringResources.dlg_title_get_tournaments_error),
                    activity.getResources().getString(StringResources.unexpected_error));
            error.setButtonColor(activity.getResources().getColor(ColorRes.error_round_button));
            // The error dialog's button uses FinishActivityAction with this menu.
            error.setButtonListener(new FinishActivityAction(this, Objects.requireNonNull(error)));
            error.show();
        }
    }

    @Override
    protected void updateChallengeBadge() {
        // The account badge is managed only in portrait, and landscape leaves it untouched.
        if ( !landscape ) {
            //Show a count badge on the account button.
            if ( accountBadge == null ) {
                accountBadge = new BadgeView(activity, findViewById(ViewIds.my_account_button));
                accountBadge.setBadgePosition(2);
                accountBadge.setBadgeMargins(18, 18);
                accountBadge.setTextSize(10);
            }

            // The badge shows the length of LocationTracker's tournament list. For example, 3
            // entries show 3, while 0 hides the badge.
            int current = LocationTracker.getInstance().getTournamentList().length();

            if ( current == 0 )
                accountBadge.hide();
            else {
                accountBadge.setText(String.valueOf(current));
                accountBadge.show();
            }
        }
    }

    private void addAppTray() {
        JSONArray events = LocationTracker.getInstance().getRelatedApps();

        // Without related apps, the tray container keeps whatever visibility the layout gives it.
        if ( events != null ) {
            findViewById(ViewIds.app_tray_container).setVisibility(View.VISIBLE);
            LinearLayout parent = (LinearLayout) findViewById(ViewIds.app_tray_inner_container);

            AppUtils.addAppTray(activity, events, parent);
        }
    }

    private void bindButtons() {
        findViewById(ViewIds.withdrawal_button).setOnClickListener(new OpenManagerDialogOnClick(this));
        // The pro deposit button may be absent from the layout, so it is wired only when it is
        // found.
        if ( findViewById(ViewIds.pro_deposit_button) != null ) {
            findViewById(ViewIds.pro_deposit_button).setOnClickListener(new OpenInfoDialogOnClick(this));
        }
        findViewById(ViewIds.my_account_button).setOnClickListener(new WebUrlClickListener(this));
        updateChallengeBadge();
        findViewById(ViewIds.settings_button).setOnClickListener(new OpenPromptOnClick(this));
        findViewById(ViewIds.logout_button).setOnClickListener(new LogoutClickListener(this));
    }

    @Override
    protected void refreshHeader() {
        AppUtils.loadImage(activity, (ImageView) findViewById(ViewIds.profile_pic),
                LocationTracker.getInstance().getProfilePic(), 2, 30, Color.WHITE);

        //Get the user object and fill in the form values from it.
        JSONObject user_object = LocationTracker.getInstance().getUserObject();

        try {
            // The balance arrives as a string and is parsed to a double. A missing key throws
            // JSONException, which is caught below, while a non-numeric string throws
            // NumberFormatException, which is not caught here.
            double account_balance = Double.parseDouble(user_object.getString("btc_account_balance"));

            ((TextView)findViewById(ViewIds.account_balance)).setText(AppUtils.formatMicros(account_balance));

            //Set the owned ticket counter.
            if ( !LocationTracker.getInstance().getPendingRequest() ) {
                // The ticket count shows only for pro apps holding at least one ticket. Zero
                // tickets hides both views, just as a non-pro app does.
                findViewById(ViewIds.ticket_balance).setVisibility(View.GONE);
                findViewById(ViewIds.ticket_icon).setVisibility(View.GONE);
            }
            else if ( LocationTracker.getInstance().getTickets() > 0 ) {
                TextView balance = (TextView)findViewById(ViewIds.ticket_balance);

                balance.setText(Integer.valueOf(LocationTracker.getInstance().getTickets()).toString());
                balance.setVisibility(View.VISIBLE);
                findViewById(ViewIds.ticket_icon).setVisibility(View.VISIBLE);
            }
            else {
                findViewById(ViewIds.ticket_balance).setVisibility(View.GONE);
                findViewById(ViewIds.ticket_icon).setVisibility(View.GONE);
            }
        }
        catch ( JSONException e ) {
            // A JSON failure skips the balance and ticket part, but the username below is still
            // set.
            Mint.logException(e);
            e.printStackTrace();
        }

        ((TextView)findViewById(ViewIds.username_text)).setText(LocationTracker.getInstance().getUsername());
    }

    final void reloadAccount() {
        // The load callback calls this when the response asks for neither a rating prompt nor a
        // welcome award.
        ServerApi.getBitplayPromotions(new ActionHandler2(this, activity));
    }
}
