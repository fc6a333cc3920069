/*
 * Drives the SDK's dialogs from the launcher's menu under Robolectric and checks what each one
 * shows, stores or starts. The input comes from menu choices, clicks, typed text, pushed
 * broadcasts and activity lifecycle steps. Each test calls launch with or without a stored user
 * and usually fills the location tracker singleton through listed. It then issues text commands
 * through exec or run, while top gives the dialog in front, and text and row read or tap views in
 * it. Where a job would reach a server, the tests check only the state left once it stops.
 */
package core;

import static core.LauncherRun.exec;
import static core.LauncherRun.menu;
import static core.LauncherRun.onGame;
import static core.LauncherRun.start;
import static core.LauncherRun.top;
import static core.LauncherRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.badlogic.gdx.audio.Music;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.ui.Assets;
import today.bitplay.sdk.Manager;
import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.dialog.AuthDialog;
import today.bitplay.sdk.dialog.HeadToHeadDialog;
import today.bitplay.sdk.dialog.MainMenuDialog;
import today.bitplay.sdk.dialog.SettingsDialog;
import today.bitplay.sdk.dialog.TournamentDialog;
import today.bitplay.sdk.dialog.WebViewDialog;
import today.bitplay.sdk.util.LocationTracker;

/** The SDK's jobs, each started from the launcher's menu as a user would; server jobs run to the hidden strings. */
@RunWith(RobolectricTestRunner.class)
public class SdkJobsTest {
    /** A user as a log-in reply stores it; "geofence" off lets an entry skip the location check. */
    static final String USER = "{\"username\":\"alice1\",\"email\":\"alice@example.com\",\"instance_code\":\"u1\","
            + "\"profile_pic\":\"http://img.example/alice.png\",\"btc_account_balance\":\"0.005\",\"geofence\":\"false\",\"tickets\":\"3\"}";

    private ActivityController<AndroidLauncher> controller;
    private AndroidLauncher app;

    private void launch(String user) throws Exception {
        // A null user starts signed out, as the sign-in chooser in the first test shows; USER
        // starts with that user stored.
        controller = start(user);
        app = controller.get();
        menu(app);
    }

    @After
    public void stop() {
        controller.pause().stop().destroy();
    }

    /** What the tournament list reply leaves in the tracker; the hidden strings stop that request. */
    private static void listed() throws Exception {
        // One tournament, not head-to-head, which row(0) opens as the tournament offer; the
        // account link is the page my_account_button loads.
        LocationTracker.getInstance().setEvents(new JSONArray("[{\"title\":\"Daily Cup\",\"head_to_head\":\"false\","
                + "\"first_place_payout\":\"0.01\",\"entry_fee\":\"0.001\",\"tournament_type_id\":\"7\"}]"));
        LocationTracker.getInstance().setMyAccountLink("https://account.example/me");
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Taps the round button of the main menu's row (tournaments, then support). */
    private static void row(int index) {
        ((ViewGroup) top().findViewById(ViewIds.tournament_button_container)).getChildAt(index).findViewById(ViewIds.cb).performClick();
        // Runs pending work so the dialog the click opens is in front before the caller looks at
        // top().
        LauncherRun.idle();
    }

    /** Runs the commands in order, split by ';'. */
    private void run(String commands) throws Exception {
        // Commands run in the order written, so later ones act on dialogs that earlier ones
        // opened; spaces around each ';' are trimmed.
        for (String command : commands.split(";")) {
            exec(app, command.trim());
        }
    }

    /** The challenge opens the sign-in chooser with the game's logo and sets the invite text; the forms check their fields, the log-in stops at the server. */
    @Test
    public void theChallengeOpensTheSignInChooserWhoseFormsCheckTheirFields() throws Exception {
        // With no stored user, choice 3 opens the sign-in chooser rather than the SDK menu.
        launch(null);
        exec(app, "choice 3");
        Dialog auth = top();
        assertTrue(auth instanceof AuthDialog);
        // The logo's resource id is looked up from the launcher's resource name; the theme
        // resource name must resolve to the same id, and the chooser's image must be created from
        // it.
        int logo = app.getResources().getIdentifier(app.getResourceName(), null, null);
        assertEquals(logo, app.getResources().getIdentifier(app.getThemeResourceName(), null, null));
        assertEquals(logo, shadowOf(((ImageView) auth.findViewById(ViewIds.imgLogo)).getDrawable()).getCreatedFromResId());
        LocationTracker tracker = LocationTracker.getInstance();
        String challenge = "Can you beat me at Basket Shots?";
        // The invite texts are set as the chooser opens: the SMS body is the challenge, and the
        // e-mail subject and body each equal it, so joined they are the challenge twice.
        assertEquals("SMS body", challenge, tracker.getSmsBody());
        assertEquals("e-mail subject and body", challenge + challenge, tracker.getEmailSubject() + tracker.getEmailBody());

        exec(app, "click terms_link");
        // The terms link opens a web view on the URL held in the terms string resource.
        assertEquals(app.getString(StringResources.terms_url), shadowOf((WebView) top().findViewById(ViewIds.webView)).getLastLoadedUrl());
        // Back closes the web view; the Facebook button then opens no session.
        run("back; click facebook_button");
        assertTrue("no session opens; the chooser is usable again", top() == auth && auth.findViewById(ViewIds.login_button).isEnabled());
        // The two passwords differ, p1 and p2, so registering stops with the mismatch toast.
        run("click create_button; type username alice1; type email_address a@example.com; type password p1;"
                + " type retype_password p2; click register_button");
        assertEquals(app.getString(StringResources.password_mismatch), ShadowToast.getTextOfLatestToast());
        // The reset field is left empty, so the reset button brings up an error dialog under the
        // reset-password title.
        run("click cancel_button; click forgot_password_link; click reset_password_button");
        assertEquals(app.getString(StringResources.err_title_reset_password), text(top(), ViewIds.title));
        // Closes the error and the reset form, then tries "alice", five letters, one short of the
        // six the toast demands.
        run("click close_button; click cancel_button; click login_button; type username alice; click login_button");
        assertEquals(app.getString(StringResources.username_must_be_six), ShadowToast.getTextOfLatestToast());
        // A six-letter username and a password pass the form's checks, so the log-in goes on to
        // its request.
        run("type username alice1; type password secret; click login_button");
        // ServerApi.logIn catches the hidden strings' failure: no answer comes, the form stays blocked.
        assertEquals("login_button is hidden or disabled", exec(app, "click login_button"));
    }

    /** With a stored user the SDK opens its menu: header, support e-mail, account page, logout confirmation. */
    @Test
    public void withAStoredUserTheSdkOpensItsMenu() throws Exception {
        // USER is stored, so choice 2 opens the SDK's main menu directly.
        launch(USER);
        listed();
        exec(app, "choice 2");
        Dialog menu = top();
        assertTrue(menu instanceof MainMenuDialog);
        // The balance 0.005 BTC shows as 5000, that is, one million units per bitcoin.
        assertEquals("alice1 5000", text(menu, ViewIds.username_text) + " " + text(menu, ViewIds.account_balance));

        // Row 1 is support: it starts a chooser whose wrapped EXTRA_INTENT is the e-mail checked
        // below.
        row(1);
        Intent mail = shadowOf(app.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(app.getString(StringResources.support_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The subject joins the app instance code with the stored username and the user's
        // instance_code, u1.
        assertEquals("App: [YOUR_APP_INSTANCE_CODE] From: alice1 (u1)", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The account page opens in a web view on the link set by listed; USER holds no login
        // token, so that parameter reads null.
        exec(app, "click my_account_button");
        assertTrue(top() instanceof WebViewDialog);
        assertTrue(shadowOf((WebView) top().findViewById(ViewIds.webView)).getLastLoadedUrl()
                .startsWith("https://account.example/me?login_token=null&app_instance_code=YOUR_APP_INSTANCE_CODE&"));
        // Back closes the web view; logout asks for confirmation first.
        run("back; click logout_button");
        assertEquals(app.getString(StringResources.dlg_title_confirm_logout), text(top(), ViewIds.title));
        // Answering no cancels the logout and leaves the menu in front with its buttons enabled.
        exec(app, "click no_button");
        assertTrue(top() == menu && menu.findViewById(ViewIds.settings_button).isEnabled());
    }

    /** The settings toggles act on the game at once; the notification toggle stops at the server after it is stored. */
    @Test
    public void settingsTogglesActOnTheGameAtOnce() throws Exception {
        launch(USER);
        listed();
        List<String> music = new CopyOnWriteArrayList<>();
        // Replaces the game's music with a proxy that records each method name; methods returning
        // boolean answer false, all others null.
        onGame(() -> Assets.music = (Music) Proxy.newProxyInstance(Music.class.getClassLoader(), new Class<?>[] {Music.class},
                (proxy, method, args) -> music.add(method.getName()) && method.getReturnType() == boolean.class ? false : null));
        run("choice 2; click settings_button");
        assertTrue(top() instanceof SettingsDialog);

        // Sound turns off at once in the launcher's own state.
        exec(app, "click enable_sound_button");
        assertFalse(app.isSoundEnabled());
        exec(app, "click enable_music_button");
        // Each music click is followed by a short wait before the recorded calls are read; turning
        // music off must end with a pause.
        waitFor(0.2f);
        assertEquals("pause", music.get(music.size() - 1));
        // The second click turns music back on, which must show up as a play call.
        exec(app, "click enable_music_button");
        waitFor(0.2f);
        assertTrue(app.isMusicEnabled() && music.contains("play"));
        // SettingsDialog.setPushNotifications: ServerApi.enablePushNotifications throws to the tap.
        assertThrows(NullPointerException.class, () -> exec(app, "click enable_notifications_button"));
        // The default is true, so reading false proves the toggle stored the setting before the
        // request threw.
        assertFalse(Manager.getInstance().getPreferences().getBoolean("notifications_preference", true));
    }

    /** A tournament entered from the menu (choice 0) stops at the hidden strings; its dialogs are usable again. */
    @Test
    public void aTournamentEntryStopsAtTheServerAndTheDialogsAreUsableAgain() throws Exception {
        launch(USER);
        listed();
        // Choice 0 opens the menu; row 0 then opens the tournament that listed put in the tracker.
        exec(app, "choice 0");
        row(0);
        Dialog offer = top();
        assertTrue(offer instanceof TournamentDialog);
        // The entry fails and its error dialog comes up while the offer's yes button is still
        // disabled.
        exec(app, "click yes_button");
        assertEquals(app.getString(StringResources.err_title_enter_tournament), text(top(), ViewIds.title));
        assertFalse("blocked while the entry runs", offer.findViewById(ViewIds.yes_button).isEnabled());
        // Closing the error re-enables the offer and leaves the main menu in front, its settings
        // button enabled.
        exec(app, "click close_button");
        assertTrue(offer.findViewById(ViewIds.yes_button).isEnabled());
        assertTrue("back to the details", top() instanceof MainMenuDialog && top().findViewById(ViewIds.settings_button).isEnabled());
    }

    /** Push broadcasts reach the open menu: balance update, deposit, head-to-head challenge. */
    @Test
    public void pushMessagesReachTheOpenMenu() throws Exception {
        launch(USER);
        listed();
        exec(app, "choice 2");
        Dialog menu = top();
        // Each push names a broadcast action and a JSON payload; the new balance 0.007 BTC shows
        // as 7000 in the open menu.
        exec(app, "push com.battledude.UPDATE_ACCOUNT_BALANCE {\"btc_account_balance\":\"0.007\"}");
        assertEquals("7000", text(menu, ViewIds.account_balance));
        // A deposit sets the balance, 0.009 to 9000, and toasts the amount taken from
        // btc_received.
        exec(app, "push com.battledude.RECEIVED_DEPOSIT {\"btc_account_balance\":\"0.009\",\"btc_received\":\"0.002\"}");
        assertEquals("9000", text(menu, ViewIds.account_balance));
        assertEquals("Received 0.002 BTC", ShadowToast.getTextOfLatestToast());
        // A head-to-head challenge opens its own dialog over the menu, filled from message_data
        // with the opponent's name.
        exec(app, "push com.battledude.TOURNAMENT_MESSAGE {\"message\":\"head_to_head_challenge\",\"message_data\":{"
                + "\"tournament_ic\":\"t1\",\"prize\":\"0.002\",\"entry_fee\":\"0.001\",\"opponent\":{\"username\":\"bob\","
                + "\"profile_pic\":\"http://img.example/bob.png\",\"score\":\"12\"},\"me\":{\"username\":\"alice1\",\"profile_pic\":\"http://img.example/alice.png\"}}}");
        assertTrue(top() instanceof HeadToHeadDialog);
        assertEquals("bob", text(top(), ViewIds.opponent_username));
    }

    /** The launcher's start hands the saved sound and music settings to the game, and location tracking runs while the activity is resumed. */
    @Test
    public void theStartAppliesSavedSettingsAndTracksLocationWhileResumed() throws Exception {
        // Both settings are written off before launch so the start can be seen reading them;
        // commit writes synchronously, so they are in place when the activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("application_wide", Context.MODE_PRIVATE).edit()
                .putBoolean("sound_preference", false).putBoolean("music_preference", false).commit();
        launch(null);
        assertFalse(app.isSoundEnabled() || app.isMusicEnabled());
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Exactly one location listener is registered while resumed; pause removes it, and resume
        // adds it back.
        assertEquals(1, shadowOf(locations).getRequestLocationUpdateListeners().size());
        controller.pause();
        assertEquals(0, shadowOf(locations).getRequestLocationUpdateListeners().size());
        controller.resume();
        assertEquals(1, shadowOf(locations).getRequestLocationUpdateListeners().size());
    }
}
