/*
 * Handles the API reply to a block-user request. Success does nothing, and an API error opens an
 * error MessageDialog on the owning interface's activity, with a frown icon and the block-user
 * error title.
 */
package today.bitplay.sdk.util;

import android.app.Activity;

import org.json.JSONObject;

import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.ColorRes;
import today.bitplay.sdk.dialog.MessageDialog;
import today.bitplay.sdk.api.ApiResponse;

class BlockUserCallback extends ApiResponse {

    final WebViewJavaScriptInterface owner;

    BlockUserCallback(WebViewJavaScriptInterface owner, Activity activity) {
        super(activity);
        this.owner = owner;
    }

    @Override
    public void onSuccess(JSONObject data) {}

    @Override
    public void onApiError(String type, String message, Object data) {
        // Falls back to the localized unexpected-error string so that the dialog body is never
        // null.
        String msg = message == null
            ? owner.mActivity.getResources().getString(StringResources.unexpected_error)
            : message;

        MessageDialog dialog = new MessageDialog(owner.mActivity, StyleIds.dialog_error,
            owner.mActivity.getResources().getString(StringResources.icon_frown),
            owner.mActivity.getResources().getString(StringResources.err_title_block_user),
            msg);

        dialog.setButtonColor(owner.mActivity.getResources().getColor(ColorRes.error_round_button));
        dialog.show();
    }
}
