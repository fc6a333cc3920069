package today.bitplay.sdk;

/**
 * Animation resource ids (0x7F05 upper half), pinned to the same numbers in res/values/public.xml.
 */
public final class AnimationIds
{
    public static final int flip_point_from_middle = 2131034112;
    public static final int flip_point_to_middle = 2131034113;
}
