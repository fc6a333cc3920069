package h.a.a.a.a.cache;

/**
 * The metadata of a cache entry. Only a type here: CacheEntry holds it and nothing reads it.
 */
public interface EntryMetadata {
}
