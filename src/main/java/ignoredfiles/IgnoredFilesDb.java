/*
 * Keeps the scanner's ignored items in one SQLite table, one row per item keyed by the
 * infection_id column, behind a process-wide singleton. Each public method locks the shared
 * DbHelper, opens the database, runs one query or change, and closes the cursor and database in a
 * finally block. Operations therefore run one at a time, and none leaves the database open.
 * Failures are logged through Tracer and reported as a default result: -1, false, or the list
 * built so far.
 */
package ignoredfiles;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenrivio.android.debug.Tracer;

import java.util.ArrayList;
import java.util.List;

import virusscan.IgnoreList;

public class IgnoredFilesDb {
    /**
     * Column names; infection_id holds the item's path and path holds its elementName, as
     * insertRecord and readRecord map them.
     */
    private final static String TABLE_NAME = "ignored_files";
    private final static String ID = "infection_id";
    private final static String PATH = "path";
    private final static String NAME = "threat_name";
    private final static String TYPE = "threat_type";
    private final static String VARIANT = "threat_variant";
    private final static String DATA = "meta";

    private static IgnoredFilesDb instance = null;
    private static final Object lock = new Object();
    private final DbHelper dbHelper;

    /** Returns singleton instance of IgnoredFilesDb class */
    public static IgnoredFilesDb getInstance(Context context) {
        // Returns null if called with a null context before any instance exists; once created,
        // later contexts are ignored.
        synchronized (lock) {
            if (instance == null && context != null) {
                instance = new IgnoredFilesDb(context);
            }
        }

        return instance;
    }

    /** Returns list of ignored files */
    public List<IgnoreList.IgnoredItem> getIgnoredFiles() {
        Cursor cursor = null;
        SQLiteDatabase db = null;
        List<IgnoreList.IgnoredItem> list = new ArrayList<IgnoreList.IgnoredItem> ();
        // Locking dbHelper keeps another method from closing the shared connection while this one
        // reads it.
        synchronized (dbHelper) {
            try {
                db = dbHelper.getReadableDatabase();
                if(null != db) {
                    cursor = db.rawQuery("select * from " + TABLE_NAME , null);
                    if(null != cursor){
                        while(cursor.moveToNext()){
                            // An exception on a later row stops the loop but keeps rows already
                            // added, so the caller may get a partial list.
                            list.add(readRecord(cursor));
                        }
                    }
                }
            } catch (Exception ex) {
                Tracer.d("IgnoredFilesDB", "get record failed", ex);
            } finally {
                if (null != cursor) {
                    cursor.close();
                }

                // Closing after every call means the next getReadableDatabase or
                // getWritableDatabase opens it again.
                if (null != db) {
                    db.close();
                }
            }
        }

        return list;
    }

    /**
     * Insert a new ignored file
     * @param data Ignore data
     * @return 0 on success, -1 otherwise.
     */
    public long insert(IgnoreList.IgnoredItem data) {
        long result = -1;
        // elementName is required because it fills the NOT NULL path column; a null threatName or
        // threatType still fails inside insertRecord and yields -1.
        if(null != data && data.elementName != null) {
            synchronized (dbHelper) {
                SQLiteDatabase db = null;
                try {
                    db = dbHelper.getWritableDatabase();
                    if(null != db) {
                        result = insertRecord(db, data);
                    }
                } catch (Exception ex) {
                    Tracer.d("IgnoredFilesDB", "add record failed", ex);
                } finally {
                    if (null != db) {
                        db.close();
                    }
                }
            }
        }

        return result;
    }

    /**
     * Search if given key exists or not
     * @param key key value to search for
     * @return true if the key exists, false otherwise
     */
    public boolean hasInfection(String key) {
        boolean found = false;
        Cursor cursor = null;
        SQLiteDatabase db = null;
        synchronized (dbHelper) {
            try {
                db = dbHelper.getReadableDatabase();
                if(null != db) {
                    // Matches on infection_id, which holds the item's path, not its elementName.
                    cursor = db.rawQuery("select * from " + TABLE_NAME + " where " + ID + "=?", new String[] { key });
                    // Only the row count matters; the primary key allows at most one match.
                    found = (null != cursor && cursor.getCount() > 0);
                }
            } catch (Exception ex) {
                Tracer.d("IgnoredFilesDB", "get record failed", ex);
            } finally {
                if (null != cursor) {
                    cursor.close();
                }

                if (null != db) {
                    db.close();
                }
            }
        }

        return found;
    }

    /**
     * Removes an entry from the table
     * @param key key value of the row to be removed
     * @return number of rows deleted
     */
    public long removeRecord(String key) {
        // -1 means a null key or a failure; otherwise the count from delete, 0 or 1 since
        // infection_id is the primary key.
        long result = -1;
        if (null == key) {
            return result;
        }

        synchronized (dbHelper) {
            SQLiteDatabase db = null;
            try {
                db = dbHelper.getWritableDatabase();
                if(null != db) {
                    result = db.delete(TABLE_NAME, ID + "=?", new String[] { key });
                }
            } catch (Exception ex) {
                Tracer.d("IgnoredFilesDB", "remove record failed", ex);
            } finally {
                if (null != db) {
                    db.close();
                }
            }
        }

        return result;
    }

    /**
     * Removes every row but keeps the table; returns delete's result, or -1 on failure.
     */
    public long deleteAll() {
        long result = -1;
        SQLiteDatabase db = null;
        synchronized (dbHelper) {
            try {
                db = dbHelper.getWritableDatabase();
                if(null != db) {
                    result = db.delete(TABLE_NAME, null, null);
                }
            } catch (Exception ex) {
                Tracer.d("IgnoredFilesDB", "Empty table failed", ex);
            } finally {
                if (null != db) {
                    db.close();
                }
            }
        }

        return result;
    }

    private IgnoredFilesDb(Context context) {
        // The application context lets the singleton outlive any activity or service passed in.
        Context appContext = context.getApplicationContext();
        dbHelper = new DbHelper(appContext, "ignored_files_db");
    }

    private long insertRecord(SQLiteDatabase db, IgnoreList.IgnoredItem data) {
        long result = -1;
        ContentValues cv = new ContentValues();
        cv.put(ID, data.path);
        cv.put(PATH, data.elementName);
        cv.put(NAME, data.threatName);
        cv.put(TYPE, data.threatType);
        cv.put(VARIANT, data.variant);
        // A null label is not put, so the column takes its NULL default.
        if (data.label != null) {
            cv.put(DATA, data.label);
        }

        try {
            // CONFLICT_REPLACE makes a second insert with the same path overwrite the existing row
            // instead of failing, so ignoring an item twice leaves one row.
            result = db.insertWithOnConflict(TABLE_NAME, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            Tracer.d("IgnoredFilesDB", "writeKept", e);
        }

        // Any row id, such as 5, becomes 0; a negative result from the insert or the catch stays
        // -1.
        if (result >= 0L) {
            result = 0;
        }

        return result;
    }

    private IgnoreList.IgnoredItem readRecord(Cursor cursor) {
        IgnoreList.IgnoredItem item = new IgnoreList.IgnoredItem();
        // Columns are found by name because the query uses select *, so column order in the table
        // does not matter.
        item.path = cursor.getString(cursor.getColumnIndex(ID));
        item.elementName = cursor.getString(cursor.getColumnIndex(PATH));
        item.threatName = cursor.getString(cursor.getColumnIndex(NAME));
        item.threatType = cursor.getString(cursor.getColumnIndex(TYPE));
        item.variant = cursor.getString(cursor.getColumnIndex(VARIANT));
        item.label = cursor.getString(cursor.getColumnIndex(DATA));
        return item;
    }

    private static class DbHelper extends SQLiteOpenHelper {
        public DbHelper(Context context, String name) {
            // Version 1 with no cursor factory; onCreate runs only when the database file does not
            // yet exist.
            super(context, name, null, 1);
        }

        public void createTable(SQLiteDatabase db) {
            try {
                // IF NOT EXISTS lets this run on a database that already has the table; an error
                // here is only logged, so later queries fail and return their defaults.
                db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME +
                        " (" +
                        ID +
                        " TEXT PRIMARY KEY, " +
                        PATH +
                        " TEXT NOT NULL, " +
                        NAME +
                        " TEXT NOT NULL, " +
                        TYPE +
                        " TEXT NOT NULL, " +
                        VARIANT +
                        " TEXT DEFAULT NULL, " +
                        DATA +
                        " TEXT DEFAULT NULL" +
                        ")");
            } catch (Exception ex) {
                Tracer.d("IgnoredFilesDB", "createTable exception", ex);
            }
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
            createTable(sqLiteDatabase);
        }

        /**
         * With a single schema version there are no upgrades to apply.
         */
        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i2) {
        }
    }
}
