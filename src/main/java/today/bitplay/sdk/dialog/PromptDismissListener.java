package today.bitplay.sdk.dialog;

import android.content.DialogInterface;

class PromptDismissListener implements DialogInterface.OnDismissListener {
    final OpenPromptOnClick parent;

    PromptDismissListener(OpenPromptOnClick parent) {
        this.parent = parent;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Refreshes first, then undoes the setControlsEnabled(false) made when the settings dialog opened.
        this.parent.owner.refreshHeader();
        this.parent.owner.setControlsEnabled(true);
    }
}
