package h.a.a.a.a.cache;

import lib.sdk.core.base.services.common.CacheRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A class used to parse a cache entry from a json object.
 */
public interface EntryParser {
    /**
     * Read the json object and return a cache entry from it.
     *
     * @param request the caching source request
     * @param json    the json object of a cache entry
     * @return the parsed cache entry
     * @throws JSONException if the json is unable to be decoded correctly.
     */
    CacheEntry parse(CacheRequest request, JSONObject json) throws JSONException;
}
