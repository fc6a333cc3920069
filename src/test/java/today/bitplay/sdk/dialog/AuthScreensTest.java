package today.bitplay.sdk.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static today.bitplay.sdk.dialog.Screens.click;
import static today.bitplay.sdk.dialog.Screens.shown;
import static today.bitplay.sdk.dialog.Screens.text;

import android.app.Dialog;
import android.widget.ImageView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import core.AndroidLauncher;
import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.util.LocationTracker;

@RunWith(RobolectricTestRunner.class)
public class AuthScreensTest {

    /** The game opens the sign-in chooser and its forms, and the main menu once a user is stored. */
    @Test
    public void theGameOpensSignInAndItsFormsThenTheMainMenu() throws Exception {
        ActivityController<AndroidLauncher> launcher = Robolectric.buildActivity(AndroidLauncher.class).setup();
        AndroidLauncher app = launcher.get();

        app.show();
        Dialog auth = shown();
        assertTrue(auth instanceof AuthDialog);
        assertNotNull(((ImageView) auth.findViewById(ViewIds.imgLogo)).getDrawable());
        assertTrue(click(auth, ViewIds.login_button) instanceof LoginDialog);
        Dialog reset = click(auth, ViewIds.forgot_password_link);
        assertTrue(reset instanceof ResetPasswordDialog);
        assertEquals(app.getString(StringResources.err_zero_length_username_or_email),
                text(click(reset, ViewIds.reset_password_button), ViewIds.body));
        // A reset request that is cancelled gives the form back.
        ((ResetPasswordDialog) reset).setControlsEnabled(false);
        new ResetPasswordCallback((ResetPasswordDialog) reset, app).onCanceled();
        assertTrue(reset.findViewById(ViewIds.reset_password_button).isEnabled());
        assertTrue(click(auth, ViewIds.create_button) instanceof CreateAccountDialog);

        // A log-in reply stores the user; a first Facebook log-in (the stand-in never opens a session)
        // would then ask for a username, starting from the stored one.
        LocationTracker.getInstance().setUserObject(new JSONObject(Screens.USER));
        new SetUsernameDialog(app, LocationTracker.getInstance().getUsername()).show();
        assertEquals("alice", text(shown(), ViewIds.username));
        app.show();
        Dialog menu = shown();
        assertTrue(menu instanceof MainMenuDialog);
        assertEquals("alice", text(menu, ViewIds.username_text));
        launcher.pause().stop().destroy();
    }
}
