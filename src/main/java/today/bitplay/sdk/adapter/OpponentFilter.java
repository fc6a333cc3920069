/*
 * Filters OpponentAdapter's opponents by username prefix, ignoring case. performFiltering reads
 * adapter.allItems and builds a new array of matches. publishResults stores that array in
 * adapter.items and refreshes the grid.
 */
package today.bitplay.sdk.adapter;

import android.widget.Filter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OpponentFilter extends Filter {
    final OpponentAdapter adapter;

    OpponentFilter(OpponentAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults filterResults) {
        adapter.items = (JSONArray) filterResults.values;
        adapter.notifyDataSetChanged();
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        JSONArray matches = new JSONArray();
        // A null or empty query restores the full list instead of matching everything one by one.
        if(constraint == null || constraint.length() == 0) {
            results.count = adapter.allItems.length();
            results.values = adapter.allItems;
        } else {
            constraint = constraint.toString().toLowerCase();
            for (int i = 0; i < adapter.allItems.length(); i++) {
                try {
                    JSONObject item = adapter.allItems.getJSONObject(i);
                    String name = item.getString("username").toLowerCase();
                    // Prefix match on the lowercased name: the query "Al" matches "alice" and
                    // "ALBERT" but not "Sal".
                    if (name.toLowerCase().startsWith(constraint.toString()))  {
                        matches.put(item);
                    }
                }
                catch(JSONException e) {
                    // An entry without a username is left out of the matches.
                    e.printStackTrace();
                }
            }
            results.count = matches.length();
            results.values = matches;
        }
        return results;
    }
}
