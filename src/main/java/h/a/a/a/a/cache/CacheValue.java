package h.a.a.a.a.cache;

/**
 * The value held by a cache entry. Only a type here: CacheEntry holds it and nothing reads it.
 */
public interface CacheValue {
}
