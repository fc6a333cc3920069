package game.screen;

import b.a.a_2;
import b.a.h_2;

class IntroCompleteCallback implements h_2 {

        final SplashScreen owner;

        IntroCompleteCallback(SplashScreen owner) {
                this.owner = owner;
        }

        @Override
        public void a(int type, a_2<?> source) {
                // From now on render advances asset loading every frame.
                owner.introDone = true;
        }
}
