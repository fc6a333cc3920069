/*
 * Builds a hoop from static Box2D boxes placed around the gate sprite, plus two thin rectangle
 * zones that turn a ball's pass into score. Each frame update moves the zones, then checkSensors
 * scans the screen's balls. A flying, unscored ball that overlaps the upper zone and later the
 * lower zone while the game runs is marked scored, records its time and triggers applyBonus. reset
 * clears the flags of the last ball checked so it can score again. render draws the basket, while
 * the net is drawn only through renderNet.
 */
package game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import app.ui.Assets;
import app.ui.Colors;
import config.AdConfig;
import game2.GameMode;
import game2.GameScreen;
import game2.GameState;

public class ScoreGate extends GameObject {

    public boolean scored = false;
    public boolean touched = false;

    /**
     * After construction this holds only the last body created; the earlier bodies stay in the
     * world without a reference here.
     */
    Body body;
    GameObject upperZone;
    GameObject lowerZone;

    public Sprite netSprite;
    public Sprite basketSprite;

    /**
     * Holds the last ball that passed the filters in the latest checkSensors, scored or not.
     */
    private Bird lastTouched;

    public ScoreGate(GameScreen game, float x, float y, float w, float h, TextureRegion region, Color tint, BodyShape shape) {
        super(game, x, y, w, h, region, tint, shape);

        // ledge/basket
        BodyDef def = new BodyDef();
        def.type = BodyDef.BodyType.StaticBody;
        // Bodies are placed by centre in world units. For a 400x100 sprite at (0, 0) this box is
        // centred at (1.9, 0.5), with half extents (1.8, 0.5) from the width minus 40 px.
        def.position.set((sprite.getX() - 10 + sprite.getWidth() / 2) / 100,
                (sprite.getY() + sprite.getHeight() / 2) / 100);
        body = game.world.createBody(def);

        PolygonShape polyShape = new PolygonShape();
        polyShape.setAsBox((sprite.getWidth() - 40) / 2 / 100, sprite.getHeight() / 2 / 100);
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = polyShape;
        // Every gate fixture uses category 0x0004 and mask 0x0001, so the gate collides only with
        // fixtures in category 0x0001.
        fixtureDef.filter.categoryBits = 0x0004;
        fixtureDef.filter.maskBits = 0x0001;
        body.createFixture(fixtureDef);
        polyShape.dispose();

        // left side
        def = new BodyDef();
        def.type = BodyDef.BodyType.StaticBody;
        def.position.set((sprite.getX() + 160 + sprite.getWidth() / 2) / 100,
                (sprite.getY() + 230 + sprite.getHeight() / 2) / 100);
        def.angle = (float) Math.toDegrees(92);
        body = game.world.createBody(def);

        PolygonShape polyShapeLedge = new PolygonShape();
        // The half height is given straight in world units (0.05, that is 5 px), while the half
        // width follows the sprite.
        polyShapeLedge.setAsBox(sprite.getWidth() / 2 / 100, 0.05f);
        FixtureDef fixtureDefLedge = new FixtureDef();
        fixtureDefLedge.shape = polyShapeLedge;
        fixtureDefLedge.filter.categoryBits = 0x0004;
        fixtureDefLedge.filter.maskBits = 0x0001;
        body.createFixture(fixtureDefLedge);
        polyShapeLedge.dispose();

        // right side
        def = new BodyDef();
        def.type = BodyDef.BodyType.StaticBody;
        def.position.set((sprite.getX() + 390 + sprite.getWidth() / 2) / 100,
                (sprite.getY() + 230 + sprite.getHeight() / 2) / 100);
        body = game.world.createBody(def);

        polyShapeLedge = new PolygonShape();
        polyShapeLedge.setAsBox(0.1f, 0.05f);
        fixtureDefLedge = new FixtureDef();
        fixtureDefLedge.shape = polyShapeLedge;
        fixtureDefLedge.filter.categoryBits = 0x0004;
        fixtureDefLedge.filter.maskBits = 0x0001;
        body.createFixture(fixtureDefLedge);
        polyShapeLedge.dispose();

        // top
        def = new BodyDef();
        def.type = BodyDef.BodyType.StaticBody;
        def.position.set((sprite.getX() + 160 - sprite.getWidth() + sprite.getWidth() / 2) / 100,
                (sprite.getY() + 330 + sprite.getHeight() / 2) / 100);
        body = game.world.createBody(def);

        PolygonShape polyShapeTop = new PolygonShape();
        polyShapeTop.setAsBox(sprite.getWidth() / 2 / 100, 1.7f);
        FixtureDef fixtureDefTop = new FixtureDef();
        fixtureDefTop.shape = polyShapeTop;
        fixtureDefTop.filter.categoryBits = 0x0004;
        fixtureDefTop.filter.maskBits = 0x0001;
        body.createFixture(fixtureDefTop);
        polyShapeTop.dispose();

        // left side
        def = new BodyDef();
        def.type = BodyDef.BodyType.StaticBody;
        def.position.set((sprite.getX() + 205 + sprite.getWidth() / 2) / 100,
                (sprite.getY() + 140 + sprite.getHeight() / 2) / 100);
        def.angle = (float) Math.toDegrees(80);
        body = game.world.createBody(def);

        PolygonShape polyShapeS = new PolygonShape();
        polyShapeS.setAsBox(0.05f, 0.7f);
        FixtureDef fixtureDefS = new FixtureDef();
        fixtureDefS.shape = polyShapeS;
        fixtureDefS.filter.categoryBits = 0x0004;
        fixtureDefS.filter.maskBits = 0x0001;
        body.createFixture(fixtureDefS);
        polyShapeS.dispose();

        // right side
        def = new BodyDef();
        def.type = BodyDef.BodyType.StaticBody;
        def.position.set((sprite.getX() + 375 + sprite.getWidth() / 2) / 100,
                (sprite.getY() + 140 + sprite.getHeight() / 2) / 100);
        def.angle = (float) Math.toDegrees(105);
        body = game.world.createBody(def);

        polyShapeS = new PolygonShape();
        polyShapeS.setAsBox(0.05f, 0.7f);
        fixtureDefS = new FixtureDef();
        fixtureDefS.shape = polyShapeS;
        fixtureDefS.filter.categoryBits = 0x0004;
        fixtureDefS.filter.maskBits = 0x0001;
        body.createFixture(fixtureDefS);
        polyShapeS.dispose();

        // Upper Score Zone
        float upperX = sprite.getX() + 190 + sprite.getWidth() / 2;
        float upperY = sprite.getY() + 230;
        // Both zones are plain 140x5 rectangles used only for overlap tests, with no Box2D body.
        upperZone = new GameObject(game, upperX + sprite.getWidth() / 2,
                upperY + sprite.getHeight() / 2, 140, 5,
                Assets.squareRegion, Colors.upperZone,
                BodyShape.RECTANGLE);


        float lowerX = sprite.getX() + 190 + sprite.getWidth() / 2;
        // The lower zone sits 100 px below the upper one, so a ball moving down meets the upper
        // zone first.
        float lowerY = sprite.getY() + 130;
        lowerZone = new GameObject(game, lowerX + sprite.getWidth() / 2,
                lowerY + sprite.getHeight() / 2, 140, 5,
                Assets.squareRegion, Colors.lowerZone,
                BodyShape.RECTANGLE);

        // net
        netSprite = new Sprite(Assets.netRegion);
        // The net takes the texture's full size and sits with its top edge at sprite y + 235 +
        // half the sprite height.
        netSprite.setSize(Assets.netTexture.getWidth(), Assets.netTexture.getHeight());
        netSprite.setPosition(sprite.getX() + 180 + sprite.getWidth() / 2,
                sprite.getY() + 235 + sprite.getHeight() / 2 - Assets.netTexture.getHeight());

        basketSprite = new Sprite(Assets.basketRegion);
        basketSprite.setSize(Assets.basketRegion.getRegionWidth(),
                Assets.basketRegion.getRegionHeight());
        // The basket's bottom sits 544 px below the net's top edge.
        basketSprite.setPosition(netSprite.getX() - 203,
                netSprite.getY() + netSprite.getHeight() - 544);

    }

    @Override
    public void update(float delta) {
        super.update(delta);
        // Zones are updated first so their rects match their positions when the sensors test them.
        upperZone.update(delta);
        lowerZone.update(delta);
        checkSensors();
    }

    /**
     * A score needs the upper zone first (passedUpperZone), then the lower zone. A ball that reaches only
     * the lower zone does not score.
     */
    private void checkSensors() {

        // Scored balls, balls not flying, and every ball while the state is not RUNNING are all
        // skipped.
        for (int i = 0; i < game.balls.size(); i++) {
            if (game.balls.get(i).scored) {
                continue;
            }
            if (!game.balls.get(i).isFlying()) {
                continue;
            }
            if (game.state != GameState.RUNNING) {
                continue;
            }
            lastTouched = game.balls.get(i);
            // passedUpperZone stays set across frames, so the upper and lower overlaps may happen
            // in different frames.
            if (Intersector.overlaps(lastTouched.circle, upperZone.getRect())) {
                lastTouched.passedUpperZone = true;
            }
            if (lastTouched.passedUpperZone && Intersector.overlaps(lastTouched.circle, lowerZone.getRect())) {
                lastTouched.passedLowerZone = true;
                // Setting scored makes later frames skip this ball, so each pass scores once
                // until reset.
                game.balls.get(i).scored = true;
                game.balls.get(i).recordTime();
                applyBonus(game.balls.get(i).bonus);
            }

        }
    }

    /**
     * Adds to the score, bumps the coin counter in either mode, and plays the net sound only when
     * sound is enabled in settings.
     */
    private void applyBonus(int bonus) {
        if (bonus == 1) {
            // With bonus == 1 the bonus is truncated to int, so 2.9 scores 2; otherwise the
            // score is 1.
            game.addScore((int) game.slingshot.nextValue());
        } else {
            game.addScore(1);
        }
        if (game.mode == GameMode.GAME) {
            game.coinCounter.bump();
        } else {
            game.coinCounter.bump();
        }
        if(game.game.getSettings().isSoundEnabled()) {
            Assets.netSound.play();
        }
    }

    public void reset() {
        // Only the stored ball is cleared, so other scored balls stay skipped by checkSensors.
        if (lastTouched != null) {
            lastTouched.scored = false;
            lastTouched.passedUpperZone = false;
            lastTouched.passedLowerZone = false;
        }

    }

    @Override
    public void render(SpriteBatch batch, ShapeRenderer sc) {
        // The zones draw only in debug mode, and their own render then outlines them as well.
        if(AdConfig.debugEnabled) {
            upperZone.render(batch, sc);
            lowerZone.render(batch, sc);
        }
        // The gate's own sprite is never drawn; only the basket appears.
        basketSprite.draw(batch);
    }

    /**
     * The net is drawn only through this method, never by render.
     */
    public void renderNet(SpriteBatch batch) {
        netSprite.draw(batch);
    }

}
