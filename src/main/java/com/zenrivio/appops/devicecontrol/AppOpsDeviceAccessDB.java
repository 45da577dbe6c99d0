package com.zenrivio.appops.devicecontrol;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.SparseIntArray;

import com.zenrivio.android.debug.Tracer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A class representing device access permissions database.
 * 
 */
public class AppOpsDeviceAccessDB {

    private final DatabaseHelper dbHelper;
    private RecordCursor iterator = null;

    /**
     * Constructs a new instance with the specified database context.
     * 
     * @param context
     *            the database context.
     */
    public AppOpsDeviceAccessDB(Context context) {
        // The application context is kept so the helper does not hold on to a short-lived activity
        // or service context.
        this.dbHelper = new DatabaseHelper(context.getApplicationContext());
    }

    private static DatabaseHelper getHelper(AppOpsDeviceAccessDB db) {
        return db.dbHelper;
    }

    /**
     * Converts a sparse array to a map.
     * 
     * @param inArray
     *            the sparse array to be converted.
     * @return a map representing the corresponding sparse array.
     */
    @SuppressLint("UseSparseArrays")
    static public Map<Integer, Integer> arrayToMap(SparseIntArray inArray) {

        final Map<Integer, Integer> outMap = new HashMap<Integer, Integer>();
        // Null and empty input both give an empty map, so callers never receive null.
        if (inArray == null || inArray.size() <= 0) {
            return outMap;
        }

        final int count = inArray.size();
        for (int i = 0; i < count; ++i) {
            outMap.put(inArray.keyAt(i), inArray.valueAt(i));
        }

        return outMap;
    }

    /**
     * Converts a record to a content values.
     * 
     * @param r
     *            the record to be converted.
     * @return a content values object representing the record.
     */
    private ContentValues toContentValues(Record r) {
        // If serialization fails the blob stays null and the row is written with a null
        // perm_state, which readRecord treats as an empty permission set.
        byte[] blob = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream os = new ObjectOutputStream(baos);
            // Permissions are stored as a serialized HashMap because SparseIntArray is not
            // Serializable; mapToArray reverses this on read.
            os.writeObject(arrayToMap(r.permissions));
            blob = baos.toByteArray();
            os.close();
        } catch (Exception e) {
            Tracer.d("DeviceAccessDB", "Exception", e);
        }

        final ContentValues cv = new ContentValues();
        cv.put("pkg_name", r.pkgName);
        cv.put("perm_state", blob);
        return cv;
    }

    /**
     * Converts a map to a sparse array.
     * 
     * @param inMap
     *            the map to be converted.
     * @return a sparse array representing the map.
     */
    static public SparseIntArray mapToArray(Map<Integer, Integer> inMap) {
        SparseIntArray outArray = new SparseIntArray();
        // Null and empty input both give an empty array, so callers never receive null.
        if (inMap == null || inMap.size() <= 0) {
            return outArray;
        }

        Set<Map.Entry<Integer, Integer>> set = inMap.entrySet();
        for (Map.Entry<Integer, Integer> e : set) {
            outArray.put(e.getKey(), e.getValue());
        }

        return outArray;
    }

    /**
     * Begins an iteration of the contained records.
     */
    public void beginIteration() {
        // Each call opens a fresh cursor over every row; a cursor from an earlier call is closed
        // before it is replaced.
        endIteration();
        iterator = new RecordCursor();
    }

    /**
     * Clears the contained records.
     */
    public void clearDB() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.execSQL("DELETE from appops_access");
        // Each write opens and closes the database, so none of these calls share one connection.
        db.close();
    }

    /**
     * Deletes a record matching the given package name.
     * 
     * @param pkgName
     *            the package name for the deletion operation.
     * @return {@code true} if a record is deleted; {@code false} otherwise.
     */
    public boolean delete(String pkgName) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int count = db.delete("appops_access", "pkg_name=?",
                new String[] { pkgName });
        db.close();
        // Only an exact single-row match counts as success; deleting two rows with the same
        // package name returns false.
        return count == 1;
    }

    /**
     * Ends an iteration of the contained records.
     */
    public void endIteration() {
        if (iterator != null) {
            iterator.close();
            iterator = null;
        }
    }

    /**
     * Gets a record matching the given package name.
     * 
     * @param pkgName
     *            the package name for the retrieval operation.
     * @return the retrieved record.
     */
    public Record get(String pkgName) {
        Record record = null;

        // A null package name here makes the cursor select every row, and only the first of them
        // is returned.
        RecordCursor query = new RecordCursor(pkgName);
        if (query.hasRecord()) {
            record = query.readRecord();
        }
        query.close();

        return record;
    }

    /**
     * Tells whether an iteration will return a record.
     * 
     * @return {@code true} if an iteration will return a record; {@code false}
     *         otherwise.
     */
    public boolean hasNext() {
        if (null == iterator) {
            return false;
        }

        return iterator.hasRecord();
    }

    /**
     * Returns the next record in the iteration.
     * 
     * @return the next record in the iteration.
     */
    public Record next() {
        if (iterator == null) {
            return null;
        }

        return iterator.readRecord();
    }

    /**
     * Updates a record. A new record is created if there is no matching record
     * existing.
     * 
     * @param r
     *            the record to be added or updated.
     * @return {@code true} if the updating operation was successful;
     *         {@code false} otherwise.
     */
    public boolean update(Record r) {
        boolean result;
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues cv = toContentValues(r);

        // The update runs first and an insert follows only when it did not touch exactly one row,
        // so a new package gets a row instead of failing.
        result = (1 == db.update("appops_access", cv, "pkg_name=?",
                new String[] { r.pkgName }));
        if (!result) {
            long rowid = db.insert("appops_access", null, cv);
            // SQLiteDatabase.insert returns -1 on failure.
            result = (-1 != rowid);
        }
        db.close();

        return result;
    }

    /**
     * A class representing a record in a table holding all application's
     * permissions.
     */
    public static class Record {
        public final String pkgName;
        public final SparseIntArray permissions = new SparseIntArray();

        public Record(String pkgName) {
            this.pkgName = pkgName;
        }
    }

    /**
     * A class representing database creation/upgrading.
     */
    static private class DatabaseHelper extends SQLiteOpenHelper {

        /**
         * Constructs a new instance with the specified database context.
         * 
         * @param context
         *            the database context.
         */
        public DatabaseHelper(Context context) {
            super(context, "APPOPS_DEVICE_ACCESS_DB", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The drop makes table creation start from an empty table even if one is left behind.
            db.execSQL("DROP TABLE IF EXISTS appops_access;");

            String createDeviceAccessTable = "CREATE TABLE appops_access ("
                    + "rowid INTEGER PRIMARY KEY, " + "pkg_name TEXT NOT NULL, "
                    + "perm_state BLOB" + ");";

            db.execSQL(createDeviceAccessTable);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // No upgrade
        }
    }

    private class RecordCursor {
        private final SQLiteDatabase db;
        private final Cursor c;

        private final int pkgNameIdx;
        private final int permStateIdx;

        /**
         * Constructs a new instance with no arguments.
         */
        RecordCursor() {
            this(null);
        }

        /**
         * Constructs a new instance for the specified package name matching an
         * existing record; all records are retrieved for a null package name.
         * 
         * @param pkgName
         *            the given package name.
         */
        RecordCursor(String pkgName) {
            this.db = getHelper(AppOpsDeviceAccessDB.this)
                    .getReadableDatabase();

            if (pkgName == null) {
                this.c = db.rawQuery("SELECT * FROM appops_access", null);
            } else {
                this.c = db.rawQuery(
                        "SELECT * FROM appops_access WHERE pkg_name=?",
                        new String[] { pkgName });
            }

            // The cursor is moved to the first row at once, so hasRecord and readRecord can be
            // called without positioning it first.
            c.moveToFirst();

            this.pkgNameIdx = c.getColumnIndex("pkg_name");
            this.permStateIdx = c.getColumnIndex("perm_state");
        }

        public void close() {
            if (!c.isClosed()) {
                c.close();
            }

            if (db.isOpen()) {
                db.close();
            }
        }

        @Override
        protected void finalize() {
            // The finalizer closes the cursor and database if the owner never called close or
            // endIteration.
            close();
        }

        boolean hasRecord() {
            return c.isAfterLast() == false;
        }

        Record readRecord() {
            // Reading past the end returns null instead of throwing.
            if (c.isAfterLast()) {
                return null;
            }

            Record r = new Record(c.getString(pkgNameIdx));
            byte[] blob = c.getBlob(permStateIdx);
            // A null or empty blob leaves the record with no permissions.
            if (blob != null && blob.length > 0) {
                try {
                    ByteArrayInputStream bais = new ByteArrayInputStream(blob);
                    ObjectInputStream is = new ObjectInputStream(bais);
                    SparseIntArray arr = mapToArray((HashMap<Integer, Integer>) is
                            .readObject());

                    int count = arr.size();
                    for (int i = 0; i < count; ++i) {
                        r.permissions.put(arr.keyAt(i), arr.valueAt(i));
                    }
                    is.close();
                } catch (Exception e) {
                    // Use default
                }
            }

            // The cursor is advanced only after a successful read, so each call returns the next
            // row.
            c.moveToNext();

            return r;
        }
    }
}
