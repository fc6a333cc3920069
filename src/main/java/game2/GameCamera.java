package game2;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class GameCamera {

	private GameScreen g;
	private OrthographicCamera camera;
	private Vector3 center;
	private Rectangle bounds;
	
	public GameCamera(GameScreen game){
		this.g = game;
		this.camera = new OrthographicCamera(game.width,game.height);
		// Centring the camera on half the size puts world (0, 0) at the screen's bottom-left
		// corner; for 800 by 480 the centre is (400, 240).
		this.center = new Vector3(g.width/2,g.height/2,0);
		this.camera.position.set(center);
		this.camera.update();
		this.bounds = new Rectangle(center.x-g.width/2,center.y-g.height/2,g.width,g.height);
	}
	
	public void render(SpriteBatch batch, ShapeRenderer shapeRenderer){
		this.camera.update();
        batch.setProjectionMatrix(camera.combined);
        shapeRenderer.setProjectionMatrix(camera.combined);
        // Keeps bounds on the visible area around center.
        this.bounds.setPosition(center.x-g.width/2,center.y-g.height/2);
	}
}
