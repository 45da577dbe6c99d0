/*
 * Persists telemetry events as JSON strings in table tb_telemetrystore, in the database that
 * CspDbConfig names for that table and CspDbFactory supplies. Each method opens the database, does
 * its work and closes it in a finally block, so no connection is held between calls. store writes
 * one row per string under a fresh random id, get reads all stored strings back, and clear empties
 * the table.
 */
package com.zenrivio.csp.internal.base.telemetry;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.zenrivio.csp.internal.base.database.CspDbConfig;
import com.zenrivio.csp.internal.base.database.CspDbFactory;
import com.zenrivio.csp.internal.base.database.DBCategory;
import com.zenrivio.csp.internal.base.database.ICspDatabase;
import com.zenrivio.csp.internal.base.logging.Tracer;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantLock;

public class CspTelemetryStore {
    private final static String logTag=CspTelemetryStore.class.getSimpleName();
    private Context context = null;
    private static final ReentrantLock lock = new ReentrantLock(true);

    public CspTelemetryStore(Context context) {
        this.context = context;
    }



    /**
     * Deletes rows with a null selection and null arguments. A failed open or an exception is only
     * logged, and closeDB runs even when the open failed.
     */
    public void clear() {

        ICspDatabase db = getDB(CspDbConfig.getPrimaryDBForTable("tb_telemetrystore"));
        try{
            if (!db.openDB(this.context, false)) {
                Tracer.e(logTag, "Failed to open database while clear");
                return;
            }
            db.deleteRecord("tb_telemetrystore", null, null);

        }catch (Exception e) {
            Tracer.e(logTag, "Exception in clear : " + e.getMessage());
        } finally {
            db.closeDB();
        }

    }




    /**
     * Returns null when the database cannot be opened or the table is empty. Otherwise it returns
     * the jsonvalue strings in cursor order. The id column is selected but never read.
     */
    public ArrayList<String> get() {
        ICspDatabase db = getDB(CspDbConfig.getPrimaryDBForTable("tb_telemetrystore"));
        Cursor cursor = null;
        ArrayList<String> jsonevents = null;

        try {
            if (!db.openDB(this.context, false)) {
                Tracer.e(logTag, "Failed to open report database while retrieving");
                return null;
            }
            String sQuery = "select id,jsonvalue  from tb_telemetrystore ";

            // Generate the cursor
            cursor = db.getCursor(sQuery, null);

            if (!cursor.moveToFirst()) {
                return jsonevents;
            }

            jsonevents = new ArrayList<>();

            do {
                String jsonevent = cursor.getString(1);
                jsonevents.add(jsonevent);


            } while (cursor.moveToNext());


        } catch (Exception e) {
            // If an exception occurs partway through, it is logged and the method returns the
            // strings read so far, or null if none were read.
            Tracer.e(logTag, "Exception in get : " + e.getMessage());
        } finally {
            // The cursor is still null when the open fails or getCursor throws, so it is checked
            // before closing.
            if (cursor != null && !cursor.isClosed())
                cursor.close();

            db.closeDB();
        }

        return jsonevents;
    }


    public ContentValues getContentValues() {
        ContentValues contentValues = new ContentValues();
        return contentValues;
    }

    public ICspDatabase getDB(DBCategory category) {
        CspDbFactory dbFactory = CspDbFactory.getInstance();
        return dbFactory.getDB(category);
    }


    /**
     * Inserts each string as its own row with a random UUID id. It returns false for null input, a
     * failed open or an exception. It also returns false at the first insert that reports a
     * negative row id, and later items are then not inserted. An empty list opens and closes the
     * database and returns true.
     */
    public boolean store(ArrayList<String> items) {
        ICspDatabase db = getDB(CspDbConfig.getPrimaryDBForTable("tb_telemetrystore"));
        if (items == null) {
            Tracer.e(logTag, "items was null in store method");
            return false;
        }
        try {
            if (!db.openDB(this.context, false)) {
                Tracer.e(logTag, "Unable to open ReportDatabase");
                return false;
            }

            for (String item: items
                 ) {
                ContentValues contentValues = getContentValues();

                contentValues.put("id", UUID.randomUUID().toString());
                contentValues.put("jsonvalue", item);

                long recordId = db.insertRecord("tb_telemetrystore", contentValues);
                // This return still runs the finally block, so the database is closed.
                if (recordId < 0) return false;


            }
        } catch (Exception e) {
            Tracer.e(logTag, "Exception in Store : " + e.getMessage());
            return false;
        } finally {
            db.closeDB();
        }

        return true;
    }


}
