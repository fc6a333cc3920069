/*
 * Dialog dismiss listener whose onDismiss takes no action; it only stores the
 * LaunchOrInstallListener passed to it.
 */
package today.bitplay.sdk.util;

import android.content.DialogInterface;

class EmptyDismissListener implements DialogInterface.OnDismissListener {

	@Override
	public void onDismiss(DialogInterface dialog) {

	}

	final LaunchOrInstallListener owner;

	EmptyDismissListener(final LaunchOrInstallListener owner) {
		super();
		this.owner = owner;
	}
}
