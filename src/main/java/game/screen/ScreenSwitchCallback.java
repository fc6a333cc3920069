/*
 * When the splash's final timer tween completes, switches the game to its stored next screen, then
 * notifies the initial-screen listener if one is set.
 */
package game.screen;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class ScreenSwitchCallback implements TweenCallback {

        final SplashScreen owner;

        ScreenSwitchCallback(SplashScreen owner) {
                this.owner = owner;
        }

        @Override
        public void onEvent(int type, BaseTween<?> source) {
                owner.game.setScreen(owner.game.nextScreen);
                if (owner.game.initialScreenListener != null) {
                        owner.game.initialScreenListener.onInitialScreenCreated();
                }
        }
}
