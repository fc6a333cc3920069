/*
 * Decides what follows when OpponentDialog closes. If an opponent was picked, it hides the
 * keyboard, adds the opponent to the dialog's data and opens TournamentDialog. Otherwise it
 * reopens MainMenuDialog with the engine's theme.
 */
package today.bitplay.sdk.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

import org.json.JSONException;

import today.bitplay.sdk.Manager;
import today.bitplay.sdk.ViewIds;

class InviteDismissListener implements DialogInterface.OnDismissListener {
    final OpponentDialog dialog;

    InviteDismissListener(OpponentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // The item click listeners set selectedOpponent just before calling dismiss, so a dismiss
        // without a pick lands in the else branch.
        if (dialog.selectedOpponent != null) {
            try {
                InputMethodManager imm = (InputMethodManager) dialog.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The search field's window token is used because hideSoftInputFromWindow needs a
                // token from the window holding the keyboard focus.
                imm.hideSoftInputFromWindow(dialog.findViewById(ViewIds.search_opponent_username).getWindowToken(), 0);
                dialog.data.put("opponent", dialog.selectedOpponent);
                (new TournamentDialog(dialog.activity, dialog.data)).show();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            dialog.dismiss();
        } else {
            // back to main dialog
            int theme = dialog.activity.getResources().getIdentifier(Manager.getInstance().getEngine().getThemeResourceName(), null, null);
            (new MainMenuDialog(dialog.activity, theme)).show();
            dialog.dismiss();
        }
    }
}
