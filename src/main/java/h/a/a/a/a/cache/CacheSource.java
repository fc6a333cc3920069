package h.a.a.a.a.cache;

/**
 * Where a cache entry came from. Only a type here: CacheEntry holds it and nothing reads it.
 */
public interface CacheSource {
}
