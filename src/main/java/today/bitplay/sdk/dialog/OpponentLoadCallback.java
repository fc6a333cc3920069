/*
 * Handles one opponent search reply for OpponentDialog: it caches the result list under its search
 * key and shows it. On error it starts the next queued search or, when none is left, clears the
 * in-progress flag and re-enables input.
 */
package today.bitplay.sdk.dialog;

import android.app.Activity;

import org.json.JSONArray;
import org.json.JSONObject;

import today.bitplay.sdk.api.ApiResponse;
import today.bitplay.sdk.util.AppUtils;

class OpponentLoadCallback extends ApiResponse {
    final OpponentDialog parent;
    final String key;

    OpponentLoadCallback(OpponentDialog parent, Activity activity, String key) {
        super(activity);
        this.parent = parent;
        // The search text this request was made for, used as the cache key.
        this.key = key;
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONArray arr;
        if (response.has("opponent")) {
            arr = AppUtils.getJsonArrayOrObject(response, "opponent");
        } else {
            // A reply without matches is cached and shown as an empty array, so showSearchResults
            // never gets null.
            arr = new JSONArray();
        }

        parent.searchCache.put(key, arr);
        parent.showSearchResults(arr);
    }

    @Override
    public void onApiError(String error, String errDescription, Object details) {
        if (parent.pendingSearches.size() > 0){
            // remove(0) takes the oldest queued search, so queued searches run in the order they
            // were added.
            parent.searchWorld(parent.pendingSearches.remove(0));
        } else {
            parent.searchInProgress = false;
            parent.inputsEnabled = true;
        }
    }
}
