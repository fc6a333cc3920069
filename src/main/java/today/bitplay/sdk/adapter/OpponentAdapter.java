/*
 * Backs a grid of opponents from a JSONArray whose entries are objects with a username and a
 * profile_pic URL. The adapter keeps two references. items is the list currently shown, and
 * allItems is the full list. Both start as the same array. OpponentFilter replaces only items, so
 * every search starts again from allItems. setItems resets both references and refreshes the grid.
 * getView reuses a recycled row when one is given and fills in its picture and name.
 */
package today.bitplay.sdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import today.bitplay.sdk.LayoutIds;
import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.util.AppUtils;

public class OpponentAdapter extends BaseAdapter implements Filterable {

    private LayoutInflater inflater = null;
    private Activity activity = null;
    /**
     * Package-private so OpponentFilter can swap in the filtered array; getCount, getItem and
     * getView all read this field, never allItems.
     */
    JSONArray items = null;
    /**
     * Unfiltered source for OpponentFilter; only the constructor and setItems change it.
     */
    JSONArray allItems = null;
    private AdapterListener listener = null;

    public OpponentAdapter(Activity activity, JSONArray items) {
        this.items = items;
        this.allItems = items;

        if (inflater == null)
            inflater = (LayoutInflater)
                    activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.activity = activity;
    }

    /**
     * Resets both the shown and the full list, so any active filter result is dropped until the
     * filter runs again.
     */
    public void setItems(JSONArray items) {
        this.items = items;
        this.allItems = items;
        this.notifyDataSetChanged();
    }

    public JSONArray getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.length();
    }

    @Override
    public Object getItem(int i) {
        // Returns null rather than throwing when the index is outside the array.
        Object o = null;
        try {
            o = items.get(i);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return o;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable across filtering.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View vi = view;
        // Inflates a new row only when the grid has no recycled view to hand back.
        if (vi == null) {
            vi = inflater.inflate(LayoutIds.bitplay_adapter_opponent_grid_item, null);
        }
        try {
            // An entry that is not an object, or that lacks a username or profile_pic, is only
            // logged; the row is returned half-filled or as it was recycled.
            JSONObject item = (JSONObject)items.get(i);

            ImageView profile_pic = (ImageView)vi.findViewById(ViewIds.profile_pic);
            AppUtils.loadImage(activity, profile_pic, item.getString("profile_pic"), 2, 30, Color.WHITE);

            TextView username = (TextView)vi.findViewById(ViewIds.username);
            username.setText(item.getString("username"));
        }
        catch(JSONException e) {
            e.printStackTrace();
        }

        return vi;
    }

    @Override
    public Filter getFilter() {
        // A new filter is built on each call; all of them write to this same adapter.
        return new OpponentFilter(this);
    }
}
