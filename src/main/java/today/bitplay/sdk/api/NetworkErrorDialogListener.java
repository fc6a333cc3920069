/*
 * Confirm handler for the network error dialog: it finishes the activity when finishOnError is
 * set, otherwise it calls onApiError with all arguments null so the subclass still hears of the
 * failure.
 */
package today.bitplay.sdk.api;

import today.bitplay.sdk.dialog.DialogButtonListener;
import today.bitplay.sdk.dialog.MessageDialog;

class NetworkErrorDialogListener extends DialogButtonListener {
    final NetworkErrorHandler handler;

    NetworkErrorDialogListener(NetworkErrorHandler handler, MessageDialog dlg) {
        super(dlg);
        this.handler = handler;
    }

    @Override
    public void onConfirm() {
        if (handler.apiResponse.finishOnError) {
            handler.apiResponse.activity.finish();
        } else {
            handler.apiResponse.onApiError(null, null, null);
        }
    }
}
