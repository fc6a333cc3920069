/*
 * Turns raw touches on the menu into actions on a GameStage. Each touch is converted from screen
 * pixels to stage units. Touch-down presses every choice button at that point, and touch-up checks
 * the buttons in order and runs the first one hit. Every handler returns false, so no event is
 * marked as consumed.
 */
package game.stage;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;

import config.AdConfig;

public class StageInputHandler implements InputProcessor {

        private GameStage stage;
        private float scaleX;
        private float scaleY;

        public StageInputHandler(GameStage stage, float scaleX, float scaleY){
                this.scaleX = scaleX;
                this.scaleY = scaleY;
                this.stage = stage;
        }

        @Override
        public boolean keyDown(int keycode) {
                switch (keycode) {
            case Input.Keys.R:
                    break;
            case Input.Keys.F:
                    break;
            case Input.Keys.D:
                    // D flips the app-wide debug flag on every press. R and F do nothing.
                    AdConfig.debugEnabled = !AdConfig.debugEnabled;
                    break;
            default:
                    break;
                }
                return false;
        }

        @Override
        public boolean keyUp(int keycode) {
                return false;
        }

        @Override
        public boolean keyTyped(char character) {
                return false;
        }

        @Override
        public boolean touchDown(int screenX, int screenY, int pointer, int button) {

                int x = toStageX(screenX);
                int y = toStageY(screenY);

                //touched
                for (int i = 0; i < stage.choices.size(); i++) {

                        stage.choices.get(i).pressAt(x, y);
                }
                return false;
        }

        @Override
        public boolean touchUp(int screenX, int screenY, int pointer, int button) {

                int x = toStageX(screenX);
                int y = toStageY(screenY);

                // Only the first choice whose tryClick succeeds acts: 0 starts a game, 1 starts
                // practice, 2 shows the menu dialog and 3 shows it with a fixed challenge message.
                // Reaching a later check needs that many choices in the list.
                if (stage.choices.get(0).tryClick(x, y)) {

                        stage.game.startGame();
                } else if (stage.choices.get(1).tryClick(x, y)) {
                        stage.startPractice();
                } else if(stage.choices.get(2).tryClick(x, y)){
                        stage.menu.show();
                } else if(stage.choices.get(3).tryClick(x, y)){
                  stage.menu.show("Can you beat me at Basket Shots?");
                }


                return false;
        }

        @Override
        public boolean touchDragged(int screenX, int screenY, int pointer) {
                return false;
        }

        @Override
        public boolean mouseMoved(int screenX, int screenY) {
                return false;
        }

        @Override
        public boolean scrolled(float amountX, float amountY) {
                return false;
        }

        private int toStageX(int x){
                // Divides by pixels per world unit; e.g. x 960 with scaleX about 1.111 maps to
                // 864.
                return (int) (x/scaleX);
        }

        private int toStageY(int y){
                // Flips y because screen y grows downward and stage y grows upward; e.g. with
                // stage height 1080 and scaleY about 1.111, screen y 0 becomes 1080 and screen y
                // 1200 becomes 0.
                return (int) (stage.height-y/scaleY);
        }

}
