/*
 * On each key press in the opponent search field, shows the field's current text in a toast and
 * passes it to OpponentDialog.onSearchTextChanged.
 */
package today.bitplay.sdk.dialog;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import today.bitplay.sdk.ViewIds;

class SearchKeyListener implements View.OnKeyListener {
    final OpponentDialog dialog;

    SearchKeyListener(OpponentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only ACTION_DOWN counts, so a key press is handled once and not again on release.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            EditText et = dialog.findViewById(ViewIds.search_opponent_username);
            Toast.makeText(dialog.activity, et.getText().toString(), Toast.LENGTH_SHORT).show();
            dialog.onSearchTextChanged(et.getText().toString());
        }
        // Returning false leaves the key to the field's normal handling, so typing still changes
        // the text.
        return false;
    }
}
