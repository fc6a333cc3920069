/*
 * Click listener that opens an app by package name if it is installed, and otherwise sends the
 * user to get it. With a fallback URL it shows that URL in a WebViewDialog; without one it opens
 * the Play Store app, and if that fails, the Play Store web page.
 */
package today.bitplay.sdk.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.View;

import today.bitplay.sdk.dialog.WebViewDialog;

final class LaunchOrInstallListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		if (AppUtils.isPackageInstalled(activity, packageName)) {
			Intent appIntent = activity.getPackageManager()
					.getLaunchIntentForPackage(packageName);
			appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			activity.startActivity(appIntent);
			// After the launch, the hosting activity is finished only when the screen is not in
			// portrait orientation; in portrait it stays open.
			if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
				return;
			activity.finish();
		} else {
			if (fallbackUrl != null) {
				final WebViewDialog dialog = new WebViewDialog(activity,
						null, fallbackUrl);
				dialog.show();
				dialog.setOnDismissListener(new EmptyDismissListener(this));
			} else {
				// If no activity handles market: links, the same listing is opened as a web URL
				// instead.
				try {
					activity.startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("market://details?id=" + packageName)));
				} catch (final ActivityNotFoundException anfe) {
					activity.startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("http://play.google.com/store/apps/details?id="
									+ packageName)));
				}
			}
		}

	}

	final Activity activity;
	final String packageName;
	final String fallbackUrl;

	LaunchOrInstallListener(final Activity activity,
			final String packageName, final String fallbackUrl) {
		super();
		this.activity = activity;
		this.packageName = packageName;
		this.fallbackUrl = fallbackUrl;
	}

}
