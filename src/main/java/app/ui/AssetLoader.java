package app.ui;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;

/**
 * Queues every texture, sound and the music track that Assets reads. The splash screen advances
 * the loading with assetManager.update(); Assets then takes each file from assetManager.get().
 */
public class AssetLoader {
    public static AssetManager assetManager;

    private static final String[] TEXTURES = {
            "logo.png", "square.png", "dot.png", "background.png", "arrowCap.png", "arrowBot.png",
            "ball.png", "bitcoinball.png", "net.png", "basket.png", "shadow.png", "pointer.png",
            "background_menu.png", "title.png", "buttons.png", "musicbuttons.png", "soundbuttons.png",
            "scoreback.png", "timerback.png", "windback.png", "tutorial.png"
    };

    private static final String[] SOUNDS = {
            "sounds/net.wav", "sounds/swoosh.wav", "sounds/buzzer.wav", "sounds/click.wav", "sounds/wind.wav"
    };

    public static void load() {
        assetManager = new AssetManager();
        for (String file : TEXTURES) {
            assetManager.load(file, Texture.class);
        }
        for (String file : SOUNDS) {
            assetManager.load(file, Sound.class);
        }
        assetManager.load("sounds/music.mp3", Music.class);
    }
}
