package h.a.a.a.a.cache;

/**
 * Immutable record of one cache entry. Every field is final and set only here, so changing an
 * entry means building a new one.
 */
public class CacheEntry {

    /**
     * The time of when this entry expires.
     */
    public final long expiresAt;
    /**
     * The value of this entry.
     */
    public final CacheValue value;
    /**
     * The entry's metadata.
     */
    public final EntryMetadata metadata;
    /**
     * The source of this entry.
     */
    public final CacheSource source;
    /**
     * The priority of this entry.
     */
    public final CachePriority priority;
    /**
     * The key used to identify this entry.
     */
    public final CacheKey key;
    /**
     * The cache limit of this entry.
     */
    public final CacheLimit limit;
    /**
     * The version of this entry.
     */
    public final int version;
    /**
     * The size of this entry.
     */
    public final int size;

    /**
     * A representation of one cache entry
     *
     * @param expiresAt the time of when this entry expires
     * @param value     the value of this entry
     * @param metadata  the entry's metadata
     * @param source    the source of this entry
     * @param priority  the priority of this entry
     * @param key       the key used to identify this entry
     * @param limit     the cache limit of this entry
     * @param version   the version of this entry
     * @param size      the size of this entry
     */
    public CacheEntry(long expiresAt, CacheValue value, EntryMetadata metadata, CacheSource source, CachePriority priority,
        CacheKey key, CacheLimit limit, int version, int size) {
        this.expiresAt = expiresAt;
        this.value = value;
        this.metadata = metadata;
        this.source = source;
        this.priority = priority;
        this.key = key;
        this.limit = limit;
        this.version = version;
        this.size = size;
    }

    /**
     * Whether this entry has already expired.
     *
     * @param currentTime the current time
     * @return whether this entry already expired
     */
    public boolean isExpired(long currentTime) {
        // The comparison is strict, so an entry is still live at exactly expiresAt. Example:
        // expiresAt 1000 is not expired at 1000 but is at 1001. Both values must use the same
        // clock and unit.
        return expiresAt < currentTime;
    }
}
