/*
 * Builds and shows the error message for a failed image choice. ProfilePicDialog.onError posts it
 * with runOnUiThread, so the message dialog is always created on the UI thread.
 */
package today.bitplay.sdk.dialog;

import today.bitplay.sdk.ColorRes;
import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.StyleIds;

class ErrorMessageRunnable implements Runnable {
    final ProfilePicDialog dialog;
    final String message;

    ErrorMessageRunnable(ProfilePicDialog dialog, String message) {
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public void run() {
        // The chooser's reason string becomes the message body, under the generic problem title.
        MessageDialog dlgInfo = new MessageDialog(dialog.activity, StyleIds.dialog_error,
                dialog.activity.getResources().getString(StringResources.icon_frown),
                dialog.activity.getResources().getString(StringResources.err_title_there_is_problem),
                message);
        dlgInfo.setButtonColor(dialog.activity.getResources().getColor(ColorRes.error_round_button));
        // A dismiss listener runs on every way the message closes, so the picture dialog is
        // unlocked whatever the user does.
        dlgInfo.setOnDismissListener(new ErrorMessageDismissListener(ErrorMessageRunnable.this));
        dlgInfo.show();
    }
}
