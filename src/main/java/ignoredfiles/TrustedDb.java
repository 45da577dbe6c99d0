/*
 * Keeps a per-package trust flag in a local SQLite table, where each row has a bit-mask type and
 * an optional infection label. A lazily created single instance wraps a SQLiteOpenHelper. Each
 * record method locks on the helper, opens the database, runs one query or write, and closes the
 * database in a finally block. On a schema upgrade the helper copies rows from an older table into
 * the current one inside a transaction, then drops the old table. Errors are logged and returned
 * as false, an empty list or -1 instead of being thrown.
 */
package ignoredfiles;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenrivio.android.debug.Tracer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import virusscan.TrustedAppManager;

public class TrustedDb {
    private final DbHelper helper;
    /**
     * Assigned at most once by getInstance, and stays null while getInstance only receives null
     * contexts.
     */
    private static TrustedDb instance;

    protected class DbHelper extends SQLiteOpenHelper {
        public DbHelper(Context context, String name) {
            // Schema version 2, so opening a database created at an earlier version runs
            // onUpgrade.
            super(context, name, null, 2);
        }

        public void createTable(SQLiteDatabase db) {
            try {
                // pkg is the primary key, so each package has at most one row. IF NOT EXISTS lets
                // onUpgrade call this on a database that already has the table.
                String sql = "CREATE TABLE IF NOT EXISTS AppTrustInfoBrief (pkg TEXT PRIMARY KEY, type INTEGER NOT NULL DEFAULT 0, infection TEXT DEFAULT NULL)";
                db.execSQL(sql);
            } catch (Exception e) {
                // The exception is swallowed, so onCreate completes even if the table was not
                // made. Later queries then fail and are logged by their callers.
                Tracer.d("TrustedDB", "createTable exception", e);
            }
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            createTable(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            if (newVersion > oldVersion && db!= null){
                try {
                    // The current table must exist before the copy loop, because writeRecord reads
                    // and writes it.
                    createTable(db);
                    try {
                        db.beginTransaction();
                        if (hasOldTable(db)) {
                            List<Record> oldRecords = readOldRecords(db);
                            if (oldRecords.size() > 0) {
                                Record record;
                                for (Iterator localIterator = oldRecords.iterator(); localIterator.hasNext();) {
                                    record = (Record)localIterator.next();
                                    // keep is true, so a package with no row is inserted with type
                                    // 2, and an existing row gains bit 0x2. A null familyName
                                    // leaves infection unset.
                                    writeRecord(db,record.pkgName,record.familyName,true);
                                }
                            }
                        }
                        // Skipped if hasOldTable or readOldRecords throws, and endTransaction then
                        // rolls back. writeRecord catches its own errors, so one failed row does
                        // not undo the others.
                        db.setTransactionSuccessful();
                    } catch (Exception e) {
                        Tracer.d("TrustedDB", "convert old records failed", e);
                    } finally {
                        db.endTransaction();
                        // Runs after the transaction ends, whether or not it committed.
                        db.execSQL("DROP TABLE IF EXISTS trustedPUPTable");
                    }
                } catch (Exception e) {
                    Tracer.d("TrustedDB", "upgrade db failed", e);
                }
            }
        }

        private boolean hasOldTable(SQLiteDatabase db) {
            boolean res = false;
            // Counts sqlite_master entries of kind table named trustedPUPTable. The result is a
            // single row with a single column.
            Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?", new String[] {"table", "trustedPUPTable"});
            if (cursor != null) {
                try {
                    // True only if the count row is present and greater than zero.
                    if ((cursor.moveToFirst()) && (cursor.getInt(0) > 0)) {
                        res = true;
                    }
                } finally {
                    cursor.close();
                }
            }
            return res;
        }

        private List<Record> readOldRecords(SQLiteDatabase db) {
            List<Record> records = new ArrayList();
            Cursor cursor = db.rawQuery("SELECT pkgName, familyName FROM trustedPUPTable", null);
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        // Each row has its own try, so an unreadable row is logged and skipped
                        // without stopping the rest of the read.
                        try {
                            String pkg = cursor.getString(cursor.getColumnIndex("pkgName"));
                            String infection = cursor.getString(cursor.getColumnIndex("familyName"));
                            Record record = new Record(pkg, infection);
                            records.add(record);
                        } catch (Exception e) {
                            Tracer.d("TrustedDB", "read old records failed", e);
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
            return records;
        }

    }

    /**
     * Holds one old-table row. familyName is later stored as infection.
     */
    protected static class Record {
        public String pkgName;
        public String familyName;

        public Record(String pkg, String infection) {
            pkgName = pkg;
            familyName = infection;
        }
    }

    /**
     * Synchronized so concurrent first calls build one instance. With a null context and no
     * instance yet it returns null. Once built, later contexts are ignored.
     */
    public static synchronized TrustedDb getInstance(Context context) {
        if (instance == null) {
            if (context != null) {
                instance = new TrustedDb(context);
            }
        }
        return instance;
    }

    /**
     * True only when a row exists and its type has bit 0x2 set. For example type 3 gives 3 & 2 =
     * 2, which is trusted, while type 1 gives 0, which is not. A missing row or any error gives
     * false.
     */
    public boolean isTrusted(String pkg) {
        boolean trusted = false;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        synchronized (helper) {
            try {
                db = helper.getReadableDatabase();
                if (db != null) {
                    String sql = "select type from AppTrustInfoBrief where pkg=?";
                    // String.valueOf turns a null pkg into the text "null", so a null argument
                    // looks up that literal package name.
                    cursor = db.rawQuery(sql, new String[] { String.valueOf(pkg) });
                    if ((cursor != null) && (cursor.moveToFirst())) {
                        int type = cursor.getInt(cursor.getColumnIndex("type"));
                        if ((type & 0x2) == 2) {
                            trusted = true;
                        }
                    }
                }
            } catch (Exception e) {
                Tracer.d("TrustedDB", "get record failed", e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    // The database is closed after every call, and the next call reopens it
                    // through the helper.
                    db.close();
                }
            }
        }
        return trusted;
    }

    /**
     * Rejects a null or empty package with -1. Otherwise it returns writeRecord's result: 0 on
     * success, -1 on failure.
     */
    public long addRecord(String pkg, String infection) {
        if ((pkg == null) || (pkg.length() <= 0)) {
            return -1;
        }
        SQLiteDatabase db = null;
        long rowId = -1L;
        synchronized (helper) {
            try {
                db = helper.getWritableDatabase();
                if (db != null) {
                    rowId = writeRecord(db,pkg,infection,true);
                }
            } catch (Exception e) {
                Tracer.d("TrustedDB", "add record failed", e);
            } finally {
                if (db != null) {
                    db.close();
                }
            }
        }
        return rowId;
    }

    /**
     * Deletes the row whatever its type bits are. Returns the number of rows deleted, which is 0
     * or 1 because pkg is the primary key, or -1 on error.
     */
    public long removeRecord(String pkg) {
        SQLiteDatabase db = null;
        long result = -1L;
        synchronized (helper) {
            try {
                db = helper.getWritableDatabase();
                if (db != null) {
                    result = db.delete("AppTrustInfoBrief", "pkg=?", new String[] { String.valueOf(pkg) });
                }
            } catch (Exception e) {
                Tracer.d("TrustedDB", "remove record failed", e);
            } finally {
                if (db != null) {
                    db.close();
                }
            }
        }
        return result;
    }

    public List<TrustedAppManager.TrustedApp> getRecords() {
        List<TrustedAppManager.TrustedApp> records = new ArrayList();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        synchronized (helper) {
            try {
                db = helper.getReadableDatabase();
                if (db != null) {
                    // Selects exact type values 2 and 3, meaning the kept bit with or without bit
                    // 0x1, rather than testing the bit as isTrusted does.
                    String sql = "select pkg, infection from AppTrustInfoBrief where type=2 or type=3";
                    cursor = db.rawQuery(sql, null);
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            TrustedAppManager.TrustedApp info = readRecord(cursor);
                            records.add(info);
                        }
                    }
                }
            } catch (Exception e) {
                Tracer.d("TrustedDB", "get record failed", e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.close();
                }
            }
        }
        return records;
    }

    /**
     * With keep true it sets bit 0x2 or inserts a type 2 row. With keep false it clears bit 0x2
     * when bit 0x1 is set and deletes the row otherwise. For example, type 1 stays 1, while type 2
     * is deleted. With no row and keep false nothing is written and it returns 0.
     */
    private long writeRecord(SQLiteDatabase db, String pkg, String infection, boolean keep) throws Exception {
        long rowId = 0L;
        ContentValues values = new ContentValues();
        // Leaving a null infection out means an update keeps the stored infection and an insert
        // falls back to the column default.
        if (infection != null) {
            values.put("infection", infection);
        }
        Cursor cursor = null;
        try {
            String sql = "select type from AppTrustInfoBrief where pkg=?";
            cursor = db.rawQuery(sql, new String[] { String.valueOf(pkg) });
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int type = cursor.getInt(cursor.getColumnIndex("type"));
                    if ((keep) || ((type & 0x1) == 1)) {
                        // bit 0x2 marks the app as kept; 0xD clears only that bit
                        if (keep) {
                            values.put("type", Integer.valueOf(0x2 | type));
                        }
                        else {
                            values.put("type", Integer.valueOf(type & 0xD));
                        }
                        String[] args = { pkg };
                        rowId = db.update("AppTrustInfoBrief", values, "pkg=?", args);
                    }
                    else {
                        String[] args = { pkg };
                        rowId = db.delete("AppTrustInfoBrief", "pkg=?", args);
                    }
                }
                else if (keep) {
                    values.put("pkg", pkg);
                    values.put("type", Integer.valueOf(2));
                    // SQLiteDatabase.insert returns -1 on failure, and the final check maps that
                    // to -1.
                    rowId = db.insert("AppTrustInfoBrief", null, values);
                }
            } else {
                rowId = -1L;
            }
        } catch (Exception e) {
            Tracer.d("TrustedDB", "writeKept", e);
            rowId = -1L;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Update counts and insert row ids are reduced to 0, so callers only see success (0) or
        // failure (-1).
        return rowId < 0L ? -1L : 0;
    }

    /**
     * The cursor must contain pkg and infection columns, which getRecords' query selects.
     */
    private TrustedAppManager.TrustedApp readRecord(Cursor cursor) throws Exception {
        String pkg = cursor.getString(cursor.getColumnIndex("pkg"));
        String infection = cursor.getString(cursor.getColumnIndex("infection"));
        return new TrustedAppManager.TrustedApp(pkg, infection);
    }

    /**
     * Deletes every row and returns the count removed, or -1 on error.
     */
    public long clearRecords() {
        long record = -1L;
        SQLiteDatabase db = null;
        synchronized (helper) {
            try {
                db = helper.getWritableDatabase();
                if (db != null) {
                    record = db.delete("AppTrustInfoBrief", null, null);
                }
            } catch (Exception e) {
                Tracer.d("TrustedDB", "Empty table failed", e);
                if (db != null) {
                    db.close();
                    // Nulling db after closing it here stops the finally block from closing it a
                    // second time.
                    db = null;
                }
            } finally {
                if (db != null) {
                    db.close();
                }
            }
        }
        return record;
    }

    private TrustedDb(Context c) {
        // The application context lets the long-lived singleton avoid holding a short-lived
        // context. The file name trustedPUPDB is used for both the old and the current table.
        Context context = c.getApplicationContext();
        helper = new DbHelper(context, "trustedPUPDB");
    }
}
