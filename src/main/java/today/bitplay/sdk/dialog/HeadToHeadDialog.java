/*
 * Presents a head-to-head challenge and collects the user's choice. The constructor fills the
 * views from the challenge JSON and wires four buttons. Enter checks the balance and maybe later
 * closes at once. Decline and block confirm first, then call the server with the buttons and back
 * key locked. Each path stores a ChallengeResult and, where known, tournamentIc or enterData in
 * package fields before dismissing, and ChallengeDismissListener reads those fields to call the
 * ActionHandler. Methods that need the LocationTracker instance retry every 500 ms through the
 * dialog's Handler until it exists.
 */
package today.bitplay.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.splunk.mint.Mint;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import today.bitplay.sdk.ColorRes;
import today.bitplay.sdk.LayoutIds;
import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.api.ServerApi;
import today.bitplay.sdk.util.AppUtils;
import today.bitplay.sdk.util.LocationTracker;

public class HeadToHeadDialog extends Dialog {
    /**
     * Stays NULL unless a button path sets it, and a dismissal with NULL makes no listener call.
     */
    ChallengeResult result = ChallengeResult.NULL;
    String tournamentIc = null;
    JSONObject enterData = null;
    private JSONObject pendingData = null;

    Activity activity = null;
    JSONObject challenge = null;
    ActionHandler listener = null;
    /**
     * Read by onBackPressed, and false while a decline or block request is in flight.
     */
    private Boolean cancelable = true;
    private Handler handler = null;

    public HeadToHeadDialog(Activity activity, JSONObject challenge, int titleResId) {
        super(activity, StyleIds.dialog_light);
        this.challenge = challenge;
        this.activity = activity;
        // new Handler() binds to the looper of the constructing thread, and the retry runnables
        // posted below run there.
        this.handler = new Handler();

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.5f;
        getWindow().setAttributes(lp);

        setContentView(LayoutIds.bitplay_dialog_head_to_head);
        setCanceledOnTouchOutside(false);
        // Neither outside touches nor the default cancel path close the dialog; onBackPressed
        // handles the back key itself.
        setCancelable(false);

        // Determine what text will appear in the header of the dialog
        ((TextView)findViewById(ViewIds.head_to_head_dialog_title)).setText(this.activity.getResources().getString(titleResId));

        try {
            // If this invite did not come from a notification, cancel the queued notification
            // on the server
            if (this.challenge.has("is_notification")
                    && this.challenge.getString("is_notification").compareTo("false") == 0) {
                String tournamentIc = this.challenge.getString("tournament_ic");
                HashMap<String, String> params = new HashMap<>();
                params.put("tournament_ic", tournamentIc);
                // The reply, success or error, is ignored by NoopChallengeCallback.
                ServerApi.cancelQueuedNotification(params, new NoopChallengeCallback(this, this.activity));
            }

            // Set the profile pics and load them if possible
            ImageView imageOpponent = (ImageView) findViewById(ViewIds.opponent_profile_pic);
            AppUtils.loadImage(this.activity, imageOpponent, this.challenge.getJSONObject("opponent")
                    .getString("profile_pic"), 0, 30, Color.WHITE);
            ImageView imageMe = (ImageView) findViewById(ViewIds.user_profile_pic);
            AppUtils.loadImage(this.activity, imageMe, this.challenge.getJSONObject("me")
                    .getString("profile_pic"), 0, 30, Color.WHITE);

            // Set the usernames, the opponent's score and the prize
            ((TextView)findViewById(ViewIds.opponent_username)).setText(this.challenge.getJSONObject("opponent").getString("username"));
            ((TextView)findViewById(ViewIds.user_username)).setText(this.challenge.getJSONObject("me").getString("username"));
            ((TextView)findViewById(ViewIds.opponent_score)).setText(this.challenge.getJSONObject("opponent").getString("score"));
            ((TextView)findViewById(ViewIds.prize)).setText(this.challenge.getString("prize"));

            // A fee of zero or less hides the whole fee container: "0" parses to 0.0, which is not
            // above 0, so the row disappears, while "0.001" is shown as written.
            if (Double.valueOf(this.challenge.getString("entry_fee")) > 0) {
                ((TextView)findViewById(ViewIds.entry_fee)).setText(this.challenge.getString("entry_fee"));
            } else {
                findViewById(ViewIds.entry_fee_outer_container).setVisibility(View.GONE);
            }
            // The enter listener keeps the challenge object itself; checkBalanceAndEnter reads
            // entry_fee from it and stores it as enterData.
            findViewById(ViewIds.enter_challenge_button).setOnClickListener(new EnterClickListener(this, challenge));
            findViewById(ViewIds.maybe_later_button).setOnClickListener(new MaybeLaterClickListener(this));
            findViewById(ViewIds.block_button).setOnClickListener(new BlockClickListener(this));
            findViewById(ViewIds.decline_challenge_button).setOnClickListener(new DeclineClickListener(this));

        } catch (JSONException e) {
            // A JSONException stops the setup at the failing field, so views and button listeners
            // after it stay unset; the show and dismiss listeners below are still attached.
            e.printStackTrace();
        }

        setOnShowListener(new ChallengeShowListener(this));

        // This listener reports the outcome and runs on every dismissal, including one from
        // onBackPressed.
        setOnDismissListener(new ChallengeDismissListener(this));

    }

    // Handle the back button on the device
    @Override
    public void onBackPressed() {
        // Back closes the dialog with result unchanged, normally NULL, unless a server request has
        // locked it.
        if (cancelable) {
            this.dismiss();
        }
    }

    public void setButtonsEnabled(Boolean enabled) {
        // Also blocks the back key through cancelable. This class never re-enables it, since the
        // decline and block paths both end by dismissing.
        cancelable = enabled;
        findViewById(ViewIds.enter_challenge_button).setEnabled(enabled);
        findViewById(ViewIds.decline_challenge_button).setEnabled(enabled);
        findViewById(ViewIds.maybe_later_button).setEnabled(enabled);
        findViewById(ViewIds.block_button).setEnabled(enabled);
    }

    public void setListener(ActionHandler handler) {
        listener = handler;
    }

    public void declineChallenge() {
        // Until the LocationTracker instance exists, this retries after 500 ms through an
        // EnterRunnable, which calls this method again, with no limit on retries.
        if (LocationTracker.getInstance() == null) {
            handler.postDelayed(new EnterRunnable(this), 500);
            return;
        }
        try {
            String tournamentIc = challenge.getString("tournament_ic");
            HashMap<String, String> params = new HashMap<>();
            params.put("tournament_ic", tournamentIc);

            // Buttons lock only after the parameters are built, so a missing tournament_ic is
            // logged and the dialog stays usable.
            setButtonsEnabled(false);
            ServerApi.declineInvite(params, new DeclineCallback(this, activity));
        }  catch (JSONException e) {
            Mint.logException(e);
        }
    }

    public void blockUser() {
        if (LocationTracker.getInstance() == null) {
            // Retries through DeclineRetryRunnable, which calls blockUser again after 500 ms.
            handler.postDelayed(new DeclineRetryRunnable(this), 500);
            return;
        }
        try {
            String tournamentIc = challenge.getString("tournament_ic");
            HashMap<String, String> params = new HashMap<>();
            params.put("tournament_ic", tournamentIc);

            setButtonsEnabled(false);
            // BlockCallback records BLOCK on success; on error the dialog is dismissed once the
            // error message is confirmed.
            ServerApi.blockUser(params, new BlockCallback(this, activity));
        } catch (JSONException e) {
            Mint.logException(e);
        }
    }

    /**
     * Enters the challenge when the user's balance covers the entry fee; otherwise it shows an
     * insufficient-funds message whose button ends the dialog as INSUFFICIENT_FUNDS.
     */
    void checkBalanceAndEnter(JSONObject data) {
        try {
            if (LocationTracker.getInstance() == null) {
                handler.postDelayed(new EnterCheckRunnable(this, data), 500);
                return;
            }
            // The balance is stored as a string in the shared user object. A non-numeric value
            // lands in the NumberFormatException handler, and nothing visible happens.
            Double balance = Double.parseDouble(LocationTracker.getInstance().getUserObject().getString("btc_account_balance"));
            Double entryFee = data.getDouble("entry_fee");
            // Only a fee strictly above the balance fails. With balance 0.5 and fee 0.8, the
            // shortfall is 0.8 - 0.5 = 0.3 and the error shows, while balance 1.0 and fee 1.0
            // enters.
            if (entryFee > balance) {
                String shortBy = AppUtils.formatDecimal(entryFee - balance);
                // The message pattern takes three arguments in order: balance, shortfall and fee,
                // each passed through AppUtils.formatDecimal.
                String body = String.format(activity.getResources().getString(StringResources.err_body_insufficient_funds),
                        AppUtils.formatDecimal(balance), shortBy, AppUtils.formatDecimal(entryFee));
                MessageDialog errorDialog = new MessageDialog(activity, StyleIds.dialog_error,
                        activity.getResources().getString(StringResources.icon_frown),
                        activity.getResources().getString(StringResources.err_title_insufficient_funds), body);
                errorDialog.setButtonColor(activity.getResources().getColor(ColorRes.error_round_button));
                errorDialog.setButtonListener(new InsufficientFundsAction(this, Objects.requireNonNull(errorDialog)));
                errorDialog.show();
            } else {
                // result and enterData must be set before dismiss, because the dismiss listener
                // reads them to call onEnterTournament.
                result = ChallengeResult.ENTER_TOURNAMENT;
                enterData = data;
                dismiss();
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
