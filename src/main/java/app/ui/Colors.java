package app.ui;

import com.badlogic.gdx.graphics.Color;

/**
 * The game's colours: sprite tints, text colours and the debug outline colours.
 */
public class Colors {
    public static final Color textColor = Color.WHITE;
    public static final Color ACCENT = hex("f5a623");
    public static final Color PROGRESS = hex("55a08b");
    public static final Color BOUNDS = hex("ff00ff");
    public static final Color DOT = hex("ff0000");
    public static final Color outline = hex("00ff00");
    public static final Color upperZone = hex("ffff00");
    public static final Color lowerZone = hex("00ffff");
    public static final Color PANEL = Color.WHITE;
    public static final Color accentTint = hex("d1584b");
    public static final Color baseTint = Color.WHITE;

    /**
     * Parses RRGGBB or RRGGBBAA, with or without a leading '#'.
     */
    public static Color hex(String hex) {
        return Color.valueOf(hex);
    }
}
