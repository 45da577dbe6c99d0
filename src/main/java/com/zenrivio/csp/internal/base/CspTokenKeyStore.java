/*
 * Keeps the per-app key material (app key, shared key, vendor id, hash iteration count, padding
 * length, security type and version) in one row of the "tb_keystore" table keyed by app id.
 * getTokenKeyStore hands out one cached instance per app id; the private constructor fills the
 * instance from the database, and only instances whose load succeeds are cached. store writes
 * another instance's values back, updating the row for its app id and inserting one when no row
 * was updated.
 */
package com.zenrivio.csp.internal.base;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.zenrivio.csp.internal.base.database.CspDbConfig;
import com.zenrivio.csp.internal.base.database.CspDbFactory;
import com.zenrivio.csp.internal.base.database.DBCategory;
import com.zenrivio.csp.internal.base.database.ICspDatabase;
import com.zenrivio.csp.internal.base.logging.Tracer;

import java.util.HashMap;

public class CspTokenKeyStore {

    private static final String TAG = CspTokenKeyStore.class.getSimpleName();
    /**
     * Name of the table both store and loadFromDb use; it also picks the primary database through
     * CspDbConfig.
     */
    private final String tableName = "tb_keystore";
    private String appId;
    private String appKey;
    private String sharedKey;
    private String vendorId;
    /**
     * Defaults kept when the matching database column is null or empty.
     */
    private int secureHashIterationCount = 1000;
    private int securePaddingLength = 6;
    private String securityType;
    private String securityVersion;
    /**
     * Cache shared by all callers, holding only stores whose load succeeded. A failed app id is
     * not cached, so the next call tries the database again.
     */
    private static HashMap<String, CspTokenKeyStore> instances = new HashMap<>();
    /**
     * Static and overwritten by every constructor call, so it only holds the result of the most
     * recent load; getTokenKeyStore reads it right after constructing.
     */
    private static boolean initialized = false;
    private CspTokenKeyStore(Context con,String appId) {
        // Any failure here is not thrown; it is only reported through the static flag.
        initialized = loadFromDb(con,appId);
    }
    public static CspTokenKeyStore getTokenKeyStore(Context con, String appId) {
        CspTokenKeyStore store =  null;
        if (instances.containsKey(appId)) {
            store = instances.get(appId);
        }
        else {
            // A store whose load fails is dropped and null is returned, so callers must check for
            // null before use.
            store = new CspTokenKeyStore(con,appId);
            if (initialized)
                instances.put(appId, store);
            else
                store = null;
        }
        return store;
    }
    /**
     * @return the appId
     */
    public String getAppId() {
        // Getters turn null into "", so store never writes nulls for these columns.
        return (appId == null) ? "" : appId;
    }
    /**
     * @return the appKey
     */
    public String getAppKey() {
        return (appKey == null) ? "" : appKey;
    }
    /**
     * @return the secureHashIterationCount
     */
    public int getSecureHashIterationCount() {
        return secureHashIterationCount;
    }
    /**
     * @return the securePaddingLength
     */
    public int getSecurePaddingLength() {
        return securePaddingLength;
    }
    /**
     * @return the securityType
     */
    public String getSecurityType() {
        return (securityType== null) ? "" : securityType;
    }
    /**
     * @return the securityVersion
     */
    public String getSecurityVersion() {
        return (securityVersion== null) ? "" : securityVersion;
    }
    /**
     * @return the sharedKey
     */
    public String getSharedKey() {
        return (sharedKey == null) ? "" : sharedKey;
    }
    /**
     * @return the vendorId
     */
    public String getVendorId() {
        return (vendorId== null) ? "" : vendorId;

    }
    /**
     * @param appId
     *            the appId to set
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }
    /**
     * @param appKey
     *            the appKey to set
     */
    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
    /**
     * @param secureHashIterationCount
     *            the secureHashIterationCount to set
     */
    public void setSecureHashIterationCount(int secureHashIterationCount) {
        this.secureHashIterationCount = secureHashIterationCount;
    }
    /**
     * @param securePaddingLength
     *            the securePaddingLength to set
     */
    public void setSecurePaddingLength(int securePaddingLength) {
        this.securePaddingLength = securePaddingLength;
    }
    /**
     * @param securityType
     *            the securityType to set
     */
    public void setSecurityType(String securityType) {
        this.securityType = securityType;
    }
    /**
     * @param securityVersion
     *            the securityVersion to set
     */
    public void setSecurityVersion(String securityVersion) {
        this.securityVersion = securityVersion;
    }
    /**
     * @param sharedKey
     *            the sharedKey to set
     */
    public void setSharedKey(String sharedKey) {
        this.sharedKey = sharedKey;
    }
    /**
     * @param vendorId
     *            the vendorId to set
     */
    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }
    /**
     * Persists dataToStore's values, not this instance's, under dataToStore's app id. Returns
     * false when the database will not open, when both the update and the insert give a result of
     * zero or less, or on any exception.
     */
    public boolean store(Context ctx, CspTokenKeyStore dataToStore) {
        ICspDatabase keyStoreDB = getDB(CspDbConfig.getPrimaryDBForTable(tableName));
        try {

            if (!keyStoreDB.openDB(ctx, true)) {
                return false;
            }

            ContentValues newRow = getContentValues();

            newRow.put("app_id", dataToStore.getAppId());
            newRow.put("app_key", dataToStore.getAppKey());
            newRow.put("shared_key", dataToStore.getSharedKey());
            newRow.put("vendor_id", dataToStore.getVendorId());
            // Numbers are saved as strings; loadFromDb parses them back with Integer.valueOf.
            newRow.put("hash_iterations", String.valueOf(dataToStore.getSecureHashIterationCount()));
            newRow.put("secure_padding_length", String.valueOf(dataToStore.getSecurePaddingLength()));
            newRow.put("security_type", dataToStore.getSecurityType());
            newRow.put("security_version", dataToStore.getSecurityVersion());

            // Tries an update first so an existing row for the app id is overwritten in place; a
            // result of zero or less falls through to an insert.
            long result = keyStoreDB.updateRecord(tableName, newRow, "app_id = ?",
                    new String[] { dataToStore.getAppId() });
            if (result <= 0) {
                result = keyStoreDB.insertRecord(tableName, newRow);
            }

            if (result <= 0) {
                return false;
            }
            return true;

        } catch (Exception err) {
            Tracer.e(TAG, "Exception in Store : " + err.getMessage());
            return false;
        } finally {
            // Runs on every path, including the early returns inside the try.
            keyStoreDB.closeDB();
        }
    }
    private boolean loadFromDb(Context ctx,String appId) {
        boolean isDataLoaded = true;
        ICspDatabase keyStoreDB = getDB(CspDbConfig.getPrimaryDBForTable(tableName));
        Cursor cursor = null;
        try {

            // If the database cannot be opened, the load fails and the instance is not cached.
            if (!keyStoreDB.openDB(ctx, true)) {
                return false;
            }

            // Column values are then read by position 1 to 7 as app key, shared key, vendor id,
            // iterations, padding, type and version, so this depends on the table's column order.
            String query = "SELECT * from " + tableName + " WHERE app_id=?";
            cursor = keyStoreDB.getCursor(query, new String[] { appId });

            // When no row matches, nothing is assigned and the method still returns true with the
            // fields at their defaults.
            if (cursor.moveToFirst()) {
                String temp;
                this.appId = appId;
                temp = cursor.getString(1);
                appKey = temp;
                // An empty app key, shared key or vendor id fails the load; the finally block
                // still closes the cursor and database.
                if (appKey == null || appKey.isEmpty()) {
                    return false;
                }
                temp = cursor.getString(2);
                sharedKey = temp;
                if (sharedKey == null || sharedKey.isEmpty()) {
                    return false;
                }
                temp = cursor.getString(3);
                vendorId = temp;
                if (vendorId == null || vendorId.isEmpty()) {
                    return false;
                }
                temp = cursor.getString(4);
                if (temp != null && !temp.isEmpty()) {
                    // A non-numeric value throws NumberFormatException, which the catch below
                    // turns into a failed load.
                    int iterations = Integer.valueOf(temp);
                    secureHashIterationCount = iterations;
                }
                temp = cursor.getString(5);
                if (temp != null && !temp.isEmpty()) {
                    int paddingLength = Integer.valueOf(temp);
                    securePaddingLength = paddingLength;
                }
                temp = cursor.getString(6);
                // Missing type and version become "" rather than failing the load.
                if (temp == null || temp.isEmpty()) {
                    securityType = "";
                }
                else {
                    securityType = temp;
                }
                temp = cursor.getString(7);
                if (temp == null || temp.isEmpty()) {
                    securityVersion = "";
                }
                else {
                    securityVersion = temp;
                }
            }

        } catch (Exception err) {
            Tracer.e(TAG, "Exception in getDbValue : " + err.getMessage());
            isDataLoaded = false;
        }
        finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            keyStoreDB.closeDB();
        }
        return isDataLoaded;
    }
    /**
     * Resolves the database for a category from the factory singleton; store and loadFromDb both
     * pass the primary category for this table.
     */
    public  ICspDatabase getDB(DBCategory category) {
        return CspDbFactory.getInstance().getDB(category);
    }
    public ContentValues getContentValues() {
        return new ContentValues();
    }
}
