package h.a.a.a.a.cache;

/**
 * Provides access to a possible cache entry.
 */
public interface CacheLookup {
    /**
     * Returns the cache entry.
     *
     * @return the cache entry
     */
    CacheEntry getEntry();

    /**
     * Returns the cache entry regarding the given caching mode.
     *
     * @param mode the caching mode to use for the lookup
     * @return the cache entry
     */
    CacheEntry getEntry(CacheMode mode);
}
