package game.screen;

import b.a.a_2;
import b.a.h_2;

class ScreenSwitchCallback implements h_2 {

        final SplashScreen owner;

        ScreenSwitchCallback(SplashScreen owner) {
                this.owner = owner;
        }

        @Override
        public void a(int type, a_2<?> source) {
                // Switches away from the splash first. The listener is then told, but only if one
                // is set.
                owner.game.setScreen(owner.game.nextScreen);
                if (owner.game.initialScreenListener != null) {
                        owner.game.initialScreenListener.onInitialScreenCreated();
                }
        }
}
