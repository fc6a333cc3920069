/*
 * Handles the server reply to the ticket-award request that TicketBonusDialog.loadAward sends. On
 * success it fills in the award name, plays the win sound and lifts the dialog's UI blocker. On an
 * error it either opens a VerifyAccountDialog, whose dismissal leads through AwardDismissListener
 * to a retry or a close, or turns the code into a message for an error dialog and dismisses the
 * bonus dialog.
 */
package today.bitplay.sdk.dialog;

import android.app.Activity;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import today.bitplay.sdk.ColorRes;
import today.bitplay.sdk.MiscIds;
import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.api.ApiResponse;
import today.bitplay.sdk.util.AppUtils;

class AwardCallback extends ApiResponse {
    final TicketBonusDialog dialog;
    AwardCallback(TicketBonusDialog parent, Activity activity) {
        super(activity);

        this.dialog = parent;
    }

    @Override
    public void onSuccess(JSONObject result) {
        // A missing award_name only leaves the label unset; the sound and the re-enabling below
        // still run.
        try {
            ((TextView) dialog.findViewById(ViewIds.award_name)).setText(
                    result.getString("award_name"));
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }

        AppUtils.playSound(dialog.activity, MiscIds.win);

        dialog.setControlsEnabled(true);
    }

    @Override
    public void onApiError(String code, String message, Object reason) {
        // With a null code no mapping applies, and the server message, or the fallback below, is
        // shown.
        if (code != null) {
            if (code.compareTo("ACCOUNT_VERIFICATION_REQUIRED") == 0) {
                String messageLineOne = dialog.activity.getResources().getString(
                        StringResources.ticket_award_verify_account_line_one);

                VerifyAccountDialog accountDialog = new VerifyAccountDialog(
                        dialog.activity,
                        messageLineOne);

                accountDialog.setOnDismissListener(
                        new AwardDismissListener(this));

                accountDialog.show();

                // Frees the blocker here; if AwardDismissListener retries, loadAward blocks it
                // again, and the return below keeps the bonus dialog open with no error shown.
                dialog.setControlsEnabled(true);

                return;
            }

            else if (code.compareTo("AWARD_SUSPENDED") == 0) {
                // reason must be a String here, or the cast throws ClassCastException; it fills
                // the format's single argument.
                message = String.format(dialog.activity.getResources().getString(StringResources.award_suspended), (String)reason);
            }

            else if (code.compareTo("AWARD_LIMIT_REACHED") == 0) {
                message = String.format(dialog.activity.getResources().getString(StringResources.award_limiit_reached), (String)reason);
            }

            else if (code.compareTo("AWARD_USER_LIMIT_REACHED") == 0) {
                try {
                    // reason is read as a JSON object string carrying limit and name, both taken
                    // as strings.
                    JSONObject object = new JSONObject((String)reason);

                    String limit = object.getString("limit");

                    String name = object.getString("name");

                    String bonusesWord = "";

                    // A limit of "3" picks the plural word and "1" or "0" the singular; a
                    // non-integer limit throws NumberFormatException, which the JSONException
                    // handler does not catch.
                    if (Integer.valueOf(limit).intValue() > 1) {
                        bonusesWord = dialog.activity.getResources().getString(
                                StringResources.bonuses);
                    }
                    else {
                        bonusesWord = dialog.activity.getResources().getString(
                                StringResources.bonus);
                    }

                    message = String.format(dialog.activity.getResources().getString(
                                    StringResources.award_user_limit_reached),
                            limit, name, bonusesWord);
                }
                catch (JSONException ex) {
                    // If parsing fails, message keeps whatever the server sent.
                    ex.printStackTrace();
                }
            }
        }

        // Fallback when neither the server nor the mapping supplied text, for example a null code
        // together with a null message.
        if (message == null) {
            message = dialog.activity.getResources().getString(
                    StringResources.unexpected_error);
        }

        MessageDialog errorDialog = new MessageDialog(
                dialog.activity,
                StyleIds.dialog_error,
                dialog.activity.getResources().getString(StringResources.icon_frown),
                dialog.activity.getResources().getString(StringResources.dlg_title_ticket_award_failed),
                message);

        errorDialog.setButtonColor(dialog.activity.getResources().getColor(
                ColorRes.error_round_button));

        errorDialog.show();

        // The error dialog is its own window on the activity, so it stays on screen after the
        // bonus dialog closes.
        dialog.dismiss();
    }
}
