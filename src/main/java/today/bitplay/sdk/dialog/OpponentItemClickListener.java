/*
 * Records the tapped opponent on OpponentDialog and closes it, so the dialog's dismiss listener
 * can go on to the tournament step. It reads the list from the adapter it was given, not from the
 * dialog's friendsAdapter field.
 */
package today.bitplay.sdk.dialog;

import android.view.View;
import android.widget.AdapterView;

import org.json.JSONArray;
import org.json.JSONException;

import today.bitplay.sdk.adapter.OpponentAdapter;

class OpponentItemClickListener implements AdapterView.OnItemClickListener {
    final OpponentDialog parent;
    final OpponentAdapter adapter;

    OpponentItemClickListener(OpponentDialog parent, OpponentAdapter adapter) {
        this.parent = parent;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        try {
            JSONArray arr = adapter.getItems();
            // position indexes the adapter's JSONArray; an index out of range makes getJSONObject
            // throw JSONException, caught below, and the dialog stays open.
            parent.selectedOpponent = arr.getJSONObject(position);
            parent.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
