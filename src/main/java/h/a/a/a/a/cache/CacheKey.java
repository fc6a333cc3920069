package h.a.a.a.a.cache;

/**
 * The key that identifies a cache entry. Only a type here: CacheEntry holds it and nothing reads it.
 */
public interface CacheKey {
}
