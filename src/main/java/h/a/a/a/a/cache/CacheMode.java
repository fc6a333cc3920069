package h.a.a.a.a.cache;

/**
 * Defines the caching mode that is used when looking up an entry.
 */
public enum CacheMode {
    /**
     * Cached data is intended to be used normally.
     */
    USE_CACHE,
    /**
     * Skip the lookup in the cache.
     */
    SKIP_CACHE_LOOKUP,
    /**
     * Indicates that cached data should be used never minding its expiration.
     */
    IGNORE_CACHE_EXPIRATION;
}
