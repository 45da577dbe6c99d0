package com.zenrivio.csp.internal.constants;

/**
 * Where a policy is looked up: the cache only, or the cache first and then the server and/or
 * the defaults.
 */
public enum PolicyLookup {
    cache,
    cacheThenDefault,
    cacheThenServer,
    cacheServerThenDefault
}
