/*
 * Holds a shared default cache key constant whose value is null.
 */
package h.a.a.a.a.cache;

public class CacheConstants {
    public static final String DEFAULT_KEY = null;
}
