/*
 * Walks the settings screen under Robolectric from the main menu and checks the sub-screens its
 * buttons open. It then feeds an update reply to CheckUpdateCallback and downloads a small package
 * through AppUpdaterDialog.downloadApk. The package comes from the JDK's built-in
 * com.sun.net.httpserver, bound to the loopback address on a port the system picks, so the
 * download needs no outside network.
 */
package today.bitplay.sdk.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static today.bitplay.sdk.dialog.Screens.click;
import static today.bitplay.sdk.dialog.Screens.shown;
import static today.bitplay.sdk.dialog.Screens.text;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    /** Settings from the menu, and the e-mail, picture, verification and update screens that it opens. */
    @Test
    public void settingsOpenWithTheAccountAndOpenTheirScreens() throws Exception {
        Activity activity = Screens.signedIn();
        MainMenuDialog menu = new MainMenuDialog(activity, 0);
        menu.show();

        // The cast asserts that the settings button opens a SettingsDialog, which the update
        // callback below needs.
        SettingsDialog settings = (SettingsDialog) click(menu, ViewIds.settings_button);
        assertEquals("alice@example.com", text(settings, ViewIds.email_address));
        assertEquals("alice@example.com", text(click(settings, ViewIds.edit_email_button), ViewIds.edit_field));
        // The picture screen is expected to keep its Facebook button hidden.
        assertEquals(View.GONE, click(settings, ViewIds.profile_pic_button).findViewById(ViewIds.facebook_button).getVisibility());
        assertEquals(activity.getString(StringResources.verify_your_account),
                text(click(settings, ViewIds.verify_account), ViewIds.verify_account_header));

        String update = "{\"apkSize\":100,\"apkFilename\":\"basket.apk\",\"apkUrl\":\"https://updates.example/basket.apk\","
                + "\"promoUrl\":\"https://updates.example/promo\"}";
        // The update goes in as a string holding JSON, not as a nested object.
        new CheckUpdateCallback(settings, activity).onSuccess(new JSONObject().put("update", update));
        // The updater dialog is expected to load promoUrl into its description WebView.
        Dialog updater = shown();
        assertEquals("https://updates.example/promo",
                shadowOf((WebView) updater.findViewById(ViewIds.description_wv)).getLastLoadedUrl());

        // A package smaller than a kilobyte downloads into the app's own folder and goes to the installer.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/basket.apk", exchange -> {
            // The declared length of 500 matches the 500 bytes written, which keeps the package
            // under a kilobyte.
            exchange.sendResponseHeaders(200, 500);
            exchange.getResponseBody().write(new byte[500]);
            exchange.close();
        });
        server.start();
        try {
            // Port 0 at creation asks the system for any free port, and getAddress reads back the
            // one it chose.
            String url = "http://localhost:" + server.getAddress().getPort() + "/basket.apk";
            // downloadApk is called directly on the test thread and returns only when it is done,
            // so the file can be checked right after.
            assertTrue(((AppUpdaterDialog) updater).downloadApk(activity, url, "basket.apk"));
        } finally {
            // stop(0) closes the server at once, whether or not the download succeeded.
            server.stop(0);
        }
        // The file is expected in a download folder under getExternalFilesDir(null), named as
        // passed to downloadApk.
        File apk = new File(activity.getExternalFilesDir(null), "download/basket.apk");
        assertEquals(500, apk.length());
        // The started intent's data path equals the file's path, so the installer is handed this
        // exact file.
        assertEquals(apk.getPath(), shadowOf(activity).getNextStartedActivity().getData().getPath());
    }
}
