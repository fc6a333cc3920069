/*
 * Sets the owning SplashScreen's introDone flag when the logo fade-in tween completes, which lets
 * render start pumping asset loading.
 */
package game.screen;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class IntroCompleteCallback implements TweenCallback {

        final SplashScreen owner;

        IntroCompleteCallback(SplashScreen owner) {
                this.owner = owner;
        }

        @Override
        public void onEvent(int type, BaseTween<?> source) {
                owner.introDone = true;
        }
}
