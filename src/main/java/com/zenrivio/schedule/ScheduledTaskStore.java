/*
 * Persists ScheduleTask rows in an SQLite table keyed by uri, serializing trigger and reminder to
 * blobs with SerializationHelper. Every method opens its own database from dbHelper and closes it
 * in finally, so no connection is held between calls. load fills a map the caller supplies. save
 * writes a whole task, updateTime rewrites only the times and counters of an existing row, and
 * remove and clear delete rows. Exceptions are caught and logged rather than thrown, so a failed
 * write does not reach the caller.
 */
package com.zenrivio.schedule;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.utils.SerializationHelper;

import java.util.Map;

final class ScheduledTaskStore {

    private static final String TAG = "ScheduledTaskStore";

    private static final String SCHEDULE_DATABASE_NAME = "schedule.db";

    private static final int SCHEDULE_DATABASE_VERSION = 1;

    private static final String SCHEDULE_TABLE_NAME = "tbl_schedule";

    private final SQLiteOpenHelper dbHelper;

    /**
     * load reads these columns by index 0 to 6, so reordering this array without changing load
     * would put values into the wrong fields.
     */
    private static final String[] columns = { "uri", "trigger", "reminder", "previous_time", "next_time",
            "fire_count", "postponed_count" };

    public ScheduledTaskStore(Context context) {
        dbHelper = new ScheduleDbHelper(context);
    }

    public void load(Map<String, ScheduleTask> allTasks) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = null;

        try {
            cursor = db.query(SCHEDULE_TABLE_NAME, columns, null, null, null, null, null);
            // A row that fails to deserialize or cast is logged and skipped, so one bad row does
            // not stop the rest from loading.
            while (cursor.moveToNext()) {
                try {
                    ScheduleTask task = new ScheduleTask(cursor.getString(0), // uri
                            (ScheduleTrigger) SerializationHelper.deserialize(cursor.getBlob(1)), // trigger
                            (ScheduleReminder) SerializationHelper.deserialize(cursor.getBlob(2)), // reminder
                            cursor.getLong(3), // previous_time
                            cursor.getLong(4), // next_time
                            cursor.getInt(5), // fire_count
                            cursor.getInt(6)); // postponed_count

                    // uri is the table's primary key, so each key appears once in the result, but
                    // an entry the map already held under the same uri is replaced.
                    allTasks.put(task.uri, task);
                }
                catch (Exception ex) {
                    Tracer.d(TAG, "load() - cursor", ex);
                }
            }
        }
        catch (Exception ex) {
            Tracer.d(TAG, "load()", ex);
        }
        finally {
            // The cursor is checked for null because the query may have thrown before assigning
            // it; the database is closed last in every case.
            if (null != cursor) {
                cursor.close();
            }

            db.close();
        }
    }

    public void clear() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        try {
            // A null where clause deletes every row in the table.
            db.delete(SCHEDULE_TABLE_NAME, null, null);
        }
        catch (Exception ex) {
            Tracer.d(TAG, "clear()", ex);
        }
        finally {
            db.close();
        }
    }

    public void save(ScheduleTask task) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        try {
            ContentValues values = new ContentValues();
            values.put("uri", task.uri);
            values.put("trigger", SerializationHelper.serialize(task.trigger));
            values.put("reminder", SerializationHelper.serialize(task.reminder));
            values.put("previous_time", task.previousFireTime);
            values.put("next_time", task.nextTriggerTime);
            values.put("fire_count", task.fireCount);
            values.put("postponed_count", task.postponedCount);
            // CONFLICT_REPLACE makes this an upsert on the uri primary key: an existing row for
            // the same uri is replaced in full, and a new uri adds a row.
            db.insertWithOnConflict(SCHEDULE_TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        catch (Exception ex) {
            // Failures are logged only when debug logging is enabled for TAG, and nothing reaches
            // the caller.
            if (Tracer.isLoggable(TAG, Log.DEBUG)) {
                Tracer.d(TAG, "set(" + task + ")", ex);
            }
        }
        finally {
            db.close();
        }
    }

    public void remove(String uri) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        try {
            String where = "uri = ?";
            String[] args = new String[] { uri };
            // Deleting a uri that has no row is a no-op.
            db.delete(SCHEDULE_TABLE_NAME, where, args);
        }
        catch (Exception ex) {
            if (Tracer.isLoggable(TAG, Log.DEBUG)) {
                Tracer.d(TAG, "set(" + uri + ")", ex);
            }
        }
        finally {
            db.close();
        }
    }

    /**
     * Leaves the trigger and reminder blobs untouched. If no row has this uri, nothing is written,
     * unlike save, which inserts.
     */
    public void updateTime(ScheduleTask task) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        try {
            ContentValues values = new ContentValues();
            values.put("previous_time", task.previousFireTime);
            values.put("next_time", task.nextTriggerTime);
            values.put("fire_count", task.fireCount);
            values.put("postponed_count", task.postponedCount);

            String where = "uri = ?";
            String[] args = new String[] { task.uri };

            db.update(SCHEDULE_TABLE_NAME, values, where, args);
        }
        catch (Exception ex) {
            if (Tracer.isLoggable(TAG, Log.DEBUG)) {
                Tracer.d(TAG, "updateTime(" + task + ")", ex);
            }
        }
        finally {
            db.close();
        }
    }

    private static final class ScheduleDbHelper extends SQLiteOpenHelper {

        public ScheduleDbHelper(Context context) {
            // The null cursor factory selects the default cursors; the version number passed here
            // is what SQLiteOpenHelper compares to decide whether to call onUpgrade.
            super(context, SCHEDULE_DATABASE_NAME, null, SCHEDULE_DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Runs only when the database file is first created. Making uri the PRIMARY KEY is
            // what lets save replace a row and remove and updateTime target a single row.
            String sql = "CREATE TABLE " + SCHEDULE_TABLE_NAME + " (" + "uri TEXT NOT NULL PRIMARY KEY, "
                         + "trigger BLOB NOT NULL, " + "reminder BLOB NOT NULL, " + "previous_time BIGINT NOT NULL, "
                         + "next_time BIGINT NOT NULL, " + "fire_count INTEGER NOT NULL, "
                         + "postponed_count INTEGER NOT NULL" + ");";
            db.execSQL(sql);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
