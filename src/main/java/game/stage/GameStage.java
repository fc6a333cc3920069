/*
 * Builds the main menu scene on top of game2.GameScreen: a black background, a panel, a pulsing
 * title logo, a score board showing the best score, four choice buttons, and music and sound
 * toggles. The constructor lays everything out in world units, starts the entry animations, then
 * syncs music playback and the toggle states with saved settings. update advances every object and
 * keeps the toggles pinned below the score board. render draws the black background last, over
 * everything else. StageInputHandler reads choices, menu and startPractice from here.
 */
package game.stage;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import game.BodyShape;
import game.GameObject;

import game2.GameMode;

import game.screen.GameScreen;
import game.screen.MenuScreen;

import app.tween.SpriteAccessor;
import app.ui.Assets;
import app.ui.Colors;

import app.ui2.BaseActor;
import app.ui2.FramedActor;
import app.ui2.ScoreBoard;
import app.ui2.Widget;

import core.Dialog2;
import core.Game2;

import java.util.ArrayList;

public class GameStage extends game2.GameScreen {

   /**
    * Public so StageInputHandler can hit-test them; index order decides the action: 0 starts a
    * game, 1 practice, 2 and 3 open the menu dialog.
    */
   public ArrayList<FramedActor> choices;
   private ArrayList<TextureRegion> choiceTextures;
   private GameObject background;
   private GameObject titlePanel;
   public BaseActor music;
   public Widget sound;
    public Dialog2 menu;
    private GameObject logo;

   public GameStage(Game2 game, Dialog2 menu,float width, float height) {
        super(game, menu, width, height, null);

       choices = new ArrayList<>();
       this.menu = menu;

      choiceTextures = new ArrayList<>();

      background = new GameObject(this, 0,0, width, height,
              Assets.squareRegion, Color.BLACK, BodyShape.RECTANGLE);

      titlePanel = new GameObject(this,0,0,width,height,
              Assets.backgroundMenuRegion, Colors.PANEL, BodyShape.RECTANGLE);

       // Centers the title region at its natural pixel size.
       logo =  new GameObject(this,(width/2)-(Assets.titleRegion.getRegionWidth()/2),
               (height/2) -(Assets.titleRegion.getRegionHeight()/2),Assets.titleRegion.getRegionWidth(),Assets.titleRegion.getRegionHeight(),
               Assets.titleRegion, Colors.PANEL, BodyShape.RECTANGLE);

      // Placed 400 units in from the right edge, with its texture's top 45 units below the top of
      // the stage.
      scoreLabel = new ScoreBoard(this,width - 400,height - 45.0f - Assets.scoreBackRegion.getRegionHeight(),
              Assets.scoreBackRegion.getRegionWidth(),Assets.scoreBackRegion.getRegionHeight(),
              Assets.scoreBackRegion, Colors.PANEL,BodyShape.RECTANGLE);

       scoreLabel.setBestText("Best: "+Assets.getHighScore());


      choiceTextures.add(Assets.buttonRow0);
       choiceTextures.add(Assets.buttonRow1);
      choiceTextures.add(Assets.buttonRow2);
      choiceTextures.add(Assets.buttonRow3);


      // All four buttons take their size from buttonRow0 and stand in rows of that height around
      // the middle, choice 0 on top; they differ in texture.
      for(int i =0; i< choiceTextures.size(); i++){
         // With row height h, choice i sits at height/2 + h*(1-i): choice 0 at height/2 + h,
         // choice 1 at height/2, choice 2 at height/2 - h and choice 3 at height/2 - 2h.
         FramedActor c = new FramedActor(this,width - 500,
                 (height / 2) + Assets.buttonRow0.getRegionHeight() * (1 - i),
                 Assets.buttonRow0.getRegionWidth(), Assets.buttonRow0.getRegionHeight(),
                 choiceTextures.get(i), Colors.PANEL, BodyShape.RECTANGLE);
           choices.add(c);
      }

       music = new BaseActor(width/2 -(Assets.musicButtonOffRegion.getRegionWidth()/2)-20, scoreLabel.getRect().y - 10,
               (Assets.musicButtonOffRegion.getRegionWidth()/2),(Assets.musicButtonOnRegion.getRegionHeight()/2),
               Assets.musicButtonOnRegion, Assets.musicButtonOffRegion,Color.WHITE);

       sound = new Widget(this, 20 + width/2,scoreLabel.getRect().y - 20,
               Assets.soundButtonOffRegion.getRegionWidth()/2,Assets.soundButtonOffRegion.getRegionHeight()/2,
               Assets.soundButtonOnRegion,Assets.soundButtonOffRegion,Color.WHITE);



        // Both calls read the objects built above, so they must stay last. applyAudioSettings
        // needs music and sound.
        animateIn();
       applyAudioSettings();
   }

   private void animateIn(){
      background.fadeOut(0.5f, 0.0f);

       logo.slideY( logo.getPositionCopy().y + this.height, logo.getPositionCopy().y, 0.5f, 0.5f);
       // Pulses the logo scale to 0.98 and back, and 10000 yoyo repeats keep it going for the
       // whole time the menu is shown.
       Tween.to(logo.sprite, SpriteAccessor.SCALE, 0.5f).target(.98f).repeatYoyo(10000,0f).start(logo.getTweens());



       // The last argument grows by 0.04 per button, from 0.5 for choice 0 to 0.62 for choice 3.
       // Each button starts half a stage width to the right of its own position.
       float offsetT = 0.04f;
       for(int i = 0; i< choices.size(); i++){
         choices.get(i).slideX(this.width / 2 + choices.get(i).getPositionCopy().x, choices.get(i).getPositionCopy().x, 0.5f, offsetT*i + 0.5f);
      }

       scoreLabel.slideY(scoreLabel.getPositionCopy().y + this.height, scoreLabel.getPositionCopy().y, 0.5f, 0.6f);



   }

   @Override
   public void update(float delta) {
      background.update(delta);
      titlePanel.update(delta);

       logo.update(delta);
       for(int i = 0; i< choices.size(); i++){
           choices.get(i).update(delta);
       }
       scoreLabel.update(delta);
       music.update(delta);
       // Re-pinned every frame so both toggles follow the score board as it slides, 10 units below
       // its rectangle's y.
       music.sprite.setY(scoreLabel.getRect().y - 10);

       sound.update(delta);
       sound.sprite.setY(scoreLabel.getRect().y - 10);
    }

   @Override
   public void render(SpriteBatch batch, ShapeRenderer shapeRenderer) {
      titlePanel.render(batch, shapeRenderer);
      logo.render(batch, shapeRenderer);
       for(int i = 0; i< choices.size(); i++){
           choices.get(i).render(batch,shapeRenderer);
       }
       scoreLabel.render(batch,shapeRenderer);
      background.render(batch, shapeRenderer);


   }

   private void applyAudioSettings(){
         // When the saved volume flag is on, music loops at volume 0.8; otherwise it is paused.
         if(Assets.getVolume()){
         Assets.music.setLooping(true);
         Assets.music.play();
         Assets.music.setVolume(0.8f);
         Assets.setVolume(true);
         }
         else {
         Assets.music.pause();
         }



           // The music toggle is set inactive exactly when music is playing, and the sound toggle
           // inactive exactly when sound is enabled.
           if(Assets.music.isPlaying()){
              music.setActive(false);
         }
         else {
           music.setActive(true);
         }

         if (game.getSettings().isSoundEnabled()) {
              sound.setActive(false);
         } else {
             sound.setActive(true);
         }


   }

   public void startPractice(){
             // Opens a practice session in a new GameScreen that shares this menu's dialog.
             MenuScreen.game.setScreen(new GameScreen(MenuScreen.game,menu, GameMode.PRACTICE));
   }

   }
