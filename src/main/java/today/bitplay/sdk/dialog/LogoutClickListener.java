/*
 * Logout button handler for the main menu. It asks for confirmation with a ConfirmDialog and hands
 * the user's answer to LogoutConfirmCallback, which either performs or abandons the logout.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

import java.util.Objects;

import today.bitplay.sdk.StringResources;

class LogoutClickListener implements View.OnClickListener {
    final MainMenuDialog menu;

    LogoutClickListener(MainMenuDialog parent) {
        menu = parent;
    }

    @Override
    public void onClick(View v) {
        //Confirm the logout operation.
        ConfirmDialog cfd = new ConfirmDialog(menu.activity, menu.activity.getResources().getString(StringResources.icon_question_circle),
                menu.activity.getResources().getString(StringResources.dlg_title_confirm_logout),
                menu.activity.getResources().getString(StringResources.dlg_body_confirm_logout));
        // The confirm callback keeps a reference to this listener so it can reach the menu.
        cfd.setButtonListener(new LogoutConfirmCallback(this, Objects.requireNonNull(cfd)));
        cfd.show();
    }
}
