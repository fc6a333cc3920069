package h.a.a.a.a.cache;

/**
 * Used to map data into arbitrary format.
 *
 * @param <T> the target mapping type
 */
public interface Mapper<T> {
    /**
     * Should execute the mapping to the type T
     *
     * @param value the cache entry modelling the original data
     * @return the new mapped type of the cache entry
     */
    T apply(CacheEntry value);
}
