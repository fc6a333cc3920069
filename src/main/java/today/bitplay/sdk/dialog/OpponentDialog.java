/*
 * Dimmed, non-cancelable picker for a head-to-head opponent in a tournament. On creation it
 * requests the head-to-head opponent list from ServerApi with inputs blocked, and
 * InviteLoadCallback gets the reply. Search mode looks up players worldwide: each change to a text
 * of four or more characters searches, using searchCache per term, with at most one remote request
 * running. Terms typed meanwhile queue in pendingSearches and are drained one at a time as results
 * arrive. Results go to one of three grids, chosen by comparing the result count with gridColumns.
 */
package today.bitplay.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import today.bitplay.sdk.LayoutIds;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.adapter.OpponentAdapter;
import today.bitplay.sdk.api.ServerApi;
import today.bitplay.sdk.util.AppUtils;
import today.bitplay.sdk.util.LocationTracker;

public class OpponentDialog extends Dialog {

    private static String TAG = "OpponentDialog";
    /**
     * Searches start only at MIN_SEARCH_LENGTH + 1 = 4 characters; exactly 3 resets the search
     * area.
     */
    private static int MIN_SEARCH_LENGTH = 3;

    Activity activity;
    OpponentAdapter friendsAdapter = null;
    private OpponentAdapter opponentAdapter = null;
    /**
     * onBackPressed ignores back while false; a remote search sets it false without disabling the
     * buttons.
     */
    Boolean inputsEnabled = true;
    JSONObject data = null;
    /**
     * Back and close both set it to null before dismissing.
     */
    JSONObject selectedOpponent = null;
    /**
     * Keyed by the exact term, so "abcd" and "abcde" are separate entries; searchWorld checks it
     * before going remote.
     */
    HashMap<String, JSONArray> searchCache = new HashMap<String, JSONArray>();
    /**
     * Terms typed while a request runs, oldest first; every access synchronizes on the list
     * itself.
     */
    ArrayList<String> pendingSearches = new ArrayList<String>();
    /**
     * True from the start of a remote request until showSearchResults finds the queue empty.
     */
    Boolean searchInProgress = false;
    /**
     * 3 in portrait and 6 otherwise; showGrid also uses it as the largest result count that still
     * goes to the first grid.
     */
    int gridColumns = 3;
    Boolean landscape = false;

    public OpponentDialog(Activity activity, JSONObject tournament) {
        super(activity, StyleIds.dialog_light);

        this.activity = activity;
        this.data = tournament;

        // Any orientation other than portrait counts as landscape; it is read once here, so
        // rotating later does not change it.
        this.landscape =
            (this.activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT);
        this.gridColumns = (this.landscape) ? 6 : 3;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getAttributes().windowAnimations = StyleIds.BitPlayAnimations_LeftWindow;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // A dim of 0.5 half-darkens the screen behind the dialog; it needs the FLAG_DIM_BEHIND
        // added above.
        lp.dimAmount = 0.5f;
        getWindow().setAttributes(lp);
        setContentView(LayoutIds.bitplay_dialog_opponent);
        setCanceledOnTouchOutside(false);
        // Neither an outside touch nor the cancel path closes the dialog; back is handled by
        // onBackPressed below.
        setCancelable(false);

        // Set the close button's typeface in landscape
        if (this.landscape) {
            TextView close = (TextView) this.findViewById(ViewIds.close_button);
            // close_button must be a TextView in the landscape layout.
            close.setTypeface(LocationTracker.getInstance().getTypeface());
        }

        // In landscape, stretch the dialog to the full width
        this.setOnShowListener(new ResizeOnShowListener(this));

        // Load the head-to-head opponents and bind events
        this.loadOpponents();
        // Set in the constructor, so this listener runs after the close, back and any other
        // dismissal.
        this.setOnDismissListener(new InviteDismissListener(this));
    }

    @Override
    public void onBackPressed() {
        // While a load or a remote search runs, back does nothing and the dialog stays open.
        if (this.inputsEnabled) {
            this.selectedOpponent = null;
            this.dismiss();
        }
    }

    private void loadOpponents() {
        // With no metadata entry it only logs: no listeners are bound and no request is made.
        String gameCode = AppUtils.getMetaData(this.activity, "game_instance_code");
        if (gameCode == null) {
            Log.e(TAG, "\"game_instance_code\" must be defined as metadata in the manifest");
        } else {
            // Inputs are disabled and the blocker shown before the request, so nothing but close
            // can be pressed until the reply is handled.
            this.setInputsEnabled(false);
            this.bindListeners();
            this.findViewById(ViewIds.ui_blocker).setVisibility(View.VISIBLE);
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("opponent_type", "head_to_head");
            params.put("game_instance_code", gameCode);
            // InviteLoadCallback receives the head-to-head opponent list.
            ServerApi.getOpponents(params, new InviteLoadCallback(this, this.activity));
        }
    }

    private void bindListeners() {

        // Listen to the search field
        EditText searchField = ((EditText) this.findViewById(ViewIds.search_opponent_username));
        searchField.setOnKeyListener(new SearchKeyListener(this));
        searchField.addTextChangedListener(new SearchTextWatcher(this));

        // ShowSearchListener replaces this listener a few lines below, since a view keeps only its
        // last click listener.
        this.findViewById(ViewIds.search_for_opponent).setOnClickListener(new NoopClickListener(this));

        // Bind the opponent invite links
        this.findViewById(ViewIds.invite_link_button).setOnClickListener(new ShowHelpClickListener(this));
        this.findViewById(ViewIds.invite_email_button).setOnClickListener(new ShareEmailClickListener(this));
        this.findViewById(ViewIds.invite_sms_button).setOnClickListener(new SmsClickListener(this));
        // close_button is not among the views setInputsEnabled toggles, so it stays usable during
        // a load.
        this.findViewById(ViewIds.close_button).setOnClickListener(new CloseOpponentListener(this));

        // Bind the search opponent listeners
        this.findViewById(ViewIds.search_for_opponent).setOnClickListener(new ShowSearchListener(this));
        this.findViewById(ViewIds.back_to_friends).setOnClickListener(new BackToFriendsListener(this));
    }

    /**
     * Toggles the action buttons and the ui_blocker overlay together; the blocker is visible
     * exactly when inputs are disabled.
     */
    void setInputsEnabled(Boolean enabled) {
        this.inputsEnabled = enabled;
        this.findViewById(ViewIds.search_for_opponent).setEnabled(enabled);
        this.findViewById(ViewIds.back_to_friends).setEnabled(enabled);
        this.findViewById(ViewIds.invite_link_button).setEnabled(enabled);
        this.findViewById(ViewIds.invite_email_button).setEnabled(enabled);
        this.findViewById(ViewIds.invite_sms_button).setEnabled(enabled);

        if(enabled) {
            this.findViewById(ViewIds.ui_blocker).setVisibility(View.GONE);
        }else {
            this.findViewById(ViewIds.ui_blocker).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Example: "ab" does nothing, "abc" hides the result grids and shows the empty placeholder,
     * and "abcd" hides the placeholder and searches. Deleting back from "abcd" to "abc" therefore
     * clears the shown results.
     */
    void onSearchTextChanged(final String text) {
        if (text.length() > MIN_SEARCH_LENGTH) {
            // The placeholder is hidden only when the length first reaches 4; longer texts find it
            // already hidden.
            if (text.length() == (MIN_SEARCH_LENGTH + 1)) {
                this.findViewById(ViewIds.empty_view_search).setVisibility(View.GONE);
            }

            // Run the search now, or queue it if another is in progress
            synchronized(this.pendingSearches) {
                if (!this.searchInProgress) {
                    this.searchWorld(text);
                } else {
                    this.pendingSearches.add(text);
                }
            }

        } else {
            // Only exactly three characters resets the view; one or two characters leave it as it
            // is.
            if(text.length() == MIN_SEARCH_LENGTH) {
                this.findViewById(ViewIds.search_grid_view_1).setVisibility(View.GONE);
                this.findViewById(ViewIds.search_grid_view_2).setVisibility(View.GONE);
                this.findViewById(ViewIds.search_grid_view_3).setVisibility(View.GONE);
                this.findViewById(ViewIds.no_result_found).setVisibility(View.GONE);
                this.findViewById(ViewIds.empty_view_search).setVisibility(View.VISIBLE);
            }
        }
    }

    void searchWorld(final String term) {

        // Use the cache if possible
        if(this.searchCache.containsKey(term)) {
            this.showSearchResults(this.searchCache.get(term));

        // Look remotely
        } else {

            // Run remotely
            this.searchInProgress = true;
            // Only the flag is cleared; the buttons stay enabled and the blocker is not shown, but
            // back is ignored until results arrive.
            this.inputsEnabled = false;
            String gameCode = AppUtils.getMetaData(this.activity, "game_instance_code");
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("opponent_type", "world");
            params.put("game_instance_code", gameCode);
            params.put("search", term);
            // The term goes to the callback so the reply can be matched to the term it answers.
            ServerApi.getOpponents(params, new OpponentLoadCallback(this, this.activity, term));
        }
    }

    /**
     * Receives results from the cache or the server, then starts the next queued term, so searches
     * run one after another until the queue is empty.
     */
    void showSearchResults(final JSONArray items) {
        if (items.length() > 0) {
            this.findViewById(ViewIds.empty_view_search).setVisibility(View.GONE);
            this.findViewById(ViewIds.no_result_found).setVisibility(View.GONE);
            this.showGrid(items);
        } else {
            this.findViewById(ViewIds.search_grid_view_1).setVisibility(View.GONE);
            this.findViewById(ViewIds.search_grid_view_2).setVisibility(View.GONE);
            this.findViewById(ViewIds.search_grid_view_3).setVisibility(View.GONE);
            this.findViewById(ViewIds.empty_view_search).setVisibility(View.GONE);
            this.findViewById(ViewIds.no_result_found).setVisibility(View.VISIBLE);
        }

        // Run the next pending search
        synchronized(this.pendingSearches) {
            if(this.pendingSearches.size() > 0) {
                // The queue is first in, first out. Typing "abcd", "abcde" and "abcdef" during one
                // request runs all three in turn, each after the previous result.
                this.searchWorld(this.pendingSearches.remove(0));
            } else {
                // The flags reset only here, once nothing is left queued.
                this.searchInProgress = false;
                this.inputsEnabled = true;
            }
        }
    }

    /**
     * With gridColumns 3, a result of 2 items goes to grid1 and 5 items to grid2; grid3 is never
     * chosen, but it is hidden if it was the visible grid.
     */
    private void showGrid(JSONArray gridItems) {
        GridView grid1 = (GridView) this.findViewById(ViewIds.search_grid_view_1);
        GridView grid2 = (GridView) this.findViewById(ViewIds.search_grid_view_2);
        GridView grid3 = (GridView) this.findViewById(ViewIds.search_grid_view_3);

        // Get the desired and current views
        GridView nextGrid = (gridItems.length() <= this.gridColumns) ? grid1 : grid2;
        // The first visible grid in the order 1, 2, 3, or null when none is showing.
        GridView prevGrid =
            (grid1.getVisibility() == View.VISIBLE) ?
                grid1 :
                (grid2.getVisibility() == View.VISIBLE)
                    ? grid2
                    : (grid3.getVisibility() == View.VISIBLE)
                    ? grid3
                    : null
            ;

        // Update items on next grid
        OpponentAdapter nextAdapter = (OpponentAdapter) nextGrid.getAdapter();
        // Each grid keeps its own adapter, created on first use along with the item click
        // listener; later searches only replace its items.
        if (nextAdapter == null) {
            nextAdapter = new OpponentAdapter(this.activity, gridItems);
            nextGrid.setAdapter(nextAdapter);
            nextGrid.setOnItemClickListener(new OpponentItemClickListener(this, nextAdapter));
        } else {
            nextAdapter.setItems(gridItems);
        }

        // Switch the grid views
        if(prevGrid != null) {
            // Reusing the grid already on screen leaves it visible instead of hiding and reshowing
            // it.
            if(!prevGrid.equals(nextGrid)) {
                prevGrid.setVisibility(View.GONE);
            }
        }
        nextGrid.setVisibility(View.VISIBLE);
    }
}
