/*
 * Draws a loading splash: a dark full-screen background, a centered logo that fades in, and a
 * progress bar that tracks the asset manager's progress. Asset loading only advances once the logo
 * fade-in has completed. When loading finishes, onLoaded notifies the listener, fades the logo and
 * bar out and a black overlay in, and hands over to the next screen through ScreenSwitchCallback.
 * All animation runs on one TweenManager advanced in render.
 */
package game.screen;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import app.tween.FloatHolder;
import app.tween.FloatHolderAccessor;
import app.tween.SpriteAccessor;

import app.ui.AssetLoader;
import app.ui.Colors;

import core.Dialog2;
import core.Game2;

public class SplashScreen implements Screen {

        private Sprite background, logo,fade;
        private Sprite progressBar;
        private TweenManager tweenManager;
        private SpriteBatch batch = new SpriteBatch();
        Game2 game;

        private Dialog2 dialog;
        private boolean loaded =false;

        boolean introDone = false;

    public SplashScreen(Game2 game, final Dialog2 dialog){
        this.game = game;
        this.dialog = dialog;

        float width = Gdx.graphics.getWidth();
        float height = Gdx.graphics.getHeight();

        background = new Sprite(new Texture("square.png"));
        background.setPosition(0, 0);
        background.setColor(Colors.hex("#202020"));
        background.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        // Reuses the square texture with a black tint and alpha 0, so it stays invisible until
        // onLoaded fades it in.
        fade = new Sprite(background.getTexture());
        fade.setPosition(0, 0);
        fade.setColor(Color.BLACK);
        fade.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        fade.setAlpha(0);

        logo = new Sprite(new Texture("logo.png"));
        // Scales the logo to 30% of screen width and keeps its aspect ratio; e.g. on a
        // 1000-pixel-wide screen a 500-pixel logo gets scale 0.6 and becomes 300 wide.
        float targetLogoWidth = width * .3f;
        float scale = targetLogoWidth / logo.getWidth();
        logo.setSize(logo.getWidth() * scale, logo.getHeight() * scale);
        // Centers the logo, raised 20 pixels above the middle.
        logo.setPosition(Gdx.graphics.getWidth() / 2 - logo.getWidth() / 2, Gdx.graphics.getHeight() / 2 - logo.getHeight() / 2 + 20);

        progressBar = new Sprite(background.getTexture());
        progressBar.setPosition(0, logo.getY() - 60);
        // Width starts at 0 and is reset every frame in render from loading progress.
        progressBar.setSize(0, 20);
        progressBar.setColor(Colors.PROGRESS);

        setupIntro();
    }

        private void setupIntro() {

                // These accessors must be registered before any Tween.to on a Sprite or
                // FloatHolder, including the tweens in onLoaded.
                Tween.registerAccessor(Sprite.class, new SpriteAccessor());
                Tween.registerAccessor(FloatHolder.class, new FloatHolderAccessor());

                tweenManager = new TweenManager();

                logo.setAlpha(0);
                Tween.to(logo, SpriteAccessor.ALPHA, .9f).target(1).setCallback(new IntroCompleteCallback(this)).setCallbackTriggers(TweenCallback.COMPLETE).start(tweenManager);
        }


        @Override
    public void show() {
    }

    @Override
    public void render(float delta){
        Gdx.gl.glClearColor(0,0,0,1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        Gdx.gl.glEnable(GL20.GL_BLEND);

        tweenManager.update(delta);

        batch.begin();
        background.draw(batch);
        // Progress runs from 0 to 1, so at 0.5 the bar spans half the background width.
        progressBar.setSize( background.getWidth() * AssetLoader.assetManager.getProgress() , progressBar.getHeight() );
        progressBar.draw(batch);
        logo.draw(batch);
        fade.draw(batch);
        batch.end();

        // With && short-circuiting, assetManager.update() is not called until introDone, so loading
        // only advances after the intro. loaded keeps onLoaded from running twice.
        if(introDone && AssetLoader.assetManager.update() && !loaded){
            onLoaded();
        }
    }

    private void onLoaded() {
        loaded = true;

        game.initialScreenListener.assetsLoaded();

        FloatHolder holder = new FloatHolder();

        Tween.to(logo, SpriteAccessor.ALPHA, .9f).target(0).start(tweenManager);
        Tween.to(progressBar, SpriteAccessor.ALPHA, .9f).target(0).start(tweenManager);
        Tween.to(fade, SpriteAccessor.ALPHA, .5f).target(1).delay(.4f).start(tweenManager);
        // A one-second tween on a throwaway holder acts as a timer. The black fade (0.4 s delay
        // plus 0.5 s) ends at 0.9 s, before the timer completes and ScreenSwitchCallback changes
        // screens.
        Tween.to(holder,-1,1f).target(0).setCallback(new ScreenSwitchCallback(this)).setCallbackTriggers(TweenCallback.COMPLETE).start(tweenManager);

    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }





}
