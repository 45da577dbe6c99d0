/*
 * Reads and writes rows of tb_networkinfo in the database that CspDbConfig maps that table to,
 * obtained from CspDbFactory. get loads every row into a map keyed by networkid. store upserts: it
 * first tries to refresh lastEnrollmentTime on the row whose id matches getNetworkID, and only
 * inserts a full row when that update changed nothing. Each call opens the database and closes it
 * in a finally block, and store calls are serialized by one static lock.
 */
package com.zenrivio.csp.internal.base.enrollment;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.zenrivio.csp.internal.base.database.CspDbConfig;
import com.zenrivio.csp.internal.base.database.CspDbFactory;
import com.zenrivio.csp.internal.base.database.DBCategory;
import com.zenrivio.csp.internal.base.database.ICspDatabase;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.utils.DeviceUtils;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * It provides DAO methods to manipulate network information
 *
 */
public class CspNetworkStore {
    private Context context;

    private static final String logTag = CspNetworkStore.class.getSimpleName();
    /**
     * Static and fair, so every CspNetworkStore instance in the process shares it and waiting
     * store calls proceed in arrival order. get does not take this lock.
     */
    private static final ReentrantLock storeLock = new ReentrantLock(true);

    public CspNetworkStore(Context ctx) {
        context = ctx;
    }

    /**
     * Gets the Network info
     */
    public HashMap<String, CspNetwork> get() {
        CspNetwork network;
        HashMap<String, CspNetwork> list = new HashMap<>();
        Cursor cursor = null;
        String selectQuery = "";
        ICspDatabase cspDB = getDB(CspDbConfig.getPrimaryDBForTable("tb_networkinfo"));
        try {
            // A failed open returns null, which callers must tell apart from an empty map. An
            // empty map means the table had no rows. The finally block still runs closeDB on this
            // path.
            if (!cspDB.openDB(this.context, true)) {
                return null;
            }

            selectQuery = "SELECT networkid,gatewaymac,routermac,ssid,type from tb_networkinfo";
            String[] selectionArgs = null;
            cursor = cspDB.getCursor(selectQuery, selectionArgs);

            // moveToFirst is false for an empty result, leaving the map empty. Columns are read by
            // position, so they must stay in the SELECT order. If two rows share a networkid, the
            // later row replaces the earlier one in the map. The timestamps are not selected, so
            // they stay null on the returned objects.
            if (cursor.moveToFirst()) {
                do {
                    String id = cursor.getString(0);
                    network = new CspNetwork();
                    network.setGatewayMac(cursor.getString(1));
                    network.setRouterMac(cursor.getString(2));
                    network.setSsid(cursor.getString(3));
                    // A null type column makes stringToNetworkType throw. The catch below then
                    // logs the error, and the method returns the rows read so far.
                    network.setType(CspNetwork.stringToNetworkType(cursor.getString(4)));

                    list.put(id, network);
                } while (cursor.moveToNext());
            }

        } catch (Exception ex) {
            Tracer.e(logTag, "Exception in get : " + ex.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            cspDB.closeDB();
        }

        return list;
    }


    public ContentValues getContentValues() {
        return new ContentValues();
    }
    public ICspDatabase getDB(DBCategory cspDBType){
        CspDbFactory dbFactory = CspDbFactory.getInstance();
        return dbFactory.getDB(cspDBType);
    }
    /**
     * Stores the network info to the database.
     *
     * @param network is the network whose id, gateway mac, router mac, ssid and type are stored
     * @return boolean store status
     */
    public boolean store(CspNetwork network) {
        long result = 0;
        ICspDatabase cspDB = getDB(CspDbConfig.getPrimaryDBForTable("tb_networkinfo"));
        boolean bRet = false;
        // The lock is taken outside the try so the finally block only unlocks a lock that was
        // actually acquired. The finally block also runs when the open fails and the method
        // returns false.
        storeLock.lock();
        try {
            if (!cspDB.openDB(this.context, true)) {
                return false;
            }

            ContentValues values = getContentValues();
            // Only the timestamp is in the values for the update, so an existing row keeps its
            // other columns. The same object is then extended for the insert, so a new row gets
            // the timestamp plus the identity columns.
            values.put("lastEnrollmentTime", String.valueOf(DeviceUtils.getCurrentTime()));

            String networkId = network.getNetworkID();
            String whereClause = "networkid = ?";
            String[] whereArgs = {networkId};
            // updating row

            result = cspDB.updateRecord("tb_networkinfo", values, whereClause, whereArgs);

            // A result of zero or less means no row had this id, so a new row is inserted. The
            // method returns true only when the update or the insert returned a positive result.
            // An exception is logged and leaves the result false.
            if (0 >= result) {
                values.put("networkid", networkId);
                values.put("gatewaymac", network.getGatewayMac());
                values.put("routermac", network.getRouterMac());
                values.put("ssid", network.getSsid());
                values.put("type", network.getType().getStringValue());
                result = cspDB.insertRecord("tb_networkinfo", values);
            }
            // With all the pieces of row successfully updated
            if(result > 0) {
                bRet = true;
            }
        } catch (Exception ex) {
            Tracer.e(logTag, "Exception in Store : " + ex.getMessage());
        } finally {

            cspDB.closeDB();
            storeLock.unlock();
        }
        return bRet;
    }
}
