/*
 * Holds a textured game entity whose position vector drives its sprite, its collision bounds and
 * an overlay sprite. The constructor picks a circle or a rectangle as bounds from the BodyShape.
 * update must run every frame: it advances the tweens, integrates acceleration and velocity into
 * position, then copies position to the bounds, sprite and overlay. The fade, scale and slide
 * helpers start tweens on the object's own TweenManager, so they only progress while update is
 * called. Touch handling is a press then click on the rectangle bounds.
 */
package game;

import app.tween.SpriteAccessor;
import app.tween.Vector2Accessor;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import app.ui.Assets;
import app.ui.Colors;
import config.AdConfig;
import game2.GameScreen;

public class GameObject {

    public boolean pressed = false;
    public boolean highlighted = false;

    public GameScreen game;
    private TextureRegion region;
    public BodyShape shape;

    /**
     * Only CIRCLE shapes get a circle and only RECTANGLE shapes get rect; the other stays null, so
     * code touching one must match shape.
     */
    public Circle circle;

    /**
     * Bottom-left corner in screen pixels; update derives the sprite and bounds from it, so move
     * this vector, not the sprite.
     */
    public Vector2 position;
    public Vector2 velocity;
    public Vector2 acceleration;

    public Sprite sprite;

    private Color tint;

    /**
     * Starts fully transparent and is drawn and updated only while its alpha is nonzero.
     */
    private Sprite overlaySprite;
    private TweenManager tweens;
    public Rectangle rect;

    public GameObject(GameScreen game, float x, float y, float w, float h,
                      TextureRegion region, Color tint, BodyShape shape) {
        this.game = game;

        this.region = region;
        this.shape = shape;

        if (shape == BodyShape.CIRCLE) {
            // The circle starts centred on (x, y), but update moves its centre to position plus
            // radius, so the placement changes at the first update.
            circle = new Circle(x, y, w / 2);
        } else if (shape == BodyShape.RECTANGLE) {
            rect = new Rectangle(x, y, w, h);
        }
        position = new Vector2(x, y);
        velocity = new Vector2();
        acceleration = new Vector2();

        sprite = new Sprite(region);
        sprite.setPosition(position.x, position.y);
        sprite.setSize(w, h);
        this.tint = tint;
        sprite.setColor(tint);

        overlaySprite = new Sprite(region);
        overlaySprite.setPosition(position.x, position.y);
        overlaySprite.setSize(w, h);
        overlaySprite.setAlpha(0);

        Tween.registerAccessor(Sprite.class, new SpriteAccessor());
        Tween.registerAccessor(Vector2.class, new Vector2Accessor());
        tweens = new TweenManager();
    }

    public void update(float delta) {
        // Tweens run first, so a slide tween's new position feeds into this frame's integration
        // and sprite placement.
        tweens.update(delta);
        // Velocity is updated before position, and the new velocity is used; cpy keeps scl from
        // scaling the stored vectors. For example, acceleration (0, -10), velocity 0 and delta 0.5
        // give velocity (0, -5) and a step of (0, -2.5).
        velocity.add(acceleration.cpy().scl(delta));
        position.add(velocity.cpy().scl(delta));

        if (shape == BodyShape.RECTANGLE) {
            rect.setPosition(position);
        } else if (shape == BodyShape.CIRCLE) {
            // Circle stores its centre while position is the bottom-left corner; a 40-wide object
            // at (100, 50) gets centre (120, 70).
            circle.setPosition(position.x + circle.radius, position.y + circle.radius);
        }

        sprite.setPosition(position.x, position.y);
        sprite.setOriginCenter();

        updateOverlay();
    }

    public void updateOverlay() {
        if (overlaySprite.getColor().a != 0) {
            overlaySprite.setRotation(getSprite().getRotation());
            overlaySprite.setPosition(getPositionCopy().x, getPositionCopy().y);
            overlaySprite.setOriginCenter();
        }
    }

    public void render(SpriteBatch batch, ShapeRenderer sr) {

        // While off screen or fully transparent nothing is drawn, not even the debug outline.
        if (!isOnScreen() || sprite.getColor().a == 0) {
            return;
        }

        if (highlighted) {
            if (pressed) {
                getSprite().setAlpha(0.7f);
            } else getSprite().setAlpha(1f);
        }
        sprite.draw(batch);

        if(overlaySprite.getColor().a != 0) {
            overlaySprite.draw(batch);
        }

        if(AdConfig.debugEnabled) {
            // SpriteBatch and ShapeRenderer cannot draw at the same time, so the batch is ended
            // for the outline and begun again; the caller must have begun it.
            batch.end();
            sr.begin(ShapeRenderer.ShapeType.Line);
            sr.setColor(Colors.outline);

            if (shape == BodyShape.RECTANGLE) {
                sr.rect(rect.x, rect.y, rect.width, rect.height);
            } else if (shape == BodyShape.CIRCLE) {
                sr.circle(circle.x, circle.y, circle.radius);
            }
            sr.end();
            batch.begin();
        }

    }

    /**
     * Relies on rect, which exists only for RECTANGLE shapes; a miss leaves pressed unchanged.
     */
    public boolean pressAt(int x, int y) {
        if (rect.contains(x, y)) {
            pressed = true;
        } else {
            return false;
        }
        return true;
    }

    public boolean tryClick(int x, int y) {
        // A click needs an earlier pressAt hit and a release inside the bounds; pressed is cleared
        // on every call, so a release elsewhere cancels it.
        if (rect.contains(x, y) && pressed) {
            pressed = false;
            Assets.clickSound.play();
            return true;
        }
        pressed = false;
        return false;
    }

    public void fadeIn(float t, float delay) {
        // Each fade sets its start alpha at once, so during the delay the sprite already shows
        // that value.
        sprite.setAlpha(0);
        Tween.to(getSprite(), SpriteAccessor.ALPHA, t).target(1).delay(delay).ease(TweenEquations.easeInOutSine).start(tweens);
    }

    public void fadeFrom(float start, float t, float delay) {
        sprite.setAlpha(start);
        Tween.to(getSprite(), SpriteAccessor.ALPHA, t).target(0).delay(delay).ease(TweenEquations.easeInOutSine).start(tweens);
    }

    public void fadeBetween(float start, float end, float t, float delay) {
        sprite.setAlpha(start);
        Tween.to(getSprite(), SpriteAccessor.ALPHA, t).target(end).delay(delay).ease(TweenEquations.easeInOutSine).start(tweens);
    }

    public void fadeOut(float t, float delay) {
        sprite.setAlpha(1);
        Tween.to(getSprite(), SpriteAccessor.ALPHA, t).target(0).delay(delay).ease(TweenEquations.easeInOutSine).start(tweens);
    }

    public void scaleTo(float start, float end, float t, float delay) {
        sprite.setScale(start);
        Tween.to(getSprite(), SpriteAccessor.SCALE, t).target(end).delay(delay).ease(TweenEquations.easeInOutSine).start(tweens);
    }

    public void slideY(float start, float end, float t, float delay) {
        // The slide tweens the position vector, which update then carries to the sprite and
        // bounds; any velocity still adds on top.
        position.y = start;
        Tween.to(position, Vector2Accessor.Y, t).target(end).delay(delay).ease(TweenEquations.easeInOutSine).start(tweens);
    }

    public void slideX(float start, float end, float t, float delay) {
        position.x = start;
        Tween.to(position, Vector2Accessor.X, t).target(end).delay(delay).ease(TweenEquations.easeInOutSine).start(tweens);
    }

    public boolean isOnScreen() {
        // Allows a margin of one sprite size on each side: with game width 480 and sprite width
        // 50, x must lie strictly between -50 and 530.
        return getPositionCopy().x > 0 - getSprite().getWidth()
                && getPositionCopy().x < game.width + getSprite().getWidth()
                && getPositionCopy().y > 0 - getSprite().getHeight()
                && getPositionCopy().y < game.height + getSprite().getHeight();
    }

    public Vector2 getPositionCopy() {
        return position.cpy();
    }

    public Sprite getSprite() {
        return sprite;
    }

    public Rectangle getRect() {
        return rect;
    }

    public TweenManager getTweens() {
        return tweens;
    }

    public void setPosition(float x, float y) {
        position = new Vector2(x,y);
    }
}
