/*
 * Validates the login form and starts the login request. The username must be non-empty and at
 * least six characters long, and the password must be non-empty. The first check that fails shows
 * a short toast, focuses the offending field and stops. When all checks pass, the form is disabled
 * and the credentials go to ServerApi.logIn with a LoginCallback that re-enables the form on
 * failure.
 */
package today.bitplay.sdk.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.HashMap;

import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.api.ServerApi;

class LoginClickListener implements View.OnClickListener {
    final LoginDialog dialog;

    LoginClickListener(LoginDialog parent) {
        dialog = parent;
    }

    @Override
    public void onClick(View v) {
        //Get the strings that the user put into the form.
        String username = ((EditText) dialog.findViewById(ViewIds.username)).getText().toString();

        // An empty field gets the generic empty-field message filled with the field's label. For
        // example, a four-character username skips this branch and is caught by the six-character
        // rule below.
        if ( username.length() == 0 ) {
            Toast.makeText(dialog.activity.getBaseContext(),
                    String.format(dialog.activity.getResources().getString(StringResources.empty_form_field),
                            dialog.activity.getResources().getString(StringResources.username)),
                    Toast.LENGTH_SHORT).show();
            dialog.findViewById(ViewIds.username).requestFocus();
            return;
        }
        else if ( username.length() < 6 ) {
            Toast.makeText(dialog.activity.getBaseContext(),
                    dialog.activity.getResources().getString(StringResources.username_must_be_six),
                    Toast.LENGTH_SHORT).show();
            dialog.findViewById(ViewIds.username).requestFocus();
            return;
        }

        //Same for password.
        String password = ((EditText) dialog.findViewById(ViewIds.password)).getText().toString();

        // The password is only checked for emptiness and has no minimum length.
        if ( password.length() == 0 ) {
            Toast.makeText(dialog.activity.getBaseContext(),
                    String.format(dialog.activity.getResources().getString(StringResources.empty_form_field),
                            dialog.activity.getResources().getString(StringResources.password)),
                    Toast.LENGTH_SHORT).show();
            dialog.findViewById(ViewIds.password).requestFocus();
            return;
        }

        // Disabling the form first blocks edits, repeat submits and the back key until
        // LoginCallback answers.
        dialog.setFormEnabled(false);

        //Make the login API call and respond to the callback.
        HashMap<String, String> call_params = new HashMap<String, String>();
        // The credentials are sent under the keys username and password.
        call_params.put("username", username);
        call_params.put("password", password);
        ServerApi.logIn(call_params, new LoginCallback(this, dialog.activity));
    }
}
