/*
 * Bridges the main-menu data check that is started when tournament events are not loaded yet. It
 * keeps the tournament result it was built with. On confirm it hands that result to the handler
 * for processing. On dismiss it shows an error dialog whose button finishes the activity.
 */
package today.bitplay.sdk.dialog;

import org.json.JSONObject;

import today.bitplay.sdk.ColorRes;
import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.callback.ConfirmCallback;

class MainMenuDataCallback implements ConfirmCallback {
    final TournamentResultHandler parent;

    MainMenuDataCallback(TournamentResultHandler handler, JSONObject result) {
        parent = handler;
        data = result;
    }

    @Override
    public void onConfirm() {
        parent.processTournamentResult(data);
    }

    @Override
    public void onDismiss() {
        String body = parent.dialog.activity.getResources().getString(StringResources.dlg_boday_getmainmenudataerror);
        MessageDialog errorDialog = new MessageDialog(parent.dialog.activity, StyleIds.dialog_error, parent.dialog.activity.getResources().getString(StringResources.icon_frown), parent.dialog.activity.getResources().getString(StringResources.dlg_title_getmainmenudataerror), body);
        errorDialog.setButtonColor(parent.dialog.activity.getResources().getColor(ColorRes.error_round_button));
        errorDialog.setButtonListener(new FinishActivityCallback(this, errorDialog));
        errorDialog.show();
    }

    /**
     * Tournament result held until the check completes, then passed unchanged to
     * processTournamentResult.
     */
    final JSONObject data;
}
