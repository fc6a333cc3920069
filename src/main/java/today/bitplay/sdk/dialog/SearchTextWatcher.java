package today.bitplay.sdk.dialog;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Passes the search text on each change, so that typing on a soft keyboard (which sends no key
 * events to SearchKeyListener) searches too.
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
        dialog.onSearchTextChanged(s.toString());
    }
}
