/*
 * Persists service-discovery records keyed by app id in the tb_servicediscovery table and serves
 * them back through an in-memory row cache. store and expireSDTTL both write through
 * storeToCoreDatabase, which updates or inserts the row in each database configured for the table.
 * On success they drop the cached row, so the next get rereads it. get checks the cache first,
 * falls back to the primary database, caches what it read, and rebuilds a CspServiceDiscovery from
 * the four stored columns.
 */
package com.zenrivio.csp.internal.base.servicediscovery;

import android.content.ContentValues;
import android.content.Context;

import com.zenrivio.csp.internal.base.database.CspDatabaseCache;
import com.zenrivio.csp.internal.base.database.CspDbConfig;
import com.zenrivio.csp.internal.base.database.CspDbFactory;
import com.zenrivio.csp.internal.base.database.DBCategory;
import com.zenrivio.csp.internal.base.database.ICspDatabase;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.utils.StringUtils;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class CspServiceDiscoveryStore {

    private Context context;
    private CspDatabaseCache databaseCache;
    private static final String logTag = CspServiceDiscoveryStore.class.getSimpleName();
    /**
     * Static, so one lock serialises writes from every instance; fair mode hands it to waiting
     * threads in arrival order.
     */
    private static final ReentrantLock storeLock = new ReentrantLock(true);

    public CspServiceDiscoveryStore(Context context) {
        this.context = context;
        this.databaseCache = getCspDatabaseCache();
    }

    /**
     * Returns true if at least one configured database accepted the write; a database that fails
     * to open or throws is skipped and only logged.
     */
    private boolean storeToCoreDatabase(String appId, ContentValues schemaTags) {
        boolean result = false;

        DBCategory[] category = CspDbConfig.getDbForTable("tb_servicediscovery").toArray(new DBCategory[0]);

        for (DBCategory dBCategory : category) {
            ICspDatabase database = getDB(dBCategory);
            storeLock.lock();
            try {
                // Check if DB is open and accessible
                if (!database.openDB(context, true)) {
                    // continue still runs the finally below, so closeDB is called and the lock
                    // released before the next database.
                    continue;
                }

                long rowId = database.updateRecord("tb_servicediscovery", schemaTags, "appid= ?", new String[]{appId});
                // A result of zero or less means no row matched, so the row is inserted with appid
                // added; that appid then stays in schemaTags for the remaining databases' updates.
                if (rowId <= 0) {
                    schemaTags.put("appid", appId);
                    rowId = database.insertRecord("tb_servicediscovery", schemaTags);
                }
                if (rowId > 0) {
                    result = true;
                }
            } catch (Exception e) {
                Tracer.e(logTag, "Exception in storeToCoreDatabase : " + e.getMessage());
            } finally {
                // The nested finally releases the lock even if closeDB throws.
                try {
                    database.closeDB();
                } finally {
                    storeLock.unlock();
                }
            }
        }
        return result;
    }

    /**
     * Marks the record stale by writing ttl 0; if no row exists, the insert creates one holding
     * only appid and ttl.
     */
    public boolean expireSDTTL(String appId) {
        ContentValues schemaTags = getContentValues();
        schemaTags.put("ttl", 0);
        if (storeToCoreDatabase(appId, schemaTags)) {
            databaseCache.removeRowFromCache("tb_servicediscovery", appId);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns null when the database cannot be opened, no four-column row is found, the read
     * throws, or the stored JSON fails to load.
     */
    public CspServiceDiscovery get(String appId) {
        boolean isFetchedFromDB = false;

        ICspDatabase database = getDB(CspDbConfig.getPrimaryDBForTable("tb_servicediscovery"));
        CspDatabaseCache cache = getCspDatabaseCache();

        CspServiceDiscoveryCacheItem serviceDiscoveryCache = (CspServiceDiscoveryCacheItem) cache.getDbRow("tb_servicediscovery", appId);

        if (serviceDiscoveryCache == null) {
            String getQuery = "SELECT sdjson, ttl, routing_params,etag FROM tb_servicediscovery WHERE appid=?";

            try {
                if (!database.openDB(context, true)) {
                    Tracer.e(logTag, "Unable to open database");
                    return null;
                }

                ArrayList<String> fetchedData = database.getRowData(getQuery, new String[]{appId});

                // The item's data is read by position below, so only a row with exactly the four
                // selected columns is accepted.
                if (fetchedData != null && fetchedData.size() == 4) {
                    serviceDiscoveryCache = new CspServiceDiscoveryCacheItem(fetchedData);
                    isFetchedFromDB = true;
                }
            } catch (Exception e) {
                Tracer.e(logTag, "Exception in get : " + e.getMessage());
            } finally {
                database.closeDB();
            }
        }

        if (serviceDiscoveryCache != null) {
            // Only rows just read from the database are cached, and this happens before
            // loadFromJson, so a row whose JSON fails to load stays cached.
            if (isFetchedFromDB) {
                databaseCache.setDbRow("tb_servicediscovery", appId, serviceDiscoveryCache);
            }

            // Indices follow the column order of the SELECT: sdjson, ttl, routing_params, etag.
            ArrayList<String> fetchedData = serviceDiscoveryCache.getData();
            String sdJson = fetchedData.get(0);
            String ttl = fetchedData.get(1);
            String routingParams = fetchedData.get(2);
            String eTag = fetchedData.get(3);

            CspServiceDiscovery serviceDiscovery = getCspServiceDiscovery();

            if (!serviceDiscovery.loadFromJson(sdJson)) {
                return null;
            }

            serviceDiscovery.setTtl(ttl);
            serviceDiscovery.setRoutingParams(StringUtils.jsonStringToMap(routingParams));
            serviceDiscovery.seteTag(eTag);

            return serviceDiscovery;
        }

        return null;
    }

    /**
     * This and the three factory methods below are public and overridable, so a subclass can
     * supply its own ContentValues, cache, discovery object or database.
     */
    public ContentValues getContentValues() {
        return new ContentValues();
    }

    public CspDatabaseCache getCspDatabaseCache() {
        return CspDatabaseCache.getInstance();
    }

    public CspServiceDiscovery getCspServiceDiscovery() {
        return new CspServiceDiscovery();
    }

    public ICspDatabase getDB(DBCategory primaryDBForTable) {
        CspDbFactory factory = CspDbFactory.getInstance();
        return factory.getDB(primaryDBForTable);
    }

    public boolean store(String appId, String sdJson, String ttl, String routingParams, String eTag) {
        ContentValues tags = getContentValues();
        tags.put("sdjson", sdJson);
        tags.put("ttl", ttl);
        tags.put("routing_params", routingParams);
        tags.put("etag", eTag);
        if (storeToCoreDatabase(appId, tags)) {
            databaseCache.removeRowFromCache("tb_servicediscovery", appId);
            return true;
        } else {
            return false;
        }
    }
}
