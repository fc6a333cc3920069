/*
 * Reacts on the UI thread to a network failure. With showErrorDialog set it shows a fixed error
 * dialog and defers the outcome to its confirm handler; otherwise it immediately finishes the
 * activity or calls onApiError with nulls, as finishOnError selects.
 */
package today.bitplay.sdk.api;

import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.dialog.MessageDialog;
import today.bitplay.sdk.ColorRes;

class NetworkErrorHandler implements Runnable {
    final ApiResponse apiResponse;

    NetworkErrorHandler(ApiResponse apiResponse) {
        this.apiResponse = apiResponse;
    }

    @Override
    public void run() {
        try {
            if (apiResponse.showErrorDialog) {
                MessageDialog dlg = new MessageDialog(
                        apiResponse.activity,
                        StyleIds.dialog_error,
                        apiResponse.activity.getResources().getString(StringResources.icon_frown),
                        apiResponse.activity.getResources().getString(StringResources.dlg_title_network_error),
                        apiResponse.activity.getResources().getString(StringResources.dlg_body_network_error)
                );

                dlg.setButtonColor(apiResponse.activity.getResources().getColor(ColorRes.error_round_button));

                // The listener keeps this handler so it can reach the same ApiResponse flags when
                // the button is pressed.
                dlg.setButtonListener(new NetworkErrorDialogListener(this, dlg));

                dlg.show();
            } else {
                if (apiResponse.finishOnError) {
                    apiResponse.activity.finish();
                } else {
                    apiResponse.onApiError(null, null, null);
                }
            }
        } catch (Exception ex) {
            // A failure while building or showing the dialog is only printed; then neither finish
            // nor onApiError happens.
            ex.printStackTrace();
        }
    }
}
