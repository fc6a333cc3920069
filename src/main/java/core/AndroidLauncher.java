package core;

import java.util.List;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import ads.AdStandIn;
import app.ui.Assets;
import today.bitplay.callback.GameEngine;
import today.bitplay.sdk.Manager;
import today.bitplay.sdk.dialog.AuthDialog;
import today.bitplay.sdk.dialog.MainMenuDialog;
import today.bitplay.sdk.util.LocationTracker;

/**
 * The launcher activity: it starts the game and the SDK, and it is the Android side that the game
 * calls. The game calls it on the libGDX thread; what it opens runs on the UI thread.
 */
public class AndroidLauncher extends AndroidApplication implements Dialog2, GameEngine {
    private Game2 game;
    private volatile boolean soundEnabled = true;
    private volatile boolean musicEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        game = new Game2(this);
        initialize(game, new AndroidApplicationConfiguration());
        new Manager(this, this);
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[] {Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocationTracker.getInstance().startLocationUpdates(true);
    }

    @Override
    protected void onPause() {
        LocationTracker.getInstance().stopLocationUpdates();
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Manager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public Game2 getGame() {
        return game;
    }

    /** Opens the SDK: its main menu when a user is stored, else the sign-in chooser. */
    @Override
    public void show() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int logo = getResources().getIdentifier(getResourceName(), null, null);
                if (LocationTracker.getInstance().getUserObject() != null) {
                    new MainMenuDialog(AndroidLauncher.this, logo).show();
                } else {
                    new AuthDialog(AndroidLauncher.this, logo).show();
                }
            }
        });
    }

    /** Opens the SDK with the text as the challenge message that its invites and shares send. */
    @Override
    public void show(String text) {
        LocationTracker tracker = LocationTracker.getInstance();
        tracker.setEmailSubject(text);
        tracker.setEmailBody(text);
        tracker.setSmsBody(text);
        show();
    }

    /** Menu choice 0: the SDK opens for a tournament. */
    public void startGame() {
        show();
    }

    /** The ad request on the way back to the menu. */
    public void showAd(String screen, String json) {
        AdStandIn.request(screen, json);
    }

    @Override
    public GameEngine getCallback() {
        return this;
    }

    @Override
    public boolean isSoundEnabled() {
        return soundEnabled;
    }

    @Override
    public boolean isMusicEnabled() {
        return musicEnabled;
    }

    @Override
    public void setSoundEnabled(boolean enabled) {
        soundEnabled = enabled;
    }

    /** The music starts or stops at once. */
    @Override
    public void setMusicEnabled(boolean enabled) {
        musicEnabled = enabled;
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                Assets.updateMusic();
            }
        });
    }

    @Override
    public long getScore() {
        return game.score;
    }

    @Override
    public String getResourceName() {
        return getPackageName() + ":drawable/logo";
    }

    @Override
    public String getThemeResourceName() {
        return getResourceName();
    }

    @Override
    public void startRound(final List<Float> levelData, final Runnable onRoundEnd) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                game.playTournament(levelData, onRoundEnd);
            }
        });
    }
}
