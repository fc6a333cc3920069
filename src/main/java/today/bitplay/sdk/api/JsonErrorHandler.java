/*
 * Reacts on the UI thread to a response body that was not valid JSON. If showErrorDialog is set it
 * shows an error dialog embedding the raw body and leaves the outcome to the dialog's confirm
 * handler; otherwise it applies that outcome at once, finishing the activity or calling onApiError
 * with nulls.
 */
package today.bitplay.sdk.api;

import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.dialog.MessageDialog;
import today.bitplay.sdk.ColorRes;

class JsonErrorHandler implements Runnable {
    final ApiResponse apiResponse;
    final String message;

    JsonErrorHandler(ApiResponse apiResponse, String responseString) {
        this.apiResponse = apiResponse;
        this.message = responseString;
    }

    @Override
    public void run() {
        try {
            if (apiResponse.showErrorDialog) {
                // The body resource is a format pattern into which the raw response text is
                // substituted.
                MessageDialog dlg = new MessageDialog(
                        apiResponse.activity,
                        StyleIds.dialog_error,
                        apiResponse.activity.getResources().getString(StringResources.icon_frown),
                        apiResponse.activity.getResources().getString(StringResources.dlg_title_network_json_error),
                        String.format(apiResponse.activity.getResources().getString(StringResources.dlg_body_network_json_error), message)
                );

                dlg.setButtonColor(apiResponse.activity.getResources().getColor(ColorRes.error_round_button));

                dlg.setButtonListener(new JsonErrorDialogListener(this, dlg));

                dlg.show();
            } else {
                if (apiResponse.finishOnError) {
                    apiResponse.activity.finish();
                } else {
                    apiResponse.onApiError(null, null, null);
                }
            }
        } catch (Exception ex) {
            // Any exception while building or showing the dialog is only printed, so no callback
            // follows.
            ex.printStackTrace();
        }
    }
}
