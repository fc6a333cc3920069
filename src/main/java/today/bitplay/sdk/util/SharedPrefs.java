/*
 * Wraps the app-wide private SharedPreferences file for strings, booleans and JSON objects,
 * keeping JSON in its string form. Each put calls commit, so it blocks until the value is written.
 */
package today.bitplay.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import org.json.JSONException;
import org.json.JSONObject;

public class SharedPrefs {

	private SharedPreferences prefs;

	public SharedPrefs(Activity activity) {
		prefs = activity.getSharedPreferences("application_wide",
				Context.MODE_PRIVATE);
	}

	public String getString(String key) {
		return prefs.getString(key, null);
	}

	public void putString(String key, String value) {
		Editor editor = prefs.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public Boolean getBoolean(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

	public void putBoolean(String key, Boolean value) {
		Editor editor = prefs.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public JSONObject getJsonObject(String key) {
		JSONObject object = null;
		String json = prefs.getString(key, null);
		if (json != null) {
			try {
				object = new JSONObject(json);
			} catch (JSONException e) {
				// Stored text that is not valid JSON reads back as null, the same as a missing
				// key.
				object = null;
			}
		}
		return object;
	}

	public void putJsonObject(String key, JSONObject json) {
		if (json != null) {
			putString(key, json.toString());
		} else {
			// Putting a null string removes the key, so a null object reads back as null.
			putString(key, null);
		}
	}
}
