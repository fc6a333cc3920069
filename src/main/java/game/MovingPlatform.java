/*
 * Builds a static Box2D box that matches the sprite and pins the sprite and hit rectangle to that
 * body's position, at 100 pixels per world unit. render draws nothing, so the platform acts only
 * through physics and its rectangle.
 */
package game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import game2.GameScreen;

public class MovingPlatform extends GameObject {

    private Body body;

    public MovingPlatform(GameScreen game, float x, float y, float w, float h,
                          TextureRegion region, Color tint, BodyShape shape) {
        super(game, x, y, w, h, region, tint, shape);
        // Rectangle y is the bottom edge, so this adds 5 px to the top of the hit area.
        rect.setHeight(rect.height+5);

        BodyDef def = new BodyDef();
        def.type = BodyDef.BodyType.StaticBody;
        // Box2D places a body by its centre. A 100x20 sprite at (200, 100) gives centre (2.5, 1.1)
        // and half extents (0.5, 0.1).
        def.position.set((sprite.getX() + sprite.getWidth() / 2) / 100,
                (sprite.getY() + sprite.getHeight() / 2) / 100);
        body = game.world.createBody(def);

        PolygonShape polyShape = new PolygonShape();
        polyShape.setAsBox(sprite.getWidth() / 2 / 100, sprite.getHeight() / 2 / 100);

        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = polyShape;
        // This fixture collides only with fixtures in category 0x0001 whose mask also includes
        // 0x0002.
        fixtureDef.filter.categoryBits = 0x0002;
        fixtureDef.filter.maskBits = 0x0001;
        body.createFixture(fixtureDef);
        // createFixture copies the shape, so it can be disposed right after.
        polyShape.dispose();

    }

    @Override
    public void update(float delta) {
        // super.update runs tweens and velocity first; the lines below then override the sprite
        // and rect with the body's position.
        super.update(delta);
        // follow the physics body (100 pixels per world unit)
        sprite.setPosition(body.getPosition().x * 100 - sprite.getWidth()/2,
                body.getPosition().y * 100 - sprite.getHeight()/2);
        rect.setPosition(body.getPosition().x * 100 - sprite.getWidth() / 2,
                body.getPosition().y * 100 - sprite.getHeight() / 2);
    }

    @Override
    public void render(SpriteBatch batch, ShapeRenderer sc) {
        // Skips both the sprite and the debug outline.
        return;
    }

}
