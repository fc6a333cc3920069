/*
 * Set button handler that reads the username field's current text and passes it to
 * SetUsernameDialog.submitUsername, which decides whether a server call is needed.
 */
package today.bitplay.sdk.dialog;

import android.view.View;
import android.widget.EditText;

import today.bitplay.sdk.ViewIds;

class SetUsernameClickListener implements View.OnClickListener {

    final SetUsernameDialog dialog;

    SetUsernameClickListener(SetUsernameDialog dialog) {
        this.dialog = dialog;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onClick(View view) {
        EditText usernameField = dialog.findViewById(ViewIds.username);
        dialog.submitUsername(usernameField.getText().toString());
    }
}
