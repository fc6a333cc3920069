/*
 * Wraps an orthographic camera the size of the screen, centered on its middle; each render updates
 * it and gives its combined matrix to both the sprite batch and the shape renderer.
 */
package game2;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class GameCamera {

	private GameScreen screen;
	private OrthographicCamera camera;
	private Vector3 center;
	private Rectangle bounds;
	
	public GameCamera(GameScreen screen){
		this.screen = screen;
		this.camera = new OrthographicCamera(screen.width,screen.height);
		this.center = new Vector3(screen.width/2,screen.height/2,0);
		this.camera.position.set(center);
		this.camera.update();
		this.bounds = new Rectangle(center.x-screen.width/2,center.y-screen.height/2,screen.width,screen.height);
	}
	
	public void render(SpriteBatch batch, ShapeRenderer shapeRenderer){
		this.camera.update();
        batch.setProjectionMatrix(camera.combined);
        shapeRenderer.setProjectionMatrix(camera.combined);
        // bounds is re-derived from center, which nothing here moves, so for an 800 by 480 screen
        // its corner stays at 0,0.
        this.bounds.setPosition(center.x-screen.width/2,center.y-screen.height/2);
	}
}
