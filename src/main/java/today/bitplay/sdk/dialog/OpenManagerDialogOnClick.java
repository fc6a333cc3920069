package today.bitplay.sdk.dialog;

import android.view.View;

import today.bitplay.sdk.Manager;

class OpenManagerDialogOnClick implements View.OnClickListener {
    final MainMenuDialog owner;

    OpenManagerDialogOnClick(MainMenuDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        WithdrawalDialog dialog = new WithdrawalDialog(this.owner.activity);
        // Registered as the Manager's result listener before show(); ClearManagerOnDismiss clears
        // the Manager's result listener on close.
        Manager.getInstance().setResultListener(dialog);
        dialog.setOnDismissListener(new ClearManagerOnDismiss(this));
        dialog.show();
    }
}
