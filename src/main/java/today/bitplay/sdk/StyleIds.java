package today.bitplay.sdk;

/**
 * Style resource ids. Like the other ids classes, these are compile-time constants inlined into
 * callers; res/values/public.xml pins each one to the same number.
 */
public final class StyleIds
{
    /**
     * 2131230720 is 0x7F080000. All entries share the 0x7F08 upper half. BitPlayAnimations_LeftWindow
     * is the style named "BitPlayAnimations.LeftWindow" in the resources.
     */
    public static final int BitPlayAnimations_LeftWindow = 2131230720;
    public static final int CustomDigitsTheme = 2131230721;
    public static final int dialog_error = 2131230722;
    public static final int dialog_full_screen = 2131230723;
    public static final int dialog_light = 2131230724;
}
