package config;

/**
 * App-wide flag that key D toggles on the menu and in a round. The game reads it to draw its
 * outlines, sensor zones, slingshot dots and the Box2D debug view.
 */
public class AdConfig {
    public static boolean debugEnabled = false;
}
