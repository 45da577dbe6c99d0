/*
 * Keeps a small SQLite table of packages waiting for a scan, one row per package holding a scanner
 * bit set and a scan type. A single shared instance wraps one open helper, and that helper is also
 * the lock held by loading, saving and clearing, so those three never run at the same time. Saving
 * merges the stored scanner bits into the incoming items before writing, and rows whose bits and
 * scan type already match are not written. Errors in each operation are swallowed, so callers get
 * an empty list, a partial save or -1 instead of an exception.
 */
package com.zenrivio.dsf.scan.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

class McsPendingScanDB {

    /**
     * One pending package; scanners is a bit set that saveItems ORs with the stored value, while
     * scanType is written as given.
     */
    public static class ScanItem {
        public String packageName;
        public int scanners;
        public int scanType;
    }

    // SQLite database schema for pending scan list
    private static class PendingScanOpenHelper extends SQLiteOpenHelper {
        private static final String DB_NAME  = "MCSPSCANDB";
        private static final int    DB_VER   = 1;
        private static final String TABLE_PS = "PendingScan";
        /**
         * pkg is the primary key, so the replace call in saveItems overwrites a package's existing
         * row instead of adding a second one.
         */
        private static final String SQL_PS =
                "CREATE TABLE IF NOT EXISTS " + TABLE_PS +
                        " (pkg TEXT PRIMARY KEY, scanners INTEGER NOT NULL DEFAULT 0, scantype INTEGER NOT NULL DEFAULT 0);" +
                        " CREATE UNIQUE INDEX IF NOT EXISTS pkg_index ON " + TABLE_PS + "(pkg);";
        public PendingScanOpenHelper(Context context) {
            super(context.getApplicationContext(), DB_NAME, null, DB_VER);
        }
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            createSchema(db);
        }

        public void createSchema(SQLiteDatabase db) {
            db.execSQL(SQL_PS);
        }
    }

    /**
     * Created by the first getInstance call that passes a non-null context and kept for the
     * process after that.
     */
    private static McsPendingScanDB instance = null;
    private final Context appContext;
    private final PendingScanOpenHelper helper;

    private McsPendingScanDB(Context context) {
        appContext = context.getApplicationContext();
        helper = new PendingScanOpenHelper(appContext);
    }

    /**
     * A call with a null context before any instance exists returns null; once created, later
     * contexts are ignored.
     */
    public static synchronized McsPendingScanDB getInstance(Context context) {
        if (instance == null) {
            if (context != null) {
                instance = new McsPendingScanDB(context);
            }
        }
        return instance;
    }

    /**
     * A column missing from the cursor yields "" for the package name or 0 for the numbers instead
     * of an error.
     */
    private ScanItem readItem(Cursor cursor) {
        ScanItem item = new ScanItem();
        int pkgIx = cursor.getColumnIndex("pkg");
        item.packageName = pkgIx >= 0 ? cursor.getString(pkgIx) : "";
        int scannersIx = cursor.getColumnIndex("scanners");
        item.scanners = scannersIx >= 0 ? cursor.getInt(scannersIx) : 0;

        int scanTypeIx = cursor.getColumnIndex("scantype");
        item.scanType = scanTypeIx >= 0 ? cursor.getInt(scanTypeIx) : 0;
        return item;
    }

    /**
     * Returns every stored row in query order; if opening or reading fails, the rows read before
     * the failure are returned and an empty table gives an empty list.
     */
    public List<ScanItem> loadAll() {
        List<ScanItem> list = new ArrayList<>();
        synchronized (helper) {
            SQLiteDatabase db = null;
            Cursor cursor = null;
            try {
                db = helper.getReadableDatabase();
                if (db != null) {
                    cursor = db.query(PendingScanOpenHelper.TABLE_PS,
                            new String[]{"pkg", "scanners", "scantype"}, null, null, null, null, null);
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            list.add(readItem(cursor));
                        }
                    }
                }
            }
            catch (Exception ex) {
                /* ignore */
            }
            finally {
                // The cursor is closed before the database, and both are closed whether or not the
                // query succeeded.
                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.close();
                }
            }
        }
        return list;
    }

    /**
     * Saves the given items, merging their scanner bits with the ones already stored.
     */
    public void saveItems(List<ScanItem> items) {
        // Locking the shared helper stops a save from interleaving with a load or clear on the
        // same database.
        synchronized (helper) {
            SQLiteDatabase db = null;
            Cursor cursor = null;
            try {
                db = helper.getWritableDatabase();
                if (db != null) {
                    // Every replace in the loop commits together; if anything throws, the finally
                    // block ends the transaction without it being marked successful, so none of
                    // the writes are kept.
                    db.beginTransaction();
                    for (ScanItem item : items) {
                        cursor = db.query(PendingScanOpenHelper.TABLE_PS, null,
                                "pkg = ?", new String[] {item.packageName}, null, null, null);
                        if (cursor != null) {
                            if (cursor.moveToFirst()) {
                                int scannersIx = cursor.getColumnIndex("scanners");
                                if (scannersIx >= 0) {
                                    int scanners = cursor.getInt(scannersIx);
                                    int scanTypeIx = cursor.getColumnIndex("scantype");
                                    // An identical bit set and scan type means the stored row is
                                    // already current, so the write is skipped.
                                    if (scanners == item.scanners && scanTypeIx >= 0
                                            && cursor.getInt(scanTypeIx) == item.scanType) {
                                        // Nulling the loop variable only skips this item's write;
                                        // the list itself is unchanged.
                                        item = null;
                                    }
                                    else {
                                        // merge the stored scanner bits into the item
                                        item.scanners |= scanners;
                                    }
                                }
                            }
                            cursor.close();
                            // Set to null so the finally block does not close a cursor that was
                            // already closed.
                            cursor = null;
                        }

                        // If the value for the same package name stays unchanged, no update needed
                        if (item == null) {
                            continue;
                        }

                        ContentValues values = new ContentValues();
                        values.put("pkg", item.packageName);
                        values.put("scanners", item.scanners);
                        values.put("scantype", item.scanType);
                        db.replace(PendingScanOpenHelper.TABLE_PS, null, values);
                    }
                    db.setTransactionSuccessful();
                }
            }
            catch (Exception ex) {
                /* ignore */
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.endTransaction();
                }
            }
        }
    }

    public long clearAll() {
        synchronized (helper) {
            SQLiteDatabase db = null;
            // Stays -1 when no database is available or the delete throws, so callers can tell a
            // failure from a count.
            long deleteNum = -1;
            try {
                db = helper.getWritableDatabase();
                if (db != null) {
                    db.beginTransaction();
                    long rowsNum = db.delete(PendingScanOpenHelper.TABLE_PS, null, null);
                    deleteNum = rowsNum;
                    // A nonnegative count is treated as success and the transaction is committed.
                    if (rowsNum >= 0) {
                        db.setTransactionSuccessful();
                    }
                    db.endTransaction();
                }
            }
            catch (Exception ex) {
                /* ignore */
            }
            finally {
                if (db != null) {
                    db.close();
                }
            }
            return deleteNum;
        }
    }
}
