package game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.utils.TimeUtils;

import app.ui.Assets;
import game2.GameScreen;
import game2.GameState;

/**
 * The ball that the slingshot throws: a Box2D circle at 100 pixels per metre. It is idle until
 * reset picks it up, held at the slingshot's anchor while the drag lasts, and flying from the
 * fling until it comes to rest or leaves the screen.
 */
public class Bird extends GameObject {

    public Body body;
    /** Set by ScoreGate once the ball has scored; reset clears it. */
    public boolean scored = false;
    /** Set by ScoreGate when the ball passes the upper zone. */
    public boolean passedUpperZone = false;
    /** Set by ScoreGate when the ball passes the lower zone after the upper one. */
    public boolean passedLowerZone = false;
    /** 1 for a bonus (bitcoin) ball, else 0. */
    public int bonus = 0;
    public int type;
    /** When the ball scored, in milliseconds. */
    public long scoreTime;

    private boolean held = false;
    private boolean flying = false;
    private TextureRegion ballRegion;

    public Bird(GameScreen game, float x, float y, float w, float h, TextureRegion region, Color tint, BodyShape shape) {
        super(game, x, y, w, h, region, tint, shape);
        ballRegion = region;

        BodyDef def = new BodyDef();
        def.type = BodyDef.BodyType.DynamicBody;
        def.position.set((x + w / 2) / 100, (y + h / 2) / 100);
        body = game.world.createBody(def);

        CircleShape circleShape = new CircleShape();
        circleShape.setRadius(w / 2 / 100);
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = circleShape;
        fixtureDef.density = 1f;
        fixtureDef.friction = 0.5f;
        fixtureDef.restitution = 0.5f;
        // Collides with the floor (0x0002) and the hoop (0x0004).
        fixtureDef.filter.categoryBits = 0x0001;
        fixtureDef.filter.maskBits = 0x0002 | 0x0004;
        body.createFixture(fixtureDef);
        circleShape.dispose();

        // Out of the world and unseen until it is thrown.
        body.setActive(false);
        sprite.setAlpha(0);
    }

    @Override
    public void update(float delta) {
        if (flying) {
            position.set(body.getPosition().x * 100 - circle.radius, body.getPosition().y * 100 - circle.radius);
            sprite.setRotation(body.getAngle() * MathUtils.radiansToDegrees);
            // At rest, or gone past the left, right or bottom edge.
            if (!body.isAwake() || position.x < -sprite.getWidth() || position.x > game.width || position.y < -sprite.getHeight()) {
                flying = false;
                body.setActive(false);
                // The next shot gets the next wind of the level data.
                game.windIndicator.nextWind();
                // The last allowed ball has come to rest: the round is over.
                if (game.state == GameState.RUNNING && game.shotsTaken >= game.slingshot.limit && !game.anyBallActive()) {
                    game.endRound(1);
                }
            }
        }
        super.update(delta);
    }

    public boolean isFlying() {
        return flying;
    }

    public boolean isIdle() {
        return !held && !flying;
    }

    public void recordTime() {
        scoreTime = TimeUtils.millis();
    }

    /**
     * Picks the ball up for a new throw.
     */
    public void reset() {
        held = true;
        flying = false;
        scored = false;
        passedUpperZone = false;
        passedLowerZone = false;
        body.setActive(false);
        sprite.setRotation(0);
        sprite.setAlpha(1);
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
        sprite.setRegion(bonus == 1 ? Assets.bitcoinBallRegion : ballRegion);
    }

    /**
     * Holds the ball at the given point (its centre) while the drag lasts.
     */
    public void holdAt(Vector2 anchor) {
        body.setTransform(anchor.x / 100, anchor.y / 100, 0);
        position.set(anchor.x - circle.radius, anchor.y - circle.radius);
    }

    /**
     * Throws the ball with the given velocity in metres per second.
     */
    public void fling(Vector2 velocity) {
        held = false;
        flying = true;
        body.setActive(true);
        body.setAwake(true);
        body.setLinearVelocity(velocity);
        body.setAngularVelocity(0);
    }
}
