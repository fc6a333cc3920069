/*
 * Confirm handler for the invalid-JSON error dialog: it finishes the activity when finishOnError
 * is set, and otherwise reports the failure through onApiError with every argument null.
 */
package today.bitplay.sdk.api;

import today.bitplay.sdk.dialog.DialogButtonListener;
import today.bitplay.sdk.dialog.MessageDialog;

class JsonErrorDialogListener extends DialogButtonListener {
    final JsonErrorHandler handler;

    JsonErrorDialogListener(JsonErrorHandler handler, MessageDialog dlg) {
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
