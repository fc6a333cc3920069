/*
 * Runs a gameplay session as a libGDX screen. The virtual world is fixed at 1080 units high and
 * its width follows the display's aspect ratio. A game2.GameScreen stage is built at that size,
 * and input reaches it through an InputHandler scaled from real pixels to world units. Each frame
 * updates the stage and then draws it through a FrameLoop.
 */
package game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;

import app.ui.InputHandler;

import game2.FrameLoop;
import game2.GameMode;

import core.Dialog2;
import core.Game2;

public class GameScreen  implements Screen {


    //adjust screen dimensions for all devices (virtual game pixels)
    public static float screenWidth = Gdx.graphics.getWidth();
    public static float screenHeight = Gdx.graphics.getHeight();
    public static float designHeight = 1080;

    /**
     * Example: a 1920x1200 display gives 1920 / (1200 / 1080) = 1728 world units wide.
     */
    public static float worldWidth = GameScreen.screenWidth/ (GameScreen.screenHeight/ GameScreen.designHeight);

    public static Game2 game;
    public static game2.GameScreen stage;

    private FrameLoop frameLoop;

    public GameScreen(Game2 game, Dialog2 dialog, GameMode mode) {
        GameScreen.game = game;
        stage = new game2.GameScreen(game, dialog,worldWidth, designHeight, mode);
        stage.create();
        Gdx.input.setInputProcessor(new InputHandler(stage, screenWidth / worldWidth, screenHeight / designHeight));

        frameLoop = new FrameLoop(stage);
    }

    @Override
    public void render(float delta) {
        stage.update(delta);
        frameLoop.render();
    }

    @Override
    public void dispose() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resize(int arg0, int arg1) {
    }

    @Override
    public void resume() {
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }
}
