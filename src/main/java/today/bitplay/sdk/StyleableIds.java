package today.bitplay.sdk;

/**
 * Attribute ids (0x7F01 upper half) and the styleable array that CircleButton reads its XML
 * attributes with. The index constants are positions in that array, which is sorted by id.
 */
public final class StyleableIds
{
    public static final int cb_color = 2130771968;
    public static final int cb_label = 2130771969;
    public static final int cb_pressedRingWidth = 2130771970;
    public static final int cb_textSize = 2130771971;
    public static final int cb_textWidth = 2130771972;

    public static final int[] CircleButton = {
        cb_color, cb_label, cb_pressedRingWidth, cb_textSize, cb_textWidth
    };
    public static final int CircleButton_cb_color = 0;
    public static final int CircleButton_cb_label = 1;
    public static final int CircleButton_cb_pressedRingWidth = 2;
    public static final int CircleButton_cb_textSize = 3;
    public static final int CircleButton_cb_textWidth = 4;
}
