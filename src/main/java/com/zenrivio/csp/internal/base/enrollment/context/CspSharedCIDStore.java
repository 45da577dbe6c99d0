/*
 * Stores and reads client ids shared between packages in the tb_sharedcid table, one row per
 * package holding the id, a nonce and the time of the last write. setSharedCid updates or inserts
 * a package's row under a static fair lock shared by every instance, while getSharedIds reads all
 * rows without that lock, keeps those written within the past week and returns their ids newest
 * first. Both open the database that CspDbConfig picks for the table and close it when done.
 */
package com.zenrivio.csp.internal.base.enrollment.context;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.zenrivio.csp.internal.base.database.CspDbConfig;
import com.zenrivio.csp.internal.base.database.CspDbFactory;
import com.zenrivio.csp.internal.base.database.DBCategory;
import com.zenrivio.csp.internal.base.database.ICspDatabase;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public class CspSharedCIDStore {

    private static final String logTag = CspSharedCIDStore.class.getSimpleName();
    private Context context;
    private static final ReentrantLock dbLock = new ReentrantLock(true);

    /**
     * Keeps the context used to open the shared CID database.
     */
    public CspSharedCIDStore(Context pContext) {
        this.context = pContext;
    }


    /*
     * returns the DB object.
     */
    public ICspDatabase getDB(DBCategory primaryDB) {
        return CspDbFactory.getInstance().getDB(primaryDB);
    }

    /*
     * return the ContentValues obj.
     */
    public ContentValues getContentValues() {
        return new ContentValues();
    }


    /**
     * Gets all shared client ids updated within the last week, sorted by latest entries first.
     * Returns null if the database could not be opened.
     */
    public ArrayList<String> getSharedIds() {
        ArrayList<String> sharedIds = new ArrayList<>();
        ICspDatabase database = this.getDB(CspDbConfig.getPrimaryDBForTable("tb_sharedcid"));
        Cursor cursor = null;

        try {
            if (database.openDB(this.context, true)) {
                String stmt = "select cid, lastupdated, packagename, value from tb_sharedcid";

                cursor = database.getCursor(stmt, null);
                if (cursor.moveToFirst()) {

                    // Keyed by cid, so when two packages hold the same id the row read last
                    // decides its timestamp and the id appears only once.
                    Map<String, Long> unsortMap = new HashMap<String, Long>();

                    do {
                        String sharedCID = cursor.getString(0);
                        try {
                            Long timeStamp = Long.valueOf(cursor.getString(1));
                            // 604800 is seven days in seconds; setSharedCid stamps rows with the
                            // same DeviceUtils.getCurrentTime, so a row stamped 100 is kept while
                            // the clock reads below 604900.
                            long weekInSeconds = 7 * 24 * 60 * 60;
                            if (timeStamp + weekInSeconds > DeviceUtils.getCurrentTime()) {
                                unsortMap.put(sharedCID, timeStamp);
                            }
                        } catch (NumberFormatException ne) {
                            Tracer.e(logTag, "NumberFormatException in get : " + ne.getMessage());
                        }

                    } while (cursor.moveToNext());

                    Set<Map.Entry<String, Long>> mapEntries = unsortMap.entrySet();
                    List<Map.Entry<String, Long>> aList = new ArrayList<Map.Entry<String, Long>>(mapEntries);

                    Collections.sort(aList, new Comparator<Map.Entry<String, Long>>() {
                        @Override
                        public int compare(Map.Entry<String, Long> ele1,
                                           Map.Entry<String, Long> ele2) {
                            // Arguments are reversed to sort by descending timestamp: ids stamped
                            // 200 and 100 come out with the 200 one first.
                            return ele2.getValue().compareTo(ele1.getValue());
                        }
                    });

                    for (Map.Entry<String, Long> item : aList) {
                        sharedIds.add(item.getKey());
                    }
                }
            } else {
                // Null signals that the database could not be opened, unlike the empty list for an
                // empty table or no recent rows; the finally block still calls closeDB.
                return null;
            }
        } catch (Exception te) {
            Tracer.e(logTag, "Exception in get : " + te.getMessage());
        } finally //NOPMD
        {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            database.closeDB();
        }
        return sharedIds;
    }


    /**
     * save cid in local db, updating the row of the package or inserting a new one
     */
    public boolean setSharedCid(String clientId, String packageName, String nonce) {
        ICspDatabase database = this.getDB(CspDbConfig.getPrimaryDBForTable("tb_sharedcid"));
        dbLock.lock();

        try {
            if (database.openDB(this.context, true)) {

                long updateRecords;
                ContentValues cv = this.getContentValues();
                cv.put("value", nonce);
                cv.put("cid", clientId);

                cv.put("lastupdated", String.valueOf(DeviceUtils.getCurrentTime()));
                // The row is matched by package name; only when no row changes is packagename
                // added and a new row inserted, giving one row per package as long as writes go
                // through this method.
                updateRecords = database.updateRecord("tb_sharedcid", cv, "packagename = ?", new String[] {packageName });
                if (updateRecords <= 0) {
                    cv.put("packagename", packageName);
                    updateRecords = database.insertRecord("tb_sharedcid", cv);
                }
                if (updateRecords > 0) {
                    return true;
                }
            }
        } catch (Exception te) {
            Tracer.e(logTag, "Exception in set : " + te.getMessage());
        } finally {
            // The nested finally releases the lock even if closeDB throws, so other writers are
            // not left blocked.
            try {
                database.closeDB();
            } finally {
                dbLock.unlock();
            }
        }
        return false;
    }
}
