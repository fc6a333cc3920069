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
        JSONArray fl = new JSONArray();
        if(constraint == null || constraint.length() == 0) {
            results.count = adapter.filteredItems.length();
            results.values = adapter.filteredItems;
        } else {
            constraint = constraint.toString().toLowerCase();
            for (int i = 0; i < adapter.filteredItems.length(); i++) {
                try {
                    JSONObject item = adapter.filteredItems.getJSONObject(i);
                    String name = item.getString("username").toLowerCase();
                    if (name.toLowerCase().startsWith(constraint.toString()))  {
                        fl.put(item);
                    }
                }
                catch(JSONException e) {
                    e.printStackTrace();
                }
            }
            results.count = fl.length();
            results.values = fl;
        }
        return results;
    }
}
