/*
 * Click handler that closes its settings dialog; the settings dialog binds it to its title icon.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

class DismissClickListener2 implements View.OnClickListener{
    final SettingsDialog dialog;
    DismissClickListener2(SettingsDialog dialog){
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
