/*
 * Runs one round of a ball-shooting game on a Box2D world. create loads level data, then builds
 * the world, the on-screen objects and a pool of 20 balls, which update and render then advance
 * and draw. Balls come from obtainBall, which reuses an idle one before adding more. endRound
 * shows the score and schedules tweens on the backdrop's tween manager that set GAMEOVER and later
 * switch to a MenuScreen.
 */
package game2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Json;

import java.util.ArrayList;
import java.util.List;

import core.Dialog2;
import core.Game2;
import app.tween.FloatHolder;
import app.tween.SpriteAccessor;
import app.ui.Assets;
import app.ui.Colors;
import app.ui2.CoinCounter;
import app.ui2.FramedActor;
import app.ui2.GoMessage;
import app.ui2.ScoreBoard;
import app.ui2.Slingshot;
import app.ui2.TimerLabel;
import app.ui2.WindIndicator;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import config.AdConfig;
import game.Bird;
import game.BodyShape;
import game.GameObject;
import game.MovingPlatform;
import game.ScoreGate;
import game.screen.SplashScreen;

public class GameScreen {

	/**
	 * Slingshot limit taken from the last level-data value; stays 0 when no level data is read.
	 */
	private float ballLimit;
	public MovingPlatform floor;
	public ScoreGate scoreGate;
	public Slingshot slingshot;
	public GoMessage message;
	public GameObject backdrop;
	public GameObject shade;
	public FramedActor menuButton;
	public ScoreBoard scoreLabel;
	public TimerLabel timer;
	public CoinCounter coinCounter;
	public WindIndicator windIndicator;
	public GameObject tutorial;
	public int score = 0;
	public ArrayList<Bird> balls = new ArrayList<Bird>();
	public GameState state;
	public Game2 game;
	public float width;
	public float height;
	public Dialog2 dialog;
	public GameMode mode;
	public float spawnInterval;
	public World world;
	Box2DDebugRenderer debugRenderer;
	Matrix4 transform;
	Json json = new Json();
	/**
	 * Objects added through stash(); the menu-switching listeners serialize the whole list to JSON
	 * for MenuScreen.
	 */
	List<Object> stash = new ArrayList<Object>();
	public List<Float> winds = new ArrayList<Float>();
	public List<Float> bitcoinSamples = new ArrayList<Float>();
	public int shotsTaken = 0;
	public int shotNumber = 0;
	
	//Modes are practice mode and game mode
	public GameScreen(Game2 game2, Dialog2 dialog, float width, float height, GameMode mode){
		this.game = game2;
		this.width = width;
		this.height = height;
		this.dialog = dialog;
		this.mode = mode;
		// A random whole number from 5 to 10 until loadData replaces it with the first level-data
		// value.
		spawnInterval = MathUtils.random(5,10);
	}
	
	public void create() {
		// loadData runs before any object is built, so slingshot and windIndicator are still null inside
		// it; ballLimit reaches the scoreboard only through the copy below.
		game.prepare();
		
		//Load data for this screen
		loadData();
		
		// Gravity of -25.8 on y; true lets resting bodies sleep.
		world = new World(new Vector2(0, -25.8f),true);
        debugRenderer = new Box2DDebugRenderer();
        
	    state = GameState.RUNNING;
	    backdrop = new GameObject(this, 0, 0, width, height, 
	    		Assets.backgroundRegion, Color.WHITE, BodyShape.RECTANGLE);
	    shade = new GameObject(this, 0, 0, width, height, 
	    		Assets.squareRegion, Color.BLACK, BodyShape.RECTANGLE);
	    shade.fadeOut(0.5f, 0f);
	    floor = new MovingPlatform(this, 1, 0, width-2, 150,Assets.squareRegion, Colors.accentTint, BodyShape.RECTANGLE);
	    
	    for (int i = 0; i < 20; i++){
	    	Bird newBall = new Bird(this, width/2,height/2,100,100,Assets.ballRegion, Colors.baseTint, BodyShape.CIRCLE);
	    	balls.add(newBall);
	    }
	    scoreGate = new ScoreGate(this, 100, 100, 50, height - 360,Assets.squareRegion, Colors.accentTint, BodyShape.RECTANGLE);
	    slingshot = new Slingshot(this);
	    // The cast truncates: 7.9 becomes 7.
	    slingshot.limit = (int) ballLimit;
	    message = new GoMessage(this, 0, height/2 - 60, width, 120, Assets.squareRegion, Color.BLACK, BodyShape.RECTANGLE);
	    message.showAndHide();
	    menuButton = new FramedActor(this, 50, height - 50 - Assets.buttonRow4.getRegionHeight()/2, 
	    		Assets.buttonRow4.getRegionWidth()/2, Assets.buttonRow4.getRegionHeight()/2, Assets.buttonRow4,
    			Colors.baseTint, BodyShape.RECTANGLE);
	    scoreLabel = new ScoreBoard(this, width - 630, height-45 - Assets.scoreBackRegion.getRegionHeight(), 
	    		Assets.scoreBackRegion.getRegionWidth(), Assets.scoreBackRegion.getRegionHeight(), Assets.scoreBackRegion,
	    		Colors.baseTint, BodyShape.RECTANGLE);
	    // In game mode with level data, loadData already built and started the timer, so it is
	    // kept; otherwise a new one is made here.
	    if (timer == null) timer = new TimerLabel(this, 10+(width/2-Assets.timerBackRegion.getRegionWidth()/2), height - 45 - Assets.timerBackRegion.getRegionHeight(), 
	    		Assets.timerBackRegion.getRegionWidth(), Assets.timerBackRegion.getRegionHeight(), Assets.timerBackRegion,
	    		Colors.baseTint, BodyShape.RECTANGLE);
	    coinCounter = new CoinCounter(this, 10+(width/2-Assets.timerBackRegion.getRegionWidth()/2), height - 45 - Assets.timerBackRegion.getRegionHeight(), 
	    		Assets.timerBackRegion.getRegionWidth(), Assets.timerBackRegion.getRegionHeight(), Assets.timerBackRegion,
	    		Colors.baseTint, BodyShape.RECTANGLE);
	    // Reads the timer label's position, so the timer must exist first.
	    windIndicator = new WindIndicator(this, timer.label.getPositionCopy().x + Assets.timerBackRegion.getRegionWidth()  / 2 - Assets.windBackRegion.getRegionWidth() / 2, 
	    		height - 20 - Assets.timerBackRegion.getRegionHeight() * 2, 
	    		Assets.windBackRegion.getRegionWidth(), Assets.windBackRegion.getRegionHeight(), Assets.windBackRegion,
	    		Colors.baseTint, BodyShape.RECTANGLE);
	    tutorial = new GameObject(this, width-50-Assets.tutorialRegion.getRegionWidth(),
	    		20+floor.rect.height, Assets.tutorialRegion.getRegionWidth(), Assets.tutorialRegion.getRegionHeight(), Assets.tutorialRegion,
	    		Colors.baseTint, BodyShape.RECTANGLE);
	    tutorial.getSprite().setAlpha(0);
		scoreLabel.setScoreText("Score: "+score);	
	}
	
	/**
	 * Consumes game.levelData: its first value is removed as the spawn interval, then, with 28
	 * values, the next 15 are winds, the next 10 bitcoin samples, and the last two the time and
	 * ball limit. Fewer than 26 values make subList throw; with 26 or 27, time or limit overlap
	 * the samples. Null data changes nothing.
	 */
	public void loadData(){
		if (game.levelData != null){
			if (!game.levelData.isEmpty()){
				//Balls to spawn
				spawnInterval = game.levelData.get(0);
				// Removing first shifts every index down by one, so the winds view starts at 0.
				game.levelData.remove(0);
				
				// subList gives views backed by levelData, not copies, so later changes to that
				// list show through.
				bitcoinSamples = game.levelData.subList(15, 25);
				
				//Wind to apply on balls
				winds = game.levelData.subList(0, 15);
				
				//Time
				float time = game.levelData.get(game.levelData.size() - 2);
		
				//Balls limit
				ballLimit = game.levelData.get(game.levelData.size() - 1);
				
				//Update scoreboard limit
				if (slingshot != null){
					slingshot.limit = (int) ballLimit;
				}
				
				if (mode == GameMode.GAME){
					this.timer = new TimerLabel(this, 10+(width/2-Assets.timerBackRegion.getRegionWidth()/2), height - 45 - Assets.timerBackRegion.getRegionHeight(), 
							Assets.timerBackRegion.getRegionWidth(), Assets.timerBackRegion.getRegionHeight(), Assets.timerBackRegion,
							Colors.baseTint, BodyShape.RECTANGLE);
					
					this.timer.startTimer(time, 1);
					this.timer.startTimer(time, 2);
				}
					
				Gdx.app.log("DATAALL", game.levelData.toString());
				Gdx.app.log("DATABALL", spawnInterval+"");
				Gdx.app.log("DATAWINDS", winds.toString());
				Gdx.app.log("DATABITCOIN", bitcoinSamples.toString());
				Gdx.app.log("DATATIME", time+"");
				Gdx.app.log("DATABALLSLIMIT", ballLimit+"");
				
				
			}else{
				// Empty data falls back to 15 random whole-number winds from -10 to 10 and 10
				// samples from 5 to 15, appended to whatever the lists hold.
				for (int i = 0; i < 15; i++){
					winds.add((float) (MathUtils.random(-10, 10)));
				}
				for (int i = 0; i < 10; i++){
					bitcoinSamples.add((float) (MathUtils.random(5, 15)));
				}
			}
			
			if (windIndicator != null){
				windIndicator.reset();
			}
		}
	}
	
	/**
	 * Steps physics a fixed 1/60 s per call with 6 velocity and 2 position iterations, whatever
	 * delta is, then updates each object; the timer and wind indicator update in both modes though
	 * only game mode draws them.
	 */
	public void update(float delta) {
		this.world.step(1/60f, 6, 2);
		backdrop.update(delta);
		floor.update(delta);
		for (int i = 0 ; i < balls.size(); i++){
			balls.get(i).update(delta);
		}
		scoreGate.update(delta);
	    slingshot.update(delta);
	    message.update(delta);
	    shade.update(delta);
	    menuButton.update(delta);
	    timer.update(delta);
	    windIndicator.update(delta);
	    scoreLabel.update(delta);
	    tutorial.update(delta);
	}
	
	/**
	 * Draws back to front, so the gate net covers the balls and the shade, drawn last, covers
	 * everything during a fade.
	 */
	public void render(SpriteBatch batch, ShapeRenderer shapeRenderer) {
		if (AdConfig.debugEnabled){
			batch.end();
			// One Box2D unit is drawn as 100 pixels; transform is built only under the same flag
			// that uses it below.
			transform = batch.getProjectionMatrix().cpy().scale(100f, 100f, 0);
			batch.begin();
		}
		backdrop.render(batch, shapeRenderer);
	    scoreGate.render(batch, shapeRenderer);
	    floor.render(batch, shapeRenderer);
	    slingshot.draw(batch, shapeRenderer);
	    for (int i = 0; i < balls.size(); i++){
	    	balls.get(i).render(batch, shapeRenderer);
	    }
	    scoreGate.renderNet(batch);
	    tutorial.render(batch, shapeRenderer);
	    message.render(batch, shapeRenderer);
	    scoreLabel.render(batch, shapeRenderer);
	    if (mode == GameMode.GAME){
		    windIndicator.render(batch, shapeRenderer);
		    timer.render(batch, shapeRenderer);
	    }
	    shade.render(batch, shapeRenderer);
	    if (AdConfig.debugEnabled){
	    	debugRenderer.render(world, transform);
	    }
	}
	
	/**
	 * The best label changes only while the score beats the stored high score, e.g. stored 12 and
	 * score 13 shows Best: 13; saveProgress alone writes the stored value.
	 */
	public void addScore(int i){
		score+=i;
		
		game.score = score;
		scoreLabel.setScoreText("Score: "+score);
		
		if (score > Assets.getHighScore()){
			scoreLabel.setBestText("Best: "+score);
		}
	}
	
	/**
	 * Returns the first idle ball in list order, else a new one; e.g. with all 20 pooled balls
	 * busy, the list grows to 21.
	 */
	public Bird obtainBall(){
		for (int i = 0; i < balls.size(); i++){
			if (balls.get(i).isIdle()){
				return balls.get(i);
			}
		}
		
		return spawnBall();
	}
	
	/**
	 * Past 20 balls, each idle ball's body is destroyed in the world; the new ball is appended and
	 * returned from the end.
	 */
	private Bird spawnBall() {
		for (int i = 0; i < balls.size(); i++){
			if (balls.size() > 20 && balls.get(i).isIdle()){
				world.destroyBody(balls.get(i).body);
			}
		}
		balls.add(new Bird(this, width/2,height/2,100,100,Assets.ballRegion, Colors.baseTint, BodyShape.CIRCLE));
		return balls.get(balls.size()-1);
	}

	/**
	 * A 0.5 s tween on a throwaway FloatHolder acts purely as a timer; on COMPLETE, ExitListener
	 * opens the menu without copying the score.
	 */
	public void slideOut(){
		fadeToBlack();
	    FloatHolder holder = new FloatHolder();
	    holder.setValue(0);
	    Tween.to(holder, -1, 0.5f)
	    .target(1f)
	    .setCallback(new ExitListener(this))
	    .setCallbackTriggers(TweenCallback.COMPLETE)
	    .start(backdrop.getTweens());
	}
	
	/**
	 * Like slideOut, but also hides the message and switches through SaveScoreListener, which
	 * copies the score first.
	 */
	public void slideOutAndSave(){
		message.hideAfter(0.5f);
		fadeToBlack();
	    FloatHolder holder = new FloatHolder();
	    holder.setValue(0);
	    Tween.to(holder, -1, 0.5f)
	    .target(1f)
	    .setCallback(new SaveScoreListener(this))
	    .setCallbackTriggers(TweenCallback.COMPLETE)
	    .start(backdrop.getTweens());
	}
	
	/**
	 * Both ending paths save progress in game mode, show the score, zero the timer and start a 1 s
	 * tween whose callback sets GAMEOVER; returnToMenuAfter(3) then swaps screens, so state
	 * changes at 1 s and the menu appears at 3 s. Nothing checks state first, so each ending call
	 * repeats all of it.
	 */
	public void endRound(int cause){
		// Cause 1, the last ball at rest, ends the round only when no ball is flying; any other
		// cause ends it at once.
		if (cause == 1){
			if (!anyBallActive()){
				//Save game progress
				if (mode == GameMode.GAME){
					saveProgress();
				}
				
				//Run game over animation
			    Tween.to(new FloatHolder(), -1, 1f)
			    .target(1f)
			    .setCallback(new OnTapGameOver(this))
			    .setCallbackTriggers(TweenCallback.COMPLETE)
			    .start(backdrop.getTweens());
			    
			    //Update the message to show score
			    message.setText("Score: "+score);
			    message.animateIn();
			    this.timer.tweenManager.killAll();
				this.timer.remaining.setValue(0);
				if (game.getSettings().isSoundEnabled()){
					Assets.buzzerSound.play();
				}
			} else {
				// A ball still flies: the round goes on.
				return;
			}
		} else {
			//Save game progress
			if (mode == GameMode.GAME){
				saveProgress();
			}
			
			//Run game over animation
		    Tween.to(new FloatHolder(), -1, 1f)
		    .target(1f)
		    .setCallback(new OnLoseGameOver(this))
		    .setCallbackTriggers(TweenCallback.COMPLETE)
		    .start(backdrop.getTweens());
		    
		    //Update the message to show score
		    message.setText("Score: "+score);
		    message.animateIn();
		    this.timer.tweenManager.killAll();
			this.timer.remaining.setValue(0);
			if (game.getSettings().isSoundEnabled()){
				Assets.buzzerSound.play();
			}
		}
		
		game.score = score;
		
		//Automatically go to the menu screen
		returnToMenuAfter(3);
	}
	
	/**
	 * Waits the given seconds on backdrop's tween manager, then TweenDoneListener copies the score
	 * and opens MenuScreen.
	 */
	private void returnToMenuAfter(int seconds) {
		FloatHolder holder = new FloatHolder();
	    holder.setValue(0);
	    Tween.to(holder, -1, seconds)
	    .target(1f)
	    .setCallback(new TweenDoneListener(this))
	    .setCallbackTriggers(TweenCallback.COMPLETE)
	    .start(backdrop.getTweens());
	}
	
	//Save game progress
	private void saveProgress(){
		// Counts one more game and stores the score as high score only if it beats the saved one;
		// endRound calls this only in game mode.
		Assets.incrementGames();
		Assets.getGames();
		if (score > Assets.getHighScore()){
			Assets.setHighScore(score);
		}
	}

	private void fadeToBlack(){
		shade.fadeIn(0.5f, 0);
	}
	
	/**
	 * Goes straight to a SplashScreen, passing neither the score nor the stash, unlike the tween
	 * listeners.
	 */
	public void openMenu(){
		game.setScreen(new SplashScreen(game, dialog));
	}
	
	/**
	 * Kills earlier tutorial tweens so repeated calls don't stack, then fades alpha 0 to 1 in 0.4
	 * s and, after 0.1 s, back to 0.
	 */
	public void showFadeIn(){
		tutorial.getTweens().killAll();
		tutorial.sprite.setAlpha(0);
	    Tween.to(tutorial.sprite, SpriteAccessor.ALPHA, 0.4f)
	    .target(1f)
	    .repeatYoyo(1, 0.1f)
	    .start(tutorial.getTweens());
	}

	/**
	 * Stops at the first flying ball; an empty pool gives false.
	 */
	public boolean anyBallActive(){
		boolean anyActive = false;
		for (int i = 0; i < balls.size(); i++){
			if (balls.get(i).isFlying()){
				anyActive=true;
				break;
			}
		}
		return anyActive;
	}

	/**
	 * Appends without checks, so duplicates are kept and serialized in order.
	 */
	public void stash(Object object) {
		stash.add(object);
	}
}
