/*
 * A countdown display. startTimer tweens the remaining holder linearly from a start value down to
 * 0 on this object's own TweenManager; update advances that manager and writes the value into the
 * label, and on completion resetCallback ends the round.
 */
package app.ui2;

import app.tween.FloatHolder;
import app.ui.Assets;
import app.ui.Colors;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.Align;
import game.BodyShape;
import game.GameObject;
import game2.FrameLoop;
import game2.GameScreen;

public class TimerLabel extends GameObject {
    public TextLabel label;
    public FloatHolder remaining = new FloatHolder();
    /**
     * Starts at 60, and TimerTickCallback lowers it by 0.5 each time it restarts the timer.
     */
    float timeLeft;
    Tween tween;
    public TweenManager tweenManager;
    TweenCallback tickCallback;
    private TweenCallback resetCallback;

    public TimerLabel(GameScreen _game, float _x, float _y, float _w, float _h, TextureRegion _texture, Color _col, BodyShape _shape) {
        super(_game, _x, _y, _w, _h, _texture, _col, _shape);

        label = new TextLabel(_game,  _x, _y, _w, _h, Assets.squareRegion, Color.WHITE, "Time: 0", Assets.fontMedium, Colors.hex("0d4273"), 22, Align.center);
        timeLeft = 60f;
        tweenManager = new TweenManager();
        remaining.setValue(0f);
        tickCallback = new TimerTickCallback(this);

        // callback fired when the timer completes
        resetCallback = new TimerResetCallback(this, _game);
    }

    @Override
    public void update(float _dt) {
        // The manager is advanced before remaining is read, so the text shows this frame's value.
        tweenManager.update(_dt);
        super.update(_dt);

        float time = remaining.getValue();
        if (remaining.getValue() >= 10) {
            // Math.round gives an int and /100 is integer division, so only whole seconds show:
            // 42.3 gives "42" and 7.49 gives "07".
            String t = "" + Math.round(time * 100f) / 100;
            setTimeText(t);
        } else {
            String t = "0" + Math.round(time * 100f) / 100;
            setTimeText(t);
        }
    }

    @Override
    public void render(SpriteBatch _batch, ShapeRenderer _shapeRenderer) {
        super.render(_batch, _shapeRenderer);
        label.draw(_batch, _shapeRenderer, FrameLoop.shader);
    }

    public void setTimeText(String _time) {
        label.setText("Time: " + _time);
    }

    public void startTimer(float _start, float _delay) {
        // Killing every tween first stops the old countdown from writing to its holder or firing
        // resetCallback later. remaining becomes a new object, so code must read the field rather
        // than keep a reference.
        tweenManager.killAll();
        tween = null;
        remaining = new FloatHolder();
        remaining.setValue(_start);
        // Counts down from _start to 0 over _start seconds, which is one unit per second, and
        // resetCallback runs on COMPLETE, when the value reaches 0.
        tween = Tween.to(remaining, -1, _start)
                .delay(_delay)
                .setCallback(resetCallback)
                .setCallbackTriggers(TweenCallback.COMPLETE)
                .target(0)
                .ease(TweenEquations.easeNone)
                .start(tweenManager);
    }
}
