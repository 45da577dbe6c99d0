/*
 * Keeps one SQLite row per app package, holding size, modified time, engine version, sub-item
 * count, hash and serialized detections. add replaces any existing row for the same package.
 * getScannedAppInfo fills the caller's object only when package, size, modified time and engine
 * version all match, so any change to the app or engine counts as a miss. Each operation takes the
 * helper's lock, opens the database and closes it in finally. Detections pass through
 * DetectionInfo so that they can be Java-serialized into a blob and read back.
 */
package com.zenrivio.dsf.deltaappscan;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.utils.SerializationHelper;
import com.zenrivio.mcs.McsScanBase;

import java.io.Serializable;

public class ScannedAppDB {
    protected static final String TABLE_NAME = "AppInfo";

    protected static final String COLUMN_PKG = "pkg";
    protected static final String COLUMN_APP_HASH = "hash";
    protected static final String COLUMN_FILE_SIZE = "file_size";
    protected static final String COLUMN_LAST_MODIFIED = "last_modified";
    protected static final String COLUMN_ENGINE_VERSION = "engine_ver";
    protected static final String COLUMN_SUB_ITEMS = "subitems";
    protected static final String COLUMN_DETECTION = "detection";

    private static ScannedAppDB instance;

    private ScannedAppDBHelper dbHelper = null;
    private Context context = null;

    /**
     * Both clauses use ? placeholders, and callers supply the values as selection arguments.
     */
    private final String packageWhereClause = COLUMN_PKG + "= ?";
    /**
     * A cache hit needs all four columns to match. For example, a stored row with file_size 1000
     * does not match a lookup with size 1001.
     */
    private final String appWhereClause = " (" + COLUMN_PKG + "=?) " +
                                          "and (" + COLUMN_FILE_SIZE + "=?) " +
                                          "and (" + COLUMN_LAST_MODIFIED + "=?) " +
                                          "and (" + COLUMN_ENGINE_VERSION + "=?)";

    /**
     * Same contract as DeltaAppScan.getInstance: a null context before the first creation returns
     * null, and the context is ignored once the instance exists.
     */
    public static synchronized ScannedAppDB getInstance(Context context) {
        if ((instance == null) && (context != null)) {
            instance = new ScannedAppDB(context);
        }

        return instance;
    }

    private ScannedAppDB(Context context) {
        this.context = context.getApplicationContext();
        dbHelper = new ScannedAppDBHelper(this.context, "VSM_ScannedApps");
    }

    /**
     * Null or empty input yields null, not an empty array. Null slots stay null, and the loop
     * fills indices from length-1 down to 0.
     */
    McsScanBase.Detection[] toDetections(DetectionInfo[] infos) {
        McsScanBase.Detection[] ret = null;
        if (infos != null && infos.length > 0) {
            ret = new McsScanBase.Detection[infos.length];
            int i = ret.length;
            while (--i >= 0) {
                if (infos[i] != null) {
                    ret[i] = infos[i].toDetection();
                }
            }
        }
        return ret;
    }

    /**
     * The caller must pass a non-null array; insertRecord checks this before calling. Null entries
     * are carried over as null.
     */
    DetectionInfo[] toDetectionInfos(McsScanBase.Detection[] detections) {
        DetectionInfo[] ret = new DetectionInfo[detections.length];
        int i = ret.length;
        while (--i >= 0) {
            if (detections[i] != null) {
                ret[i] = new DetectionInfo(detections[i]);
            }
        }
        return ret;
    }

    /**
     * Collapses the result to 0 on success and -1 on failure, so the row id is discarded.
     * Exceptions are logged rather than thrown.
     */
    private long insertRecord(SQLiteDatabase db, ScannedAppInfo appInfo){
        long ret = -1;
        ContentValues valueLog = new ContentValues();
        try{
            valueLog.put(COLUMN_FILE_SIZE, appInfo.fileSize);
            valueLog.put(COLUMN_LAST_MODIFIED, appInfo.lastModified);
            valueLog.put(COLUMN_ENGINE_VERSION, appInfo.engineVersion);
            valueLog.put(COLUMN_SUB_ITEMS, appInfo.subItems);

            // With no detections the column is left unset. Because REPLACE deletes the old row
            // before inserting, the new row falls back to DEFAULT NULL and does not keep earlier
            // detections.
            if ((appInfo.detection != null) && (appInfo.detection.length > 0)) {
                byte[] detectionInfos = SerializationHelper.serialize(toDetectionInfos(appInfo.detection));
                valueLog.put(COLUMN_DETECTION, detectionInfos);
            }

            valueLog.put(COLUMN_PKG, appInfo.pkg);
            valueLog.put(COLUMN_APP_HASH, appInfo.appHash);
            // pkg is the primary key, so CONFLICT_REPLACE overwrites any previous record for the
            // package.
            ret = db.insertWithOnConflict(TABLE_NAME, null, valueLog, SQLiteDatabase.CONFLICT_REPLACE);
        }catch(Exception e){
            Tracer.d("ScannedAppDBHelper", "addRecord()", e);
        }
        // insertWithOnConflict signals an error with -1.
        if (ret >= 0) {
            ret = 0;
        } else {
            ret = -1;
        }

        return ret;
    }

    /**
     * Returns -1 for null input or on failure, and 0 once the row is stored.
     */
    public long add(ScannedAppInfo appInfo) {
        Tracer.d("ScannedAppDBHelper", "add app info");

        long result = -1;
        if (appInfo != null) {
            // Locking on the shared helper keeps each open-use-close sequence from overlapping
            // with another, including the one in remove, clearAppInfoRecords and
            // getScannedAppInfo.
            synchronized (dbHelper) {
                SQLiteDatabase db = null;
                try {
                    db = dbHelper.getWritableDatabase();
                    result = insertRecord(db, appInfo);
                } catch (Exception e) {
                    Tracer.d("ScannedAppDBHelper", "add failed", e);
                } finally {
                    if (db != null) db.close();
                }
            }
        }
        return result;
    }

    /**
     * Returns the number of rows deleted, which is 0 or 1 because pkg is unique, or -1 for a null
     * package or a failure.
     */
    public long remove(String pkg) {
        long result = -1;
        if (pkg != null) {
            synchronized (dbHelper) {
                SQLiteDatabase db = null;
                try {
                    db = dbHelper.getWritableDatabase();
                    result = db.delete(TABLE_NAME, packageWhereClause, new String[] { pkg });
                } catch (Exception e) {
                    Tracer.d("ScannedAppDBHelper", "remove Record failed", e);
                } finally {
                    if (db != null) db.close();
                }
            }
        }

        return result;
    }

    public void clearAppInfoRecords() {
        synchronized (dbHelper) {
            SQLiteDatabase db = null;
            try {
                db = dbHelper.getWritableDatabase();
                // A null where clause deletes every row in the table.
                db.delete(TABLE_NAME, null, null);
            } catch (Exception e) {
                Tracer.d("ScannedAppDBHelper", "clear Record failed", e);
            } finally {
                if (db != null) db.close();
            }
        }
    }

    /**
     * Works in place: the four key fields of appInfo are read, and on a hit subItems, detection
     * and appHash are overwritten. The method returns true only in that case. On a miss, appInfo
     * is left unchanged.
     */
    public boolean getScannedAppInfo(ScannedAppInfo appInfo) {
        boolean ret = false;

        if (appInfo != null) {
            synchronized (dbHelper) {
                SQLiteDatabase db = null;
                Cursor cur = null;
                try {
                    db = dbHelper.getReadableDatabase();
                    cur = db.query(TABLE_NAME,
                            new String[] {
                                            COLUMN_SUB_ITEMS,  // 0
                                            COLUMN_DETECTION,  // 1
                                            COLUMN_APP_HASH    // 2
                                          },
                            appWhereClause,
                            new String[]{ appInfo.pkg, Long.toString(appInfo.fileSize),
                                          Long.toString(appInfo.lastModified),
                                          appInfo.engineVersion },
                            null, null, null);

                    // Only one record. SHOULD ONLY be only one record.
                    if ((cur != null) && cur.moveToFirst()) {
                        appInfo.subItems = cur.getLong(cur.getColumnIndex(COLUMN_SUB_ITEMS));

                        byte[] detectionsBlob = cur.getBlob(cur.getColumnIndex(COLUMN_DETECTION));
                        // A null blob means no detections were stored, so appInfo.detection keeps
                        // whatever value it already had.
                        if(detectionsBlob != null) {
                            appInfo.detection = toDetections((DetectionInfo[]) SerializationHelper.deserialize(detectionsBlob));
                        }

                        appInfo.appHash = cur.getString(cur.getColumnIndex(COLUMN_APP_HASH));

                        ret = true;
                    }
                } catch (Exception e) {
                    Tracer.d("ScannedAppDBHelper", "getScannedAppInfo failed", e);
                } finally {
                    if (cur != null) cur.close();
                    if (db != null) db.close();
                }
            }
        }

        return ret;
    }

    /**
     * Creates the schema on first open. Any version change drops the table, discarding every
     * cached record.
     */
    protected class ScannedAppDBHelper extends SQLiteOpenHelper {

        protected static final int DATABASE_VERSION = 3;

        public ScannedAppDBHelper(Context context, String fileName) {
          super(context.getApplicationContext(), fileName, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Tracer.d("ScannedAppDBHelper", "onCreate called...");
            createAllTable(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            removeTable(db);
            createAllTable(db);
        }

        public void createAllTable(SQLiteDatabase db) {
            // IF NOT EXISTS makes this harmless when the table is already present.
            db.execSQL("CREATE TABLE IF NOT EXISTS "
                    + TABLE_NAME + " ("
                    + COLUMN_PKG + " TEXT PRIMARY KEY, "
                    + COLUMN_APP_HASH + " TEXT DEFAULT NULL, "
                    + COLUMN_FILE_SIZE + " INTEGER NOT NULL DEFAULT 0, "
                    + COLUMN_LAST_MODIFIED + " INTEGER NOT NULL DEFAULT 0, "
                    + COLUMN_ENGINE_VERSION + " INTEGER NOT NULL DEFAULT 0, "
                    + COLUMN_SUB_ITEMS + " INTEGER NOT NULL DEFAULT 0, "
                    + COLUMN_DETECTION + " BLOB DEFAULT NULL "
                    + "); ");

        }

        public void removeTable(SQLiteDatabase db) {
            db.execSQL("DROP TABLE IF EXISTS "
                    + TABLE_NAME);
        }
    }

    /**
     * Serializable copy of a detection's fields, used only for the blob column. The fixed
     * serialVersionUID keeps stored blobs readable while the fields stay compatible.
     */
    static class DetectionInfo implements Serializable {
        private static final long serialVersionUID = -3534067334214556469L;

        private String name;
        private String variant;
        private int scannerID;
        private String elementName;
        private int type;
        private int purpose;

        DetectionInfo(McsScanBase.Detection detection) {
            this.name = detection.getName();
            this.variant = detection.getVariant();
            this.scannerID = detection.getScannerID();
            this.elementName = detection.getElementName();
            this.type = detection.getType();
            this.purpose = detection.getPurpose();
        }

        McsScanBase.Detection toDetection() {
            // The fourth argument is not stored in DetectionInfo, so every restored detection gets
            // 0L there.
            return new McsScanBase.Detection(name, variant, scannerID, 0L, elementName, type, purpose);
        }
    }
}
