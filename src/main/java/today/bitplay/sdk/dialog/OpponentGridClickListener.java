package today.bitplay.sdk.dialog;

import android.view.View;
import android.widget.AdapterView;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Picks the tapped opponent from the invite grid and closes the dialog.
 */
class OpponentGridClickListener implements AdapterView.OnItemClickListener {
    final InviteLoadCallback parent;

    OpponentGridClickListener(InviteLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        try {
            JSONArray arr = parent.dialog.friendsAdapter.getItems();
            // position indexes the array held by friendsAdapter. It is set before dismiss() so the
            // dismiss listener can see it.
            parent.dialog.selectedOpponent = arr.getJSONObject(position);

            parent.dialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
