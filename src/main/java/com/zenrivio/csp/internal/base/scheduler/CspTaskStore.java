/*
 * Keeps each task's name and last execution time in tb_tasks, in whichever database the factory
 * reports as primary for that table. get reads every row into a name-to-time map. store updates
 * the row for a name and inserts one when the update changed nothing. Both open the database, do
 * their work and close it in a finally block. store also takes a static fair lock shared by every
 * instance; get does not. Times are saved as decimal strings and parsed back with Long.valueOf.
 */
package com.zenrivio.csp.internal.base.scheduler;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.zenrivio.csp.internal.base.database.CspDbConfig;
import com.zenrivio.csp.internal.base.database.CspDbFactory;
import com.zenrivio.csp.internal.base.database.DBCategory;
import com.zenrivio.csp.internal.base.database.ICspDatabase;
import com.zenrivio.csp.internal.base.logging.Tracer;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * class to execute crud queries on tb_tasks of csp db
 */
public class CspTaskStore {

    private Context context;
    /**
     * Static and fair, so concurrent store calls from any instance run one at a time, in arrival
     * order.
     */
    private static final ReentrantLock storeLock = new ReentrantLock(true);

    public CspTaskStore(Context ctx)
    {
        this.context = ctx;
    }

    /**
     * function to get Map<name,lastExecution> values in tb_tasks
     * @return HashMap<String,Long> built using key as task name and value as last executed time
     */
    public HashMap<String, Long> get(){

        HashMap<String,Long> hashMap = new HashMap<>();
        ICspDatabase db = getDB(CspDbConfig.getPrimaryDBForTable("tb_tasks"));

        Cursor cursor = null;
        try
        {
            // If the open fails, the error is logged and an empty map is returned.
            if(db.openDB(context, true))
            {
                String sql = "SELECT name,lastExecution from tb_tasks";
                cursor = db.getCursor(sql, null);
                if (cursor.moveToFirst())
                {
                    do
                    {
                        // A later row with the same name overwrites an earlier one. A value that
                        // is null or not numeric throws NumberFormatException, which is caught
                        // below, so the map keeps only the rows read before it.
                        hashMap.put(cursor.getString(0), Long.valueOf(cursor.getString(1)));
                    }
                    while (cursor.moveToNext());
                }
                // Closed here on success; the finally block closes it only when an exception
                // skipped this line.
                cursor.close();
            }
            else
            {
                Tracer.e("CspTaskStore", "Failed to open database for retrieving task");
            }
        }
        catch (Exception ex)
        {
            Tracer.e("CspTaskStore", "Exception in get : " + ex.getMessage());
        }
        finally
        {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            // Runs on every path, including when the open returned false or threw.
            db.closeDB();
        }
        // Callers get an empty map, never null, when nothing could be read.
        return hashMap;
    }


    /**
     * function to put given <name, lastExecutionTime> in tb_tasks adds if not present or updates if existing
     *
     * @return boolean of result
     */
    public boolean store(String name, long lastExecution)
    {
        long result = 0;
        // For example, 42 is stored as "42".
        String lastExec = String.valueOf(lastExecution);
        ContentValues contentValues;

        ICspDatabase db = getDB(CspDbConfig.getPrimaryDBForTable("tb_tasks"));
        // Taken before openDB and released in finally, so every path out of the method unlocks.
        storeLock.lock();
        try
        {
            if(db.openDB(context, true))
            {
                if(name == null || name.isEmpty())
                {
                    Tracer.e("CspTaskStore","taskname passed to task store is empty");
                }
                else
                {
                    //common values for both update and insert
                    contentValues = getContentValues();
                    // The name is put in both the update and the insert values; an update rewrites
                    // it to the same value.
                    contentValues.put("name", name);
                    contentValues.put("lastExecution", lastExec);

                    //1st - update
                    result = db.updateRecord("tb_tasks", contentValues,
                            "name=?",
                            new String[]{name});

                    //2nd - insert in case update fails (when task does not exists in table)
                    if (result <= 0)
                    {
                        // For a new task such as "sync", the update changes 0 rows, so the insert
                        // runs and a positive result makes store return true.
                        result = db.insertRecord("tb_tasks", contentValues);
                    }

                    if (result > 0)
                    {
                        return true;
                    }
                }
            }
            else
            {
                Tracer.e("CspTaskStore", "Failed to open database while storing tasks");
            }
        }
        catch (Exception ex)
        {
            Tracer.e("CspTaskStore", "Exception in Store : " + ex.getMessage());
        }
        finally
        {
            db.closeDB();
            storeLock.unlock();
        }
        // Reached on a failed open, an empty or null name, an exception, or when neither update
        // nor insert gave a positive result.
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
