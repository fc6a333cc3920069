/*
 * Handles the verify dialog's close button: once a phone number has been set it opens a ticket
 * bonus dialog for that number, and otherwise it just dismisses the verify dialog.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

class CloseButtonClickListener implements View.OnClickListener {

    final VerifyAccountDialog dialog;

    CloseButtonClickListener(VerifyAccountDialog dialog)
    {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        if(dialog.phoneNumber != null)
        {
            TicketBonusDialog ticketDlg = new TicketBonusDialog(dialog.activity, dialog.phoneNumber, null);
            ticketDlg.setOnDismissListener(new DismissRefreshListener(this));
            ticketDlg.show();
        }
        else {
            dialog.dismiss();
        }
    }
}
