/*
 * Relays download progress to the views of AppUpdaterDialog. setProgress stores the latest
 * percentage and posts this same runnable to the host's handler. run then sets the progress bar
 * and the indicator text, adding a percent sign after the value.
 */
package today.bitplay.sdk.dialog;

import android.widget.ProgressBar;
import android.widget.TextView;

import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.ViewIds;

class DownloadProgressUpdater implements Runnable
{
	private Integer progress;
	final AppUpdaterDialog host;
	
	DownloadProgressUpdater(final AppUpdaterDialog host)
	{
		this.host = host;
		progress = 0;
	}
	
	final void setProgress(final Integer progress)
	{
		this.progress = progress;
		host.handler.post(this);
	}
	

	@Override
	public void run()
	{
		((ProgressBar) host.findViewById(ViewIds.download_progress)).setProgress(progress);
		((TextView) host.findViewById(ViewIds.download_indicator)).setText(
				String.format(host.activity.getResources().getString(StringResources.download_indicator), progress.toString() + "%"));
	}
}
