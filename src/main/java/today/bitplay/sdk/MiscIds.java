/*
 * Declares three int id constants; their values follow name order, not declaration order.
 */
package today.bitplay.sdk;

/**
 * Raw resource ids.
 *
 */
public final class MiscIds
{
    public static final int challenge = 2131099648;
    public static final int win = 2131099650;
    public static final int tw__cacerts = 2131099649;
}
