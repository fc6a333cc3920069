/*
 * Turns raw pointer and key events into game actions for one GameScreen. Each touch position is
 * first converted into game coordinates by dividing by the screen scale and flipping y so it grows
 * upward. Presses go to the menu button first, and only unclaimed presses start a slingshot drag
 * or, outside the running state, slide the screen out. Every handler returns false, so events are
 * never marked as consumed.
 */
package app.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;

import config.AdConfig;
import game2.GameScreen;
import game2.GameState;

public class InputHandler implements InputProcessor {
    private float scaleX;
    private float scaleY;

    private GameScreen game;

    /**
     * The scales are the ratios of real screen pixels to game units on each axis, so they must be
     * nonzero for the divisions in the converters.
     */
    public InputHandler(GameScreen game, float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.game = game;
    }

    @Override
    public boolean keyDown(int keycode) {
        if (keycode == Input.Keys.R || keycode == Input.Keys.F) {
            // R and F are ignored
        } else if(keycode == Input.Keys.D) {
            // D toggles the global debug flag for the whole app, not just this screen.
            if(AdConfig.debugEnabled) {
                AdConfig.debugEnabled = false;
            } else {
                AdConfig.debugEnabled = true;
            }
        } else if(keycode == Input.Keys.M) {
            // M, S and L act as keyboard shortcuts for screen actions. None of them checks the
            // game state first.
            game.openMenu();
        } else if(keycode == Input.Keys.S) {
            game.scoreGate.reset();
        } else if(keycode == Input.Keys.L) {
            game.slideOut();
        }

        // Returning false leaves the key unconsumed, so any other processor in a multiplexer still
        // receives it.
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        x = toScreenX(x);
        y = toScreenY(y);

        // The menu button gets the first chance at every press. A drag starts only while running,
        // and in any other state a tap triggers slideOutAndSave.
        if(!game.menuButton.pressAt(x, y)) {
            if(game.state == GameState.RUNNING) {
                game.slingshot.startDrag(x, y);
            } else {
                game.slideOutAndSave();
            }
        }

        return false;
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        x = toScreenX(x);
        y = toScreenY(y);

        // Release is skipped only when the menu button takes the click. Otherwise it is sent to
        // the slingshot whatever the game state is.
        if(!game.menuButton.tryClick(x, y)) {
            game.slingshot.release();
        }

        return false;
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {
        x = toScreenX(x);
        y = toScreenY(y);

        // Drags are forwarded for any pointer and in any state, so the slingshot has to ignore
        // moves that do not belong to an active drag.
        game.slingshot.dragTo(x, y);

        return false;
    }

    @Override
    public boolean mouseMoved(int x, int y) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    /**
     * The float result is cast to int, which truncates toward zero. For example, with scaleX 2, x
     * 301 becomes 150.
     */
    private int toScreenX(int x) {
        return (int)(x / scaleX);
    }

    // Flips the y axis so that it grows upward from the bottom of the game area
    private int toScreenY(int y) {
        // For example, with a height of 480 and scaleY 2, a raw y of 100 maps to 480 minus 50,
        // which is 430.
        return (int)(game.height - y / scaleY);
    }

}
