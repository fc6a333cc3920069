package core;

/**
 * The Android side that the game opens from its menu: show() opens the SDK, show(text) opens it
 * with the text as the challenge message.
 */
public interface Dialog2 {
    void show();

    void show(String text);
}
