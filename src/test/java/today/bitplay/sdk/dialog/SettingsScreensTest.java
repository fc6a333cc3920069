package today.bitplay.sdk.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static today.bitplay.sdk.dialog.Screens.click;
import static today.bitplay.sdk.dialog.Screens.shown;
import static today.bitplay.sdk.dialog.Screens.text;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    /** S7: settings from the menu, and the e-mail, picture, verification and update screens that it opens. */
    @Test
    public void settingsOpenWithTheAccountAndOpenTheirScreens() throws Exception {
        Activity activity = Screens.signedIn();
        MainMenuDialog menu = new MainMenuDialog(activity, 0);
        menu.show();

        SettingsDialog settings = (SettingsDialog) click(menu, ViewIds.settings_button);
        assertEquals("alice@example.com", text(settings, ViewIds.email_address));
        assertEquals("alice@example.com", text(click(settings, ViewIds.edit_email_button), ViewIds.edit_field));
        assertEquals(View.GONE, click(settings, ViewIds.profile_pic_button).findViewById(ViewIds.facebook_button).getVisibility());
        assertEquals(activity.getString(StringResources.verify_your_account),
                text(click(settings, ViewIds.verify_account), ViewIds.verify_account_header));

        String update = "{\"apkSize\":100,\"apkFilename\":\"basket.apk\",\"apkUrl\":\"https://updates.example/basket.apk\","
                + "\"promoUrl\":\"https://updates.example/promo\"}";
        new CheckUpdateCallback(settings, activity).onSuccess(new JSONObject().put("update", update));
        Dialog updater = shown();
        assertEquals("https://updates.example/promo",
                shadowOf((WebView) updater.findViewById(ViewIds.description_wv)).getLastLoadedUrl());
    }
}
