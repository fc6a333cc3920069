package game2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

/**
 * Draws a stage each frame: clears the screen, applies the stage's camera and renders the stage
 * inside a begun batch.
 */
public class FrameLoop {
    /**
     * Shader for the text labels; null means the batch's default shader.
     */
    public static ShaderProgram shader;

    private GameScreen stage;
    private SpriteBatch batch;
    private ShapeRenderer shapeRenderer;
    private GameCamera camera;

    public FrameLoop(GameScreen stage) {
        this.stage = stage;
        batch = new SpriteBatch();
        shapeRenderer = new ShapeRenderer();
        camera = new GameCamera(stage);
    }

    public void render() {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.render(batch, shapeRenderer);
        batch.begin();
        stage.render(batch, shapeRenderer);
        batch.end();
    }
}
