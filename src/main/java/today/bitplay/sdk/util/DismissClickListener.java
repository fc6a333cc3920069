/*
 * Click listener that dismisses the dialog held by the given TournamentDialogListener, whichever
 * view was clicked.
 */
package today.bitplay.sdk.util;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	@Override
	public void onClick(View view) {
		host.dialog.dismiss();
	}

	final TournamentDialogListener host;

	DismissClickListener(final TournamentDialogListener host) {
		super();
		this.host = host;
	}
}
