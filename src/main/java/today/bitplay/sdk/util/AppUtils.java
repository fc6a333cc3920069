package today.bitplay.sdk.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import today.bitplay.sdk.LayoutIds;
import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.callback.ConfirmCallback;
import today.bitplay.sdk.api.ServerApi;
import today.bitplay.sdk.dialog.TicketBonusDialog;
import today.bitplay.sdk.dialog.WebViewDialog;

/**
 * Miscellaneous helper methods for the user interface and comparisons.
 */
public class AppUtils {

	/**
	 * Provided an imageView and URL, load the image center-cropped with rounded corners and a border.
	 * 
	 * @param context
	 * @param photo
	 * @param url
	 * @param cornerRadius
	 * @param borderWidth
	 * @param borderColor
	 */
	public static void loadImage(Context context, ImageView photo, String url, int cornerRadius, int borderWidth, int borderColor) {
		// The transformation is built from borderColor, cornerRadius and borderWidth. borderWidth
		// is widened to float.
		RoundedImageBuilder builder = new RoundedImageBuilder();
    	Transformation transformation = builder.setBorderColor(borderColor)
    	.setCornerRadius(cornerRadius)
    	.setBorderWidth(borderWidth)
    	.setOval(false)
    	.build();
		
    	Picasso.with(context).load(url).fit().transform(transformation).into(photo);
	}

	/**
	 * Retrieve the application signature.
	 * 
	 * @param activity
	 * @return the hashed signature or an empty string
	 */
	public static String getSignatureHash(Activity activity) {
		// The hash stays empty if the package or the SHA algorithm is not found, or if there are
		// no signatures.
		String hash = "";

	    try {
	        PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
	        for (Signature signature : info.signatures) {
	            // "SHA" resolves to SHA-1 in standard providers, a 20-byte digest. Base64.DEFAULT
	            // adds a trailing newline, so the result ends with "\n".
	            MessageDigest md = MessageDigest.getInstance("SHA");
	            md.update(signature.toByteArray());
	            hash = android.util.Base64.encodeToString(md.digest(), android.util.Base64.DEFAULT);
	            // Only the first signature is hashed.
	            break;
	        }
        } catch (PackageManager.NameNotFoundException e) {
	    } catch (NoSuchAlgorithmException e) {
		}
	    
		return hash;
	}
	
	/**
	 * Retrieve array objects that can either be just one object or array of objects.
	 * 
	 * @param object the object to parse
	 * @param key the key to retrieve
	 * @return the value in a JSON array object, or null
	 */
	public static JSONArray getJsonArrayOrObject(JSONObject object, String key) {
		JSONArray validArray = null;

		// A single object under the key is wrapped in a one-element array. If that fails, the
		// value is read as an array. If neither works, or the key is missing, the result is null.
		try {
			JSONObject testObj = object.getJSONObject(key);
			validArray = new JSONArray();
			validArray.put(testObj);
		} catch (JSONException e) {
		    try {
				validArray = object.getJSONArray(key);
			} catch (JSONException  ex) {
				
			}
		}

		return validArray;
	}

	/**
	 * Converts a UNIX timestamp (timestamp format returned from server) into a human readable format.
	 * 
	 * @param timestamp
	 * @return the manipulated timestamp
	 */
	public static String formatTimestamp(String timestamp) {
		return formatTimestamp(timestamp, true);
	}
		
	/**
	 * Converts a UNIX timestamp (timestamp format returned from server) into a human readable format.
	 * 
	 * @param timestamp
	 * @param showTime
	 * @return the manipulated timestamp
	 */
	public static String formatTimestamp(String timestamp, Boolean showTime) {
		// Server timestamps are in seconds, and Date needs milliseconds, e.g. "1700000000" becomes
		// 1700000000000. A non-numeric string throws NumberFormatException. The output uses the
		// default locale and time zone.
		long epoch = Long.valueOf(timestamp) * 1000;
	    Date dateTime = new Date(epoch);
		String result = new SimpleDateFormat("MMM d, yyyy").format(dateTime);
		// showTime is a Boolean, so a null value fails on unboxing.
		if (showTime) {
			result += " at " + new SimpleDateFormat("h:mm a").format(dateTime);
		}
		return result;
	}
	
	/**
	 * Tells us whether or not the duel is a head to head duel.
	 * 
	 * @param object properties of the duel to evaluate
	 * @return whether or not this is a head-to-head duel
	 */
	public static boolean isHeadToHead(JSONObject object) {
		Boolean headToHead = false;

		try {
			// Only the string "true", in any case, counts. A missing key is printed and gives
			// false.
			headToHead = object.getString("head_to_head").compareToIgnoreCase("true") == 0;
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return headToHead;
	}
	
	/**
	 * Retrieve android manifest meta data.
	 * 
	 * @param activity the android activity instance
	 * @param metaName the name of the meta-data entry
	 * @return the found meta-data or null
	 */
	public static String getMetaData(Activity activity, String metaName) {
		String metaData = null;
	    try {
			ApplicationInfo appInfo = activity.getPackageManager().getApplicationInfo(activity.getPackageName(),PackageManager.GET_META_DATA);
			// The result is null if the package lookup fails or the entry is absent.
			if (appInfo.metaData != null) {
				metaData = appInfo.metaData.getString(metaName);
			}
		} catch (PackageManager.NameNotFoundException e) {
			
		}
	    return metaData;
	}
	
	/**
	 * Play an audio clip if the sound setting is enabled.
	 * 
	 * @param activity the android activity instance
	 * @param resource the audio resource to play
	 */	
	public static void playSound(Activity activity, int resource) {
		// Read from the SDK's own preferences, where the settings toggle writes it. A missing
		// setting counts as enabled. Only an explicit false silences sounds.
		SharedPrefs settings = new SharedPrefs(activity);
		Boolean playSound = settings.getBoolean("sound_preference", true);
		
		if (playSound) {
			MediaPlayer audioPlayer = MediaPlayer.create(activity, resource);
			// create returns null when the resource cannot be prepared. In that case no sound
			// plays.
			if (audioPlayer != null) {
				audioPlayer.setOnCompletionListener(MediaPlayer::release);
				audioPlayer.start();
			}
		}
	}
		
	/** 
	 * Goes through a list of package names and return installed packages only.
	 * 
	 * @param activity the android activity instance
	 * @param packages list of package names saved locally
	 * @return list of packages found on the local system, or null if none
	 */
	public static JSONArray filterInstalledPackages(Activity activity, JSONArray packages) {
		// This stays null rather than empty when no package is installed, so callers must check
		// for null.
		JSONArray installedPackages = null;
		
		for (int i=0; i<packages.length(); i++) {
			try {
				String packageName = packages.getString(i);
				if (isPackageInstalled(activity, packageName)) {
					if (installedPackages == null) {
						installedPackages = new JSONArray();
					}
					installedPackages.put(packageName);
				}
			} catch (JSONException e) {
				// A non-string entry is printed and skipped.
				e.printStackTrace();
			}
		}
	
		return installedPackages;
	}
	
    /** 
	 * Check to see if a particular package installed or not.
	 * 
	 * @param activity the android activity instance
	 * @param targetPackage target package to search for	 
	 * @return whether or not the package was found
	 */
	public static boolean isPackageInstalled(Activity activity, String targetPackage) { 
		PackageManager pm = activity.getPackageManager();
		// The full installed list is queried on every call, so filterInstalledPackages makes one
		// query per name.
		List<ApplicationInfo> installedPackages = pm.getInstalledApplications(0);
		for (ApplicationInfo p : installedPackages) {
			if (p.packageName.equals(targetPackage)) {
				return true;
			}
		}

		return false;
	}
	
	/**
	 * Show the tournament result dialog with results from a tournament.
	 * 
	 * @param activity the android activity instance
	 * @param tournament the tournament details	 
	 * @return the dialog view that is currently shown
	 */
	public static Dialog showTournamentResultDialog(final Activity activity, final JSONObject tournament) {
		final Dialog dialog = new Dialog(activity, StyleIds.dialog_light);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
	    // The backdrop behind the dialog is dimmed to half.
	    lp.dimAmount = 0.5f;
	    dialog.getWindow().setAttributes(lp);
	    dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	    
		try {
			// see if we won anything
			Double amountWon = 0.0d;
            // The current user is matched to a player entry by instance_code. Only that player's
            // won_amount decides the header.
            String instanceCode = LocationTracker.getInstance().getUserObject().getString("instance_code");
			JSONArray players = AppUtils.getJsonArrayOrObject(tournament, "player");
			for (int i=0; i<players.length(); i++) {
				JSONObject player = players.getJSONObject(i);
				if (player.getString("instance_code").compareTo(instanceCode) == 0) {
					if (player.has("won_amount")) {
						amountWon = Double.valueOf(player.getString("won_amount"));
					}
					break;
				}
			}
			
			// A zero, negative or missing won_amount shows the same layout without the "you won"
			// title.
			if (amountWon > 0) {
				dialog.setContentView(LayoutIds.bitplay_dialog_tournament_result);
				// The title shows the amount through formatMicros, e.g. 0.25 is shown as "250000".
				String wonFormatted = String.format(activity.getResources().getString(StringResources.tournament_results_dialog_title), AppUtils.formatMicros(amountWon));
				TextView wonTitle = (TextView) dialog.findViewById(ViewIds.you_won_title);
				wonTitle.setText(wonFormatted);
				dialog.findViewById(ViewIds.you_won_title).setVisibility(View.VISIBLE);
				dialog.findViewById(ViewIds.header_divider).setVisibility(View.VISIBLE);
			} else {
				dialog.setContentView(LayoutIds.bitplay_dialog_tournament_result);
			}			
		} catch (JSONException e1) {
			e1.printStackTrace();
			// Without its content the dialog would have no OK button to close it.
			dialog.setContentView(LayoutIds.bitplay_dialog_tournament_result);
		}
		
		// show the dialog
		dialog.setCanceledOnTouchOutside(false);
		// The dialog cannot be dismissed by touch or back. It closes only through code, such as
		// the OK button wired in onShow.
		dialog.setCancelable(false);

		// display the list of players
		dialog.setOnShowListener(new TournamentDialogListener(activity, tournament, dialog));
	    // Player rows are filled in TournamentDialogListener.onShow, which runs once the content
	    // views exist.
	    dialog.show();
	    
	    return dialog;
	}
	
	/**
	 * Limit decimal to required length without using scientific notation.
	 * 
	 * @param n the original number to limit
	 * @return the resulting trimmed string
	 */
	public static String formatDecimal(double n) {

		// Zero returns "0.0" directly; -0.0 also compares equal and takes this path.
		if (n == 0.0) {
			return "0.0";
		}

		// No exponent is ever used, so 1e-7 formats as "0.0000001". Formatting uses the default
		// locale's symbols, and the loop below only acts when the text contains '.'.
		String s = new DecimalFormat("0.############################################################").format(n);

		// strip trailing zeros of the fraction only
		while (s.indexOf('.') != -1 && s.charAt(s.length() - 1) == '0'
				&& (s.length() <= 2 || s.charAt(s.length() - 2) != '.')) {
			// Zeros are trimmed until one digit remains after '.', e.g. "2.500" becomes "2.5",
			// while "3.0" keeps its zero.
			s = s.substring(0, s.length() - 1);
		}

		return s;
	}
	
	/**
	 * Fetch the tournaments if none are loaded yet.
	 * 
	 * @param activity Android activity instance
	 * @param callback when completed, call the calling thread again.
	 */
	public static void checkTournamentStatus(Activity activity, ConfirmCallback callback) {
		// When events are already loaded, nothing is fetched and this method does not invoke
		// callback.
		if (LocationTracker.getInstance().getEvents() == null) {
			// fetch updated tournaments
			ServerApi.getTournaments(new AccountInfoCallback(activity, true, callback));
		}
	}

	/**
	 * Multiply the value by one million and format it as a whole number, or with two decimal places
	 * if it is not whole.
	 * 
	 * @param value amount to format
	 * @return formatted amount
	 */
	public static String formatMicros(Double value) {
		String formattedAmount;

		// For example, 0.25 becomes 250000.0, which is whole and prints "250000". A product of 2.5
		// prints "2.50".
		Double amountInMicros = value * 1000000;
		// The int cast clamps at 2147483647, so values from 2147.483648 upward never compare equal
		// and are printed with two decimals.
		int flooredMicros = (int) Math.floor(amountInMicros);
		if (Double.valueOf(flooredMicros).compareTo(amountInMicros) == 0) {
			formattedAmount = String.format(Locale.US, "%d", flooredMicros);
		} else {
			// Locale.US keeps '.' as the decimal separator, so roundAmount can parse the result
			// back.
			formattedAmount = String.format(Locale.US, "%.2f", amountInMicros);
		}

		return formattedAmount;
	}

	/**
	 * Format the Double with formatMicros and then parse back into a Double.
	 * @param value amount to format
	 * @return the parsed formatted amount
     */
	public static Double roundAmount(Double value) {
		// The result is in micros, not in the input unit: 0.25 returns 250000.0.
		return Double.valueOf(formatMicros(value));
	}
	
	/**
	 * Show the webview alert based on notifications in the user object.
	 * 
	 * @param activity the android activity instance
	 * @param notification the notification to show
	 */
    public static void showWebviewNotification(Activity activity, JSONObject notification) throws JSONException {
        String message = notification.getString("message");

        // Only the message "launch_webview_notification" is handled. Any other message is ignored.
        if (message.compareTo("launch_webview_notification") == 0) {
            Boolean shouldDisplay = true;
            String packageName = activity.getApplicationContext().getPackageName();
            String urlTitle = null;

            if (notification.has("url_title")) {
                urlTitle = notification.getString("url_title");
            }

            // %package% and %metadata% are URI-encoded. %instance_code% is replaced only when a
            // tracker and a user object with that key exist; otherwise it stays in the URL.
            String url = notification.getString("url").replace("%package%", Uri.encode(packageName));
            if (LocationTracker.getInstance() != null) {
                JSONObject userObj = LocationTracker.getInstance().getUserObject();
                if (userObj != null && userObj.has("instance_code")) {
                    url = url.replace("%instance_code%", userObj.getString("instance_code"));
                }
            }
            if (notification.has("metadata")) {
                url = url.replace("%metadata%", Uri.encode(notification.getString("metadata")));
            }

            // All three arrays must be present, or a JSONException reaches the caller and nothing
            // is shown. An empty array adds no condition. This one requires the host package to be
            // listed.
            JSONArray displayForPackages = notification.getJSONArray("display_for_packages");
            if (displayForPackages.length() > 0) {
                Boolean found = false;
                for (int i=0; i<displayForPackages.length(); i++) {
                    if (packageName.compareTo(displayForPackages.getString(i)) == 0) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    shouldDisplay = false;
                }
            }
            
            // The dialog is shown only if at least one of these packages is installed.
            JSONArray displayForMissingPackages = notification.getJSONArray("display_for_missing_packages");
            if (displayForMissingPackages.length() > 0) {
                Boolean found = false;
                for (int i=0; i<displayForMissingPackages.length(); i++) {
                    if (isPackageInstalled(activity, displayForMissingPackages.getString(i))) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    shouldDisplay = false;
                }
            }

            // The dialog is hidden if any of these packages is installed.
            JSONArray doNotDisplayPackages = notification.getJSONArray("do_not_display_packages");
            if (doNotDisplayPackages.length() > 0) {
                Boolean found = false;
                for (int i=0; i<doNotDisplayPackages.length(); i++) {
                    if (isPackageInstalled(activity, doNotDisplayPackages.getString(i))) {
                        found = true;
                        break;
                    }
                }
                if (found) {
                    shouldDisplay = false;
                }
            }

            if (shouldDisplay) {
                WebViewDialog dialog = new WebViewDialog(activity, urlTitle, url);
                dialog.show();
            }
        }
    }
	
	/**
	 * Handle the ticketBonus intent.
	 * 
	 * @param intent the intent to process
	 * @param activity the android activity instance 
	 */
	public static void handleTicketBonusIntent(Intent intent, Activity activity) {
		Uri uri = intent.getData();
		if (uri != null) {
			String host = uri.getHost();
			String path = uri.getPath();
			String code = uri.getQueryParameter("code");
			String user = uri.getQueryParameter("user");
			
			if(host != null && path != null && code != null) {							
				// Lowercasing with Locale.US makes the host match case-insensitive without
				// locale-specific case rules.
				String normalizedHost = host.toLowerCase(Locale.US);
				boolean hostMatches = normalizedHost.equals("bitplay.today") || normalizedHost.endsWith(".bitplay.today");
				// Only bitplay.today or its subdomains, with a path of exactly "/ticket_bonus" and
				// a code parameter, open the dialog. user may be null.
				if (hostMatches && path.compareTo("/ticket_bonus") == 0) {
					TicketBonusDialog ticketBonusDialog = new TicketBonusDialog(activity, code, user);
					// The balance is refreshed once the bonus dialog is dismissed.
					ticketBonusDialog.setOnDismissListener(new BalanceRefreshListener());
					ticketBonusDialog.show();
				}
			}
		}
	}
	
	/**
	 * Add app buttons for related apps.
	 * 
	 * @param activity the android activity instance
	 * @param relatedApps list of related apps from user object
	 * @param parent the parent object to add the children to
	 */
	public static void addAppTray(final Activity activity, JSONArray relatedApps, LinearLayout parent) {
		// loop through related applications loaded from user object
		for (int j=0; j<relatedApps.length(); j++) {
			try {
				// retrieve the associated package name
				JSONObject relatedApp = relatedApps.getJSONObject(j);
				final String packageName = relatedApp.getString("package");
				// A click targets pro_package when present and falls back to package. installUrl
				// may be null.
				final String proPackage = relatedApp.has("pro_package") ? relatedApp.getString("pro_package") : packageName;
				final String installUrl = relatedApp.has("install_url") ? relatedApp.getString("install_url") : null;
				
				// inflate sub view
				View view = activity.getLayoutInflater().inflate(LayoutIds.bitplay_app_tray_item, null);
				// The item is inflated without a parent and then added, so it joins the tray
				// before its icon and click handler are set.
				parent.addView(view);

				// pro_icon_url is preferred. Without it, icon_url must exist or the entry fails.
				String iconUrl = relatedApp.has("pro_icon_url") ? relatedApp.getString("pro_icon_url") : relatedApp.getString("icon_url");
				Picasso.with(activity)
				.load(iconUrl)
				.resize(35, 35)
				.into((ImageView) view.findViewById(ViewIds.app_tray_icon));
								
				// open related app
				view.setOnClickListener(new LaunchOrInstallListener(activity, proPackage, installUrl));
			} catch (JSONException e) {
				// A malformed entry is printed and skipped. The remaining apps still load.
				e.printStackTrace();
			}
		} 		
	}
}
