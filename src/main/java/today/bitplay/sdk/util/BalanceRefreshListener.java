/*
 * When a dialog is dismissed, asks the Manager singleton's push dispatcher to update the account
 * balance, and does nothing if no Manager instance exists.
 */
package today.bitplay.sdk.util;

import android.content.DialogInterface;

import today.bitplay.sdk.Manager;

final class BalanceRefreshListener implements DialogInterface.OnDismissListener {
	@Override
	public void onDismiss(final DialogInterface dialog) {
		final Manager m = Manager.getInstance();
		if (m == null)
			return;
		m.getPushDispatcher().updateAccountBalance();
	}
}
