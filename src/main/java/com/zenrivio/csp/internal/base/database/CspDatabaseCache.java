/*
 * Process-wide cache of database row objects, each keyed by its table and row id joined with a
 * pipe. A concurrent map backs it, so getDbRow, setDbRow and removeRowFromCache can be called from
 * several threads.
 */
package com.zenrivio.csp.internal.base.database;

import java.util.concurrent.ConcurrentHashMap;

public class CspDatabaseCache {
    private static volatile CspDatabaseCache instance = null;
    private ConcurrentHashMap<String,ICspDatabaseCacheItem> rows = new ConcurrentHashMap<String,ICspDatabaseCacheItem>();
    
    /**
     * Table users and row 7 give key users|7. Pairs can share a key when a part holds a pipe, e.g.
     * (a|b, c) and (a, b|c).
     */
    private String buildKey(String table, String row) {
        return table + "|" + row;
    }
    
    public static CspDatabaseCache getInstance() {
        if (instance == null) {
            synchronized (CspDatabaseCache.class) {
                if (instance == null)
                    instance = new CspDatabaseCache();
            }
        }
        return instance;
    }
    
    /**
     * Drops all cached rows by replacing the map with a new, empty one.
     */
    public void clearTempCacheMap() {
        rows = new ConcurrentHashMap<String,ICspDatabaseCacheItem>();
    }
    
    public ICspDatabaseCacheItem getDbRow(String table, String row) {
        return rows.get(buildKey(table, row));
    }
    
    private CspDatabaseCache() {
    }
    
    public void removeRowFromCache(String table, String row) {
        rows.remove(buildKey(table,row));
    }
    
    public void setDbRow(String table, String row, ICspDatabaseCacheItem item) {
        rows.put(buildKey(table,row), item);
    }
}
