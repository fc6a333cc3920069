/*
 * Returns the OpponentDialog from search mode to the friends view. It shows the friends grid,
 * invite headers and search button, and hides the search grid and username field. It then drops
 * queued searches, empties the search field and closes the keyboard, reversing ShowSearchListener.
 */
package today.bitplay.sdk.dialog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import today.bitplay.sdk.ViewIds;

class BackToFriendsListener implements View.OnClickListener {
    final OpponentDialog owner;

    BackToFriendsListener(OpponentDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.findViewById(ViewIds.search_for_opponent).setVisibility(View.VISIBLE);
        owner.findViewById(ViewIds.back_to_friends).setVisibility(View.GONE);
        owner.findViewById(ViewIds.opponent_grid_container).setVisibility(View.VISIBLE);
        owner.findViewById(ViewIds.search_grid_container).setVisibility(View.GONE);
        owner.findViewById(ViewIds.search_opponent_username_container).setVisibility(View.GONE);
        owner.findViewById(ViewIds.invite_header).setVisibility(View.VISIBLE);
        owner.findViewById(ViewIds.invite_sub_header).setVisibility(View.VISIBLE);
        owner.findViewById(ViewIds.text_invite_container).setVisibility(View.VISIBLE);
        // invite_divider may be absent from the layout in use, hence the null check; the other
        // views are assumed present.
        View divider = owner.findViewById(ViewIds.invite_divider);
        if (divider != null) {
            divider.setVisibility(View.VISIBLE);
        }
        // Clearing the queue stops terms typed before leaving from running when showSearchResults
        // handles the reply to the request still in flight.
        owner.pendingSearches.clear();
        ((EditText) owner.findViewById(ViewIds.search_opponent_username)).setText("");
        ((InputMethodManager) owner.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(owner.findViewById(
            ViewIds.search_opponent_username).getWindowToken(), 0);
    }
}
