/*
 * Fills OpponentDialog with the invite list from the server. On success it sets the subheader from
 * the player's display name and picks one grid for the opponent count. It backs that grid with an
 * OpponentAdapter and wires item clicks to record the chosen opponent. With no "opponent" key it
 * shows the empty view instead. Inputs are re-enabled at the end of success, but on error only
 * when the user confirms the error message.
 */
package today.bitplay.sdk.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import today.bitplay.sdk.ColorRes;
import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.adapter.OpponentAdapter;
import today.bitplay.sdk.api.ApiResponse;
import today.bitplay.sdk.util.AppUtils;
import today.bitplay.sdk.util.LocationTracker;

class InviteLoadCallback extends ApiResponse {
    final OpponentDialog dialog;

    InviteLoadCallback(OpponentDialog dialog, Activity activity) {
        super(activity);
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // The subheader resource is a format pattern that takes the display name as its only
        // argument.
        final String subheader = String.format(dialog.activity.getResources().getString(StringResources.text_invite_subheader), LocationTracker.getInstance().getDisplayName());
        TextView tv = dialog.findViewById(ViewIds.invite_sub_header);
        tv.setText(subheader);

        GridView gridview;

        // The grid is chosen by list length against gridColumns (3 in portrait, 6 in landscape).
        // In portrait, 6 opponents use the second grid and 7 the third; in landscape 6 use the
        // first and 7 the second, which is the last landscape grid.
        if (response.has("opponent")) {
            JSONArray jsonFriends = AppUtils.getJsonArrayOrObject(response, "opponent");
            if (dialog.landscape) {
                if (jsonFriends.length() <= dialog.gridColumns){
                    gridview = dialog.findViewById(ViewIds.opponent_grid_view_1);
                } else {
                    gridview = dialog.findViewById(ViewIds.opponent_grid_view_2);
                }
            } else {
                if (jsonFriends.length() <= dialog.gridColumns) {
                    gridview = dialog.findViewById(ViewIds.opponent_grid_view_1);
                } else if (jsonFriends.length() <= (dialog.gridColumns * 2)) {
                    gridview = dialog.findViewById(ViewIds.opponent_grid_view_2);
                } else {
                    gridview = dialog.findViewById(ViewIds.opponent_grid_view_3);
                }
            }

            // Only the chosen grid is made visible here; the other grids keep the visibility the
            // layout gives them.
            gridview.setVisibility(View.VISIBLE);

            // Kept on the dialog so OpponentGridClickListener can map a clicked position back to
            // its JSON entry.
            dialog.friendsAdapter = new OpponentAdapter(dialog.activity, jsonFriends);
            gridview.setAdapter(dialog.friendsAdapter);

            // The listener holds this callback and reaches the dialog and its adapter through it.
            gridview.setOnItemClickListener(new OpponentGridClickListener(this));
        } else {
            dialog.findViewById(ViewIds.empty_view_friends).setVisibility(View.VISIBLE);
        }

        // Runs after either branch, so inputs come back whether or not any opponents were found.
        dialog.setInputsEnabled(true);
    }

    @Override
    public void onApiError(String errid, String errmsg, Object details) {
        // A null message falls back to the login-error body, matching the login-error title used
        // below.
        if (errmsg == null) {
            errmsg = dialog.activity.getResources().getString(StringResources.dlg_body_login_error);
        }
        MessageDialog dlgInfo = new MessageDialog(dialog.activity, StyleIds.dialog_error,
                dialog.activity.getResources().getString(StringResources.icon_frown),
                dialog.activity.getResources().getString(StringResources.dlg_title_login_error),
                errmsg);
        dlgInfo.setButtonColor(dialog.activity.getResources().getColor(ColorRes.error_round_button));
        // Inputs stay off while the message is open; ErrorDialogCallback re-enables them only on
        // confirm.
        dlgInfo.setButtonListener(new ErrorDialogCallback(this, Objects.requireNonNull(dlgInfo)));
        dlgInfo.show();
    }
}
