/*
 * Shows the main menu. Arriving from a GameScreen first asks the game to show an ad with the given
 * text. It then builds a GameStage in the same 1080-unit-high virtual world, installs a
 * StageInputHandler that maps touches into stage units and refreshes music through Assets. Each
 * frame updates the stage and draws it via a FrameLoop.
 */
package game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;

import core.Dialog2;
import core.Game2;

import app.ui.Assets;

import game.stage.GameStage;
import game.stage.StageInputHandler;

import game2.FrameLoop;

public class MenuScreen implements Screen {

    //adjust screen dimensions for all devices (virtual game pixels)
    public static float screenWidth = Gdx.graphics.getWidth();
    public static float screenHeight = Gdx.graphics.getHeight();
    public static float designHeight = 1080;

    public static float worldWidth = MenuScreen.screenWidth / (MenuScreen.screenHeight / MenuScreen.designHeight);

    public static Game2 game;
    /**
     * Static, so each new MenuScreen replaces the stage held here.
     */
    private static GameStage stage;
    private FrameLoop frameLoop;


    public MenuScreen(Game2 game, Dialog2 menu, Screen screen, String text) {
        if(screen instanceof GameScreen) {
            game.showAd(game.adScreen,text);
        }

        MenuScreen.game = game;
        // GameStage.startPractice reads this static game field.
        stage = new GameStage(game,menu,worldWidth, MenuScreen.designHeight);

        // The scale factors are real pixels per world unit; e.g. 1920 / 1728 and 1200 / 1080 both
        // give about 1.11.
        Gdx.input.setInputProcessor(new StageInputHandler(stage, screenWidth / worldWidth, screenHeight / designHeight));
        frameLoop = new FrameLoop(stage);

        Assets.updateMusic();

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
