/*
 * Handles the logout request's outcome. On success it shows an AuthDialog on the menu's activity,
 * using a logo resolved from the engine's resource name, and then dismisses the main menu. On an
 * API error it shows an error message dialog whose confirm button dismisses the menu.
 */
package today.bitplay.sdk.dialog;

import android.app.Activity;

import java.util.Objects;

import org.json.JSONObject;

import today.bitplay.sdk.ColorRes;
import today.bitplay.sdk.Manager;
import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.api.ApiResponse;

class LogoutCallback extends ApiResponse {
    final LogoutConfirmCallback confirm;

    LogoutCallback(LogoutConfirmCallback parent, Activity activity) {
        super(activity);
        confirm = parent;
    }

    @Override
    public void onSuccess(JSONObject json_response) {
        //Display the auth dialog again.
        int logoResId = confirm.listener.menu.activity.getResources().
                getIdentifier(Manager.getInstance().getEngine().getResourceName(), null, null);
        AuthDialog dlg = new AuthDialog(confirm.listener.menu.activity, logoResId);
        dlg.show();
        confirm.listener.menu.dismiss();
    }

    @Override
    public void onApiError(String code, String message, Object data) {
        // A null server message falls back to the generic unexpected-error text.
        message = message == null
                ? confirm.listener.menu.activity.getResources().getString(StringResources.unexpected_error)
                : message;

        MessageDialog dlg = new MessageDialog(confirm.listener.menu.activity, StyleIds.dialog_error,
                confirm.listener.menu.activity.getResources().getString(StringResources.icon_frown),
                confirm.listener.menu.activity.getResources().getString(StringResources.dlg_title_logout_error), message);
        dlg.setButtonColor(confirm.listener.menu.activity.getResources().getColor(ColorRes.error_round_button));
        dlg.setButtonListener(new LogoutErrorCallback(this, Objects.requireNonNull(dlg)));
        dlg.show();
    }
}
