/*
 * Records the time of the last upload for each application id and event type in table
 * tb_eventupload, and reads those times back one at a time or as a whole map. Each method gets the
 * table's primary database from CspDbFactory, opens it with the stored Context and closes it in a
 * finally block, so no connection is held between calls. store writes an existing row by updating
 * it first and inserts a new row only when the update matches nothing. store runs under a fair
 * lock shared by all instances, while the read methods take no lock. Failures are logged through
 * Tracer and returned as false, null or an empty map rather than thrown.
 */
package com.zenrivio.csp.internal.base.analytics.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.zenrivio.csp.internal.base.analytics.AppEventKey;
import com.zenrivio.csp.internal.base.database.CspDbConfig;
import com.zenrivio.csp.internal.base.database.CspDbFactory;
import com.zenrivio.csp.internal.base.database.DBCategory;
import com.zenrivio.csp.internal.base.database.ICspDatabase;
import com.zenrivio.csp.internal.base.logging.Tracer;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

public class CspEventUploadStore
{
    private static final String logTag = "CspEventUploadStore";
    private Context context;

    public CspEventUploadStore(Context context){
        this.context = context;
    }

    public ICspDatabase getDB(DBCategory category)
    {
        return CspDbFactory.getInstance().getDB(category);
    }

    public ContentValues getContentValues()
    {
        return new ContentValues();
    }

    /**
     * Being static, this one lock serializes store across every instance, and fairness true hands
     * it to waiting threads in arrival order; only store takes it.
     */
    private static final ReentrantLock uploadLock = new ReentrantLock(true);

    /**
     * Returns true when a row was updated or inserted. Example: the first call for a given appID
     * and eventType updates nothing, so the result 0 leads to an insert, and a later call updates
     * that row and skips the insert.
     */
    public boolean store(String appID, String eventType, long lastUploadTime){
        ICspDatabase db = null;
        db = getDB(CspDbConfig.getPrimaryDBForTable("tb_eventupload"));
        uploadLock.lock();
        try{
            if(!db.openDB(context, true))
            {
                Tracer.e(logTag, "Failed to open database while storing events upload info");
                return false;
            }
            
            ContentValues cv = getContentValues();
            cv.put("appid", appID);
            cv.put("eventType", eventType);
            cv.put("lastUploadTime", lastUploadTime);

            long rowID = db.updateRecord("tb_eventupload", cv,
                    "appid=? AND eventType=?", new String[]{appID, eventType});

            if (rowID <= 0){
                rowID = db.insertRecord("tb_eventupload", cv);
            }
            
            if(rowID <= 0){
                return false;
            }

            return true;
        }
        catch(Exception e){
            Tracer.e(logTag, "Exception in Store : " + e.getMessage());
        }
        finally{
            // The nested finally releases the lock even if closeDB throws, so a failing close
            // cannot leave other store callers blocked.
            try{
                db.closeDB();
            }
            finally{
                uploadLock.unlock();
            }
        }

        return false;
    }

    /**
     * Returns the lastUploadTime of the first matching row, read as a string. It returns null when
     * no row matches, when the database can't be opened or when the query throws.
     */
    public String get(String appID, String eventType, long lastUploadTime){
        String retValue = null;
        ICspDatabase db = null;
        db = getDB(CspDbConfig.getPrimaryDBForTable("tb_eventupload"));
        Cursor cursor = null;
        try{
            if(!db.openDB(context, true))
            {
                Tracer.e(logTag, "Failed to open database for retrieving lastUploadTime");
                return retValue;
            }

            cursor = db.getCursor("SELECT lastUploadTime from tb_eventupload WHERE appid=? AND eventtype=?",
                    new String[]{appID, eventType});

            if(cursor.moveToFirst()){
                retValue = cursor.getString(0);
            }

            return retValue;
        } catch(Exception e){
            Tracer.e(logTag, "Exception in get : "  + e.getMessage());
        } finally{
            if (cursor != null && !cursor.isClosed())
            {
                cursor.close();
            }
            db.closeDB();
        }

        return retValue;
    }

    /**
     * Maps each row's appid and eventtype to its lastUploadTime, read as a long. The map is empty
     * if the database can't be opened, and if reading throws partway through, the rows read so far
     * are returned.
     */
    public HashMap<AppEventKey, Long> getAllItems(){
        HashMap<AppEventKey, Long> map = new HashMap<AppEventKey, Long>();
        ICspDatabase db = null;
        db = getDB(CspDbConfig.getPrimaryDBForTable("tb_eventupload"));
        Cursor cursor = null;
        try{
            if(!db.openDB(context, true))
            {
                Tracer.e(logTag, "Failed to open database for getting AllItems");
                return map;
            }

            cursor = db.getCursor("SELECT appid, eventtype, lastUploadTime from tb_eventupload;",
                    null);

            if(cursor.moveToFirst()){
                do {
                    AppEventKey key = new AppEventKey();
                    key.setAppId(cursor.getString(0));
                    key.setEventType(cursor.getString(1));
                    Long val = cursor.getLong(2);
                    map.put(key, val);
                } while(cursor.moveToNext());
            }

            return map;
        } catch(Exception e){
            Tracer.e(logTag, "Exception in get : "  + e.getMessage());
        } finally{
            if (cursor != null && !cursor.isClosed())
            {
                cursor.close();
            }
            db.closeDB();
        }

        return map;
    }
}
