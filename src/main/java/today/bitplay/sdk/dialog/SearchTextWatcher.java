package today.bitplay.sdk.dialog;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the suggested-opponents grid by the typed username prefix; an empty search box (as
 * BackToFriendsListener leaves it) shows the whole list again.
 */
class SearchTextWatcher implements TextWatcher {
    final OpponentDialog dialog;

    SearchTextWatcher(OpponentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The adapter exists only once the opponents reply has filled the grid.
        if (dialog.searchAdapter != null) {
            dialog.searchAdapter.getFilter().filter(s.toString());
        }
    }
}
