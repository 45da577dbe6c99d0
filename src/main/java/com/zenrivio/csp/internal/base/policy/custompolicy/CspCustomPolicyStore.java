/*
 * Persists custom policy rows in the tb_custompolicy table, one per app id and category, and reads
 * them back. Writes go through storePolicy or storeParams. Each tries an update keyed on appId and
 * category and falls back to an insert, and repeats this for every database that CspDbConfig lists
 * for the table, under one static lock shared by all instances. Reads (get, getApps, getParams)
 * use only the table's primary database, which they open and close on each call. setParams saves a
 * request's JSON params together with either the given config or, when the request asks to keep
 * the old policy, the stored one.
 */
package com.zenrivio.csp.internal.base.policy.custompolicy;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import androidx.core.util.Pair;

import com.zenrivio.csp.internal.base.database.CspDbConfig;
import com.zenrivio.csp.internal.base.database.CspDbFactory;
import com.zenrivio.csp.internal.base.database.DBCategory;
import com.zenrivio.csp.internal.base.database.ICspDatabase;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.utils.DeviceUtils;
import com.zenrivio.csp.internal.base.utils.StringUtils;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class CspCustomPolicyStore
{
    private Context context;

    private static final String logTag = "CspCustomPolicyStore";
    private static final String TABLE_NAME = "tb_custompolicy";
    /**
     * Static, so writes from every store instance are serialized; the fair flag hands the lock to
     * waiting threads in arrival order.
     */
    private static final ReentrantLock storeLock = new ReentrantLock(true);

    public CspCustomPolicyStore(Context context) {
        this.context = context;
    }

    /**
     * Returns true if at least one listed database accepted the write; a database that fails to
     * open or throws is logged and skipped, and the loop goes on to the next. appId is added to
     * the values only before an insert, because the values built by setParams do not carry it.
     */
    private boolean storeParams (String appId, String category, ContentValues contentValues) {
        boolean retVal = false;
        for (DBCategory dbCategory : CspDbConfig.getDbForTable(TABLE_NAME)) {
            long recordId = -1;
            ICspDatabase db = getDB(dbCategory);
            // The lock is taken before openDB and released in finally, so the continue on a failed
            // open still closes the database and unlocks before the next iteration.
            storeLock.lock();
            try {
                if (db.openDB(context, true)) {
                    recordId = db.updateRecord(TABLE_NAME, contentValues,
                            "appId = ? AND category = ?", new String[]{appId, category});
                    // A result of zero or less is taken to mean no row matched the appId and
                    // category, so the row is inserted instead.
                    if (recordId <= 0) {
                        contentValues.put("appId", appId);
                        recordId = db.insertRecord(TABLE_NAME, contentValues);
                    }
                } else {
                    Tracer.e(logTag, "Failed to open core database while storing policy");
                    continue;
                }

                if (recordId > 0) {
                    retVal = true;
                }
            } catch (Exception e) {
                Tracer.e(logTag, "Exception in storeParamsInCoreDb : " + e.getMessage());
            } finally {
                db.closeDB();
                storeLock.unlock();
            }
        }
        return retVal;
    }

    /**
     * Same update-then-insert pass over every listed database as storeParams, with the same
     * true-if-any-succeeded result, but the values from store already hold appId.
     */
    private boolean storePolicy (String appId, String category, ContentValues contentValues) {
        boolean retVal = false;
        for (DBCategory dbCategory : CspDbConfig.getDbForTable(TABLE_NAME)) {
            long recordId = -1;
            ICspDatabase db = getDB(dbCategory);
            storeLock.lock();
            try {
                if (db.openDB(context, true)) {
                    recordId = db.updateRecord(TABLE_NAME, contentValues,
                            "appId = ? AND category = ?", new String[]{appId, category});
                    if (recordId <= 0) {
                        recordId = db.insertRecord(TABLE_NAME, contentValues);
                    }
                } else {
                    Tracer.e(logTag, "Failed to open database while storing policy");
                    continue;
                }

                if (recordId > 0) {
                    retVal = true;
                }
            } catch (Exception e) {
                Tracer.e(logTag, "Exception in storeToCoreDatabase : " + e.getMessage());
            } finally {
                db.closeDB();
                storeLock.unlock();
            }
        }
        return retVal;
    }

    /**
     * ttl is stored as the given string; get later parses it with Long.valueOf and compares it
     * with DeviceUtils.getCurrentTime, so it must be a numeric absolute time in the same units.
     * Null etag and additionalInfo are stored as empty strings.
     */
    public boolean store(String appId, String category, String policy,
                         String ttl, String etag, String additionalInfo) {
        ContentValues values = new ContentValues();
        values.put("appId", appId);
        values.put("category", category);
        values.put("config", policy);
        values.put("ttl", ttl);
        values.put("etag", etag == null ? "" : etag);
        values.put("respAdditionalInfo", additionalInfo == null ? "" : additionalInfo);

        return storePolicy (appId, category, values);
    }

    /**
     * Retrieves policy from appid
     *
     * @param appId appid to look for in database
     * @return the policy related to appid or null if not available
     */

    public CspCustomPolicy get(String appId, String category) {
        // Reads only the primary database, even though writes go to every database listed for the
        // table.
        ICspDatabase cspDB = getDB(CspDbConfig.getPrimaryDBForTable(TABLE_NAME));
        Cursor cursor = null;
        CspCustomPolicy policy = null;

        try {
            if (!cspDB.openDB(context, true)) {
                Tracer.e(logTag, "Failed to open database while getting custom policy");
                return null;
            }

            cursor = cspDB
                    .getCursor(
                            "SELECT config, ttl, etag, respAdditionalInfo FROM tb_custompolicy WHERE appid = ? AND category = ?",
                            new String[] { appId, category });

            if (cursor != null && cursor.moveToFirst()) {
                policy = new CspCustomPolicy();

                String str = cursor.getString(0);
                Tracer.i(logTag,
                        String.format("For appid=%s and category=%s custom policy", appId, category));
                policy.setPolicy(str);

                String ttlStr = cursor.getString(1);
                long tm = DeviceUtils.getCurrentTime();
                // A null or non-numeric ttl throws here, after the config is set but before etag
                // and additional info, so those stay unset in what the method returns.
                long ttl = Long.valueOf(ttlStr);

                // Expiry is inclusive: with a stored ttl of 1000 and a current time of 1000 the
                // policy is marked stale. A stale policy is still returned, so callers must check
                // the flag.
                if (tm >= ttl) {
                    Tracer.e(logTag, String.format("Custom Policy for app %s has expired", appId));
                    policy.setStale(true);
                }
                policy.seteTag(cursor.getString(2));
                policy.setAdditionalInfo(cursor.getString(3));
                return policy;
            }
        } catch (Exception e) {
            Tracer.e(logTag, "Exception in get : " + e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            cspDB.closeDB();
        }
        // a policy partly read before a failure is still returned
        return policy;
    }

    /**
     * Returns one (appId, category) pair per row in cursor order; the list is empty if the
     * database cannot be opened, and holds the pairs read so far if reading throws.
     */
    public ArrayList<Pair<String, String>> getApps() {
        ICspDatabase cspDB = getDB(CspDbConfig.getPrimaryDBForTable(TABLE_NAME));
        ArrayList<Pair<String, String>> appIdList = new ArrayList<>();

        Cursor cursor = null;

        try {
            if (!cspDB.openDB(context, true)) {
                Tracer.e(logTag, "Failed to open database while storing policy");
                return appIdList;
            }

            cursor = cspDB.getCursor("SELECT appid,category FROM tb_custompolicy", null);

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String strAppId = cursor.getString(0);
                    String category = cursor.getString(1);
                    Tracer.i(logTag, "Adding appId" + strAppId);
                    appIdList.add(Pair.create(strAppId, category));

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Tracer.e(logTag, "Exception in Store : " + e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            cspDB.closeDB();
        }
        return appIdList;
    }

    public ICspDatabase getDB(DBCategory dbCategory) {
        return CspDbFactory.getInstance().getDB(dbCategory);
    }

    public CspCustomPolicyRequest getNewCspCustomPolicyRequest() {
        return new CspCustomPolicyRequest();
    }

    /**
     * Returns the request only when a row matches and loadJSON accepts its stored params; no
     * matching row, a failed open or a rejected parse gives null.
     */
    public CspCustomPolicyRequest getParams(String appId, String category) {

        ICspDatabase cspDB = getDB(CspDbConfig.getPrimaryDBForTable(TABLE_NAME));

        Cursor cursor = null;
        CspCustomPolicyRequest tempRequest = null;

        try {
            if (!cspDB.openDB(context, true)) {
                Tracer.e(logTag, "Failed to open database while getParams");
                return null;
            }
            cursor = cspDB.getCursor("SELECT params FROM tb_custompolicy WHERE appid = ? AND category = ?", new String[] { appId, category });

            if (cursor.moveToFirst()) {
                String reqParams = cursor.getString(0); // 'params'

                tempRequest = getNewCspCustomPolicyRequest();
                if (tempRequest.loadJSON(reqParams)) {
                    return tempRequest;
                }
            }
            return null;
        } catch (Exception e) {
            Tracer.e(logTag, "Exception in getParams : " + e.getMessage());
            // a request created before the failure is still returned
            return tempRequest;
        } finally {
            if (cursor != null && !cursor.isClosed()) cursor.close();
            cspDB.closeDB();
        }
    }

    /**
     * Returns false for a null request; otherwise returns whether storeParams wrote the row to at
     * least one database.
     */
    public boolean setParams(String appId, CspCustomPolicyRequest request, String existingConfig) {

        boolean retVal;
        String category = "";
        String config = existingConfig;
        String tagAdditions = "";
        if (request == null) {
            Tracer.e(logTag, "Invalid policyRequest");
            return false;
        }
        else if (request.getPolicyRequest() != null &&
                request.getPolicyRequest().isKeepOldPolicy()) {
            Tracer.i(logTag, "Keep Existing Custom Policy is true");
            category = request.getCategory();
            // The stored policy is looked up under the request's own category, the same key the
            // row is written under below.
            CspCustomPolicy policyObj = get(appId, category);
            if (policyObj != null && StringUtils.isValidString(policyObj.getPolicy())) {
                Tracer.i(logTag, "already policy exists for appid:" + appId);
                config = policyObj.getPolicy();
                tagAdditions = policyObj.getAdditionalInfo();
            }
        }

        ContentValues values = new ContentValues();
        values.put("category", request.getCategory() );
        values.put("params", request.toJSON());
        // Holds existingConfig unless the keep-old flag is set and a stored policy passes
        // StringUtils.isValidString; then the stored config and its additional info are carried
        // over.
        values.put("config", config);
        // The etag is always reset, even when the old config is kept.
        values.put("etag", "");
        values.put("respAdditionalInfo", tagAdditions);
        // ttl is set to the current time, so a later get whose current time is at or past this
        // value marks the policy stale.
        values.put("ttl", String.valueOf(DeviceUtils.getCurrentTime()));
        retVal = storeParams(appId, request.getCategory(), values);

        return retVal;
    }
}
