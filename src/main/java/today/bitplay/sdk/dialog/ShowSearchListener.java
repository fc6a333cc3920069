/*
 * Switches the OpponentDialog into search mode. It hides the friends grid, invite headers and
 * search button and shows the back button and an empty search area. All three result grids and the
 * no-results note start hidden. It then focuses the username field and raises the keyboard, and
 * BackToFriendsListener reverses it.
 */
package today.bitplay.sdk.dialog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import today.bitplay.sdk.ViewIds;

class ShowSearchListener implements View.OnClickListener {
    final OpponentDialog owner;

    ShowSearchListener(OpponentDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.findViewById(ViewIds.search_for_opponent).setVisibility(View.GONE);
        owner.findViewById(ViewIds.back_to_friends).setVisibility(View.VISIBLE);
        owner.findViewById(ViewIds.opponent_grid_container).setVisibility(View.GONE);
        owner.findViewById(ViewIds.search_grid_container).setVisibility(View.VISIBLE);
        // Hiding the grids clears results left from an earlier search, so the empty placeholder is
        // what appears.
        owner.findViewById(ViewIds.search_grid_view_1).setVisibility(View.GONE);
        owner.findViewById(ViewIds.search_grid_view_2).setVisibility(View.GONE);
        owner.findViewById(ViewIds.search_grid_view_3).setVisibility(View.GONE);
        owner.findViewById(ViewIds.no_result_found).setVisibility(View.GONE);
        owner.findViewById(ViewIds.empty_view_search).setVisibility(View.VISIBLE);
        owner.findViewById(ViewIds.invite_header).setVisibility(View.GONE);
        owner.findViewById(ViewIds.invite_sub_header).setVisibility(View.GONE);
        owner.findViewById(ViewIds.text_invite_container).setVisibility(View.GONE);
        // The divider may be absent from the layout in use, hence the null check.
        View divider = owner.findViewById(ViewIds.invite_divider);
        if (divider != null) {
            divider.setVisibility(View.GONE);
        }
        owner.findViewById(ViewIds.search_opponent_username_container).setVisibility(View.VISIBLE);
        // Focus is requested first because showSoftInput acts on the view that has focus.
        owner.findViewById(ViewIds.search_opponent_username).requestFocus();
        ((InputMethodManager) owner.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(owner.findViewById(
            ViewIds.search_opponent_username), 0);
    }
}
