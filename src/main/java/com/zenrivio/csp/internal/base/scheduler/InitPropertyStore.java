package com.zenrivio.csp.internal.base.scheduler;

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
import java.util.concurrent.locks.ReentrantLock;

/**
 * class to execute crud queries on initproperties in tb_initproperties of csp db
 */
public class InitPropertyStore {

    private static final String logTag = InitPropertyStore.class.getSimpleName();
    /**
     * Fair lock shared by all instances; only set takes it, reads do not.
     */
    private static final ReentrantLock storeLock = new ReentrantLock(true);
    private Context context;

    public InitPropertyStore(Context ctx)
    {
        this.context = ctx;
    }

    /**
     * function to get value corresponding to given name
     * @param name passed to get value corresponding to that name
     * @return String value if retrived else null
     */
    public String get(String name)
    {

        String ret = null;
        ICspDatabase db = getDB(CspDbConfig.getPrimaryDBForTable("tb_initproperties"));

        Cursor cursor = null;
        try {
            if (db.openDB(context, true)) {
                String sql = "select value from tb_initproperties where name=?";

                cursor = db.getCursor(sql, new String[]{name});
                // If several rows share the name, only the first row's value is returned; no row
                // gives null.
                if (cursor.moveToFirst()) {
                    ret = cursor.getString(0);
                }
                // Closed here on success; the finally block closes it only when an exception
                // skipped this line.
                cursor.close();
            }
        }
        catch (Exception ex) {
            Tracer.e(logTag, "Exception in get : " + ex.getMessage());
        }
        finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            db.closeDB();
        }
        return ret;
    }

    /**
     * function to get all values from initproperties
     * @return String ArrayList containing all values
     */
    public ArrayList<String> getAll()
    {

        // Stays null when the table is empty or the read fails, so callers must check for null,
        // not just for an empty list.
        ArrayList<String> arrayList = null;
        ICspDatabase db = getDB(CspDbConfig.getPrimaryDBForTable("tb_initproperties"));

        Cursor cursor = null;
        try {
            if (db.openDB(context, true)) {
                String sql = "select value from tb_initproperties";

                cursor = db.getCursor(sql, null);
                if (cursor.moveToFirst()) {
                    arrayList = new ArrayList<>();
                    do
                    {
                        // Only values are collected, with no names, and in the order the cursor
                        // returns them.
                        arrayList.add(cursor.getString(0));
                    }
                    while (cursor.moveToNext());
                }
                cursor.close();
            }
        }
        catch (Exception ex) {
            Tracer.e(logTag, "Exception in get : " + ex.getMessage());
        }
        finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            db.closeDB();
        }
        return arrayList;
    }

    /**
     * function to put given (name,value) in tb_initproperties if not present adds new row or updates existing one
     * @param name to be put
     * @param value to be put
     * @return boolean result
     */
    public boolean set(String name, String value)
    {
        long result = 0;
        ICspDatabase db = getDB(CspDbConfig.getPrimaryDBForTable("tb_initproperties"));

        // Held across both update and insert so two threads setting a new name cannot both miss
        // the update and insert twice.
        storeLock.lock();
        try
        {
            if(db.openDB(context, true))
            {
                ContentValues contentValues = getContentValues();
                // The update sets only value and lastupdated; name goes in only before the insert,
                // since the where clause already pins it for the update.
                contentValues.put("value", value);
                // The current time is saved as a string, like lastExecution in the task store.
                contentValues.put("lastupdated",
                        String.valueOf(DeviceUtils.getCurrentTime()));

                //1st - update
                result = db.updateRecord("tb_initproperties", contentValues,
                            "name = ?",
                            new String[]{name});

                //2nd - insert in case update fails (when property does not exists in table)
                if (result <= 0)
                {
                    // Added only here because the insert needs the key column that the update left
                    // out.
                    contentValues.put("name",name);
                    result = db.insertRecord("tb_initproperties", contentValues);
                }

                // Return true when either the update or the insert affected a row.
                if (result > 0)
                {
                    return true;
                }
            }
        }
        catch (Exception ex)
        {
            Tracer.e(logTag, "Exception in set : " + ex.getMessage());
        }
        finally
        {
            db.closeDB();
            storeLock.unlock();
        }
        return false;
    }

    public ICspDatabase getDB(DBCategory dbCategory)
    {
        return CspDbFactory.getInstance().getDB(dbCategory);
    }

    public ContentValues getContentValues()
    {
        return new ContentValues();
    }
}
