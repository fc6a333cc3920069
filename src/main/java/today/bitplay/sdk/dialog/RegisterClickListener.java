/*
 * Validates the account form when the register button is tapped and, if all checks pass, sends the
 * setup request. Fields are checked in order: username, email, password, retype. The first failure
 * shows a short toast and moves focus to the field concerned. A valid form disables the dialog and
 * passes username, password and email to ServerApi.setupAccount, with a RegisterCallback that
 * re-enables the form or moves on.
 */
package today.bitplay.sdk.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.HashMap;

import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.api.ServerApi;

class RegisterClickListener implements View.OnClickListener {
    final CreateAccountDialog dialog;

    RegisterClickListener(CreateAccountDialog parent) {
        this.dialog = parent;
    }

    @Override
    public void onClick(View v) {
        EditText usernameET = (EditText) dialog.findViewById(ViewIds.username);
        final String username = usernameET.getText().toString();
        // An empty username uses the shared "empty field" template filled with the field's label;
        // the other empty-field checks work the same way.
        if (username.length() == 0) {
            Toast.makeText(
                    dialog.activity.getBaseContext(),
                    String.format(dialog.activity.getResources().getString(StringResources.empty_form_field),
                            dialog.activity.getResources().getString(StringResources.username)), Toast.LENGTH_SHORT).show();
            dialog.findViewById(ViewIds.username).requestFocus();
        } else if (username.length() < 6) {
            Toast.makeText(
                    dialog.activity.getBaseContext(),
                    dialog.activity.getResources().getString(StringResources.username_must_be_six),
                    Toast.LENGTH_SHORT).show();
            dialog.findViewById(ViewIds.username).requestFocus();
        } else {
            EditText emailAddressET = (EditText) dialog.findViewById(ViewIds.email_address);
            final String emailAddress = emailAddressET.getText().toString();
            // Email is checked only for being non-empty; its format is left to the server.
            if (emailAddress.length() == 0) {
                Toast.makeText(dialog.activity.getBaseContext(),
                        String.format(dialog.activity.getResources().getString(StringResources.empty_form_field),
                                dialog.activity.getResources().getString(StringResources.email_address)), Toast.LENGTH_SHORT).show();
                dialog.findViewById(ViewIds.email_address).requestFocus();
            } else {
                EditText passwordET = (EditText) dialog.findViewById(ViewIds.password);
                final String password = passwordET.getText().toString();
                if (password.length() == 0) {
                    Toast.makeText(
                            dialog.activity.getBaseContext(),
                            String.format(dialog.activity.getResources().getString(StringResources.empty_form_field),
                                    dialog.activity.getResources().getString(StringResources.password)), Toast.LENGTH_SHORT)
                            .show();
                    dialog.findViewById(ViewIds.password).requestFocus();
                } else {
                    EditText retypePasswordET = (EditText) dialog.findViewById(ViewIds.retype_password);
                    final String retypePassword = retypePasswordET.getText().toString();
                    if (retypePassword.length() == 0) {
                        Toast.makeText(
                                dialog.activity.getBaseContext(),
                                String.format(dialog.activity.getResources().getString(StringResources.empty_form_field),
                                        dialog.activity.getResources().getString(StringResources.retype_password)),
                                Toast.LENGTH_SHORT).show();
                        dialog.findViewById(ViewIds.retype_password).requestFocus();
                    } else if (retypePassword.compareTo(password) != 0) {
                        Toast.makeText(
                                dialog.activity.getBaseContext(),
                                dialog.activity.getResources().getString(StringResources.password_mismatch),
                                Toast.LENGTH_SHORT).show();
                        // On a mismatch focus goes to the first password field rather than the
                        // retype field.
                        dialog.findViewById(ViewIds.password).requestFocus();
                    } else {
                        // Disabling first blocks a second tap and the back key until
                        // RegisterCallback re-enables the form.
                        dialog.setFormEnabled(false);
                        HashMap<String, String> form = new HashMap<>();
                        form.put("username", username);
                        form.put("password", password);
                        form.put("email", emailAddress);
                        // Passing this listener lets the callback reach the dialog through
                        // parent.dialog.
                        ServerApi.setupAccount(form, new RegisterCallback(this, dialog.activity));
                    }
                }
            }
        }
    }
}
