/*
 * GPU stand-in (not the project's code): a Robolectric shadow of libGDX's AndroidApplication.
 * Under Robolectric there is no GPU and no EGL, so initialize(listener, config) hands the game to
 * libGDX's headless backend, with StandInGL20 as Gdx.gl and the activity's display size as the
 * screen size, and an input that keeps the game's input processor. onResume, onPause and
 * onDestroy run Activity's own (and onDestroy ends the loop).
 */
package gpu;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(AndroidApplication.class)
public class ShadowAndroidApplication extends ShadowActivity {
    @RealObject
    private AndroidApplication realApplication;
    private HeadlessApplication headless;
    private volatile Thread loop;

    @Implementation
    protected void initialize(ApplicationListener listener, AndroidApplicationConfiguration config) {
        DisplayMetrics metrics = realApplication.getResources().getDisplayMetrics();
        final int width = Math.max(metrics.widthPixels, metrics.heightPixels);
        final int height = Math.min(metrics.widthPixels, metrics.heightPixels);
        Gdx.gl = Gdx.gl20 = StandInGL20.create();
        HeadlessApplicationConfiguration headlessConfig = new HeadlessApplicationConfiguration();
        headlessConfig.updatesPerSecond = 30;
        headless = new HeadlessApplication(listener, headlessConfig) {
            @Override
            protected void mainLoop() {
                loop = Thread.currentThread();
                Gdx.graphics = new ScreenGraphics(graphics, width, height);
                Gdx.input = new ScreenInput();
                super.mainLoop();
            }
        };
    }

    @Implementation
    protected void onResume() {
        reflector(ActivityReflector.class, realApplication).onResume();
    }

    @Implementation
    protected void onPause() {
        reflector(ActivityReflector.class, realApplication).onPause();
    }

    @Implementation
    protected void onDestroy() {
        if (headless != null) {
            headless.exit();
            // The game's statics outlive the activity: the loop ends before another one starts.
            try {
                if (loop != null) {
                    loop.join(5000);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        reflector(ActivityReflector.class, realApplication).onDestroy();
    }

    /** The headless graphics, with the activity's screen size. */
    static class ScreenGraphics extends MockGraphics {
        private final MockGraphics clock;
        private final int width;
        private final int height;

        ScreenGraphics(MockGraphics clock, int width, int height) {
            this.clock = clock;
            this.width = width;
            this.height = height;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public int getBackBufferWidth() {
            return width;
        }

        @Override
        public int getBackBufferHeight() {
            return height;
        }

        @Override
        public float getDeltaTime() {
            return clock.getDeltaTime();
        }

        @Override
        public long getFrameId() {
            return clock.getFrameId();
        }

        @Override
        public int getFramesPerSecond() {
            return clock.getFramesPerSecond();
        }

        @Override
        public GL20 getGL20() {
            return Gdx.gl20;
        }
    }

    /** The headless input, keeping the game's input processor so that runs can hand it events. */
    static class ScreenInput extends MockInput {
        private InputProcessor processor;

        @Override
        public void setInputProcessor(InputProcessor processor) {
            this.processor = processor;
        }

        @Override
        public InputProcessor getInputProcessor() {
            return processor;
        }
    }

    @ForType(Activity.class)
    interface ActivityReflector {
        @Direct
        void onResume();

        @Direct
        void onPause();

        @Direct
        void onDestroy();
    }
}
