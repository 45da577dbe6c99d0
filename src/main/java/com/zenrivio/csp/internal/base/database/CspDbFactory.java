/*
 * Keeps one reference-counted connection per database category, each built from that category's
 * file name and schema statements when the singleton is created. Callers fetch a connection with
 * getDB, call openDB before any data method and closeDB when done. The first open creates the
 * SQLiteDatabase through CspDbOpenHelper, nested opens share it, and the last close shuts it. An
 * open can also run an integrity check that reports to telemetry and passes a corrupted file to
 * DBUtils for repair, while getDbHandle opens a file outside this counting.
 */
package com.zenrivio.csp.internal.base.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.zenrivio.csp.internal.base.CspTelemetrySessionWrap;
import com.zenrivio.csp.internal.base.logging.Tracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class CspDbFactory {

    /**
     * openCount counts opens not yet released. database holds the handle made by the first open,
     * and only a failed open or resetDBConnection sets it back to null.
     */
    private class CspDatabaseConnection implements ICspDatabase {

        private AtomicInteger openCount = new AtomicInteger();
        private String dbName;
        private SQLiteDatabase database;
        private String[] schemaQueries;

        CspDatabaseConnection(String dbName, String[] schemaQueries) {
            this.dbName = dbName;
            database = null;
            this.schemaQueries = schemaQueries;
        }

        private synchronized boolean releaseConnection() {
            try {
                // Only the release that brings the count to zero closes the file; e.g. two opens
                // then two closes go 2→1 (still open) then 1→0 (closed). An extra close takes the
                // count below zero, and it is set back to 0.
                if (openCount.decrementAndGet() <= 0) {
                    if (null != database && database.isOpen()) {
                        database.close();
                    }

                    openCount.set(0);
                }

                return true;

            } catch (Exception e) {
                Tracer.e("CspDatabase", "Exception at closeDBConnection : " + e.getMessage());
            }
            // false only when closing threw; by then the count was already decremented.
            return false;
        }

        private void checkIntegrity(Context context) {
            if (null != database) {
                // isDatabaseIntegrityOk runs SQLite's integrity check on the open handle; nothing
                // more happens when it passes.
                if (!database.isDatabaseIntegrityOk()) {
                    Tracer.e("CspDatabase", this.getDbName() + " found corrupted.");

                    CspTelemetrySessionWrap tsr = new CspTelemetrySessionWrap();
                    try {
                        tsr.setOrigin("CORE_SERVICE_APP_ID",
                            "telemetry", "coreapi", "CspDBFactory.CspDatabase.doIntegrityCheck");
                        tsr.PUSH_ERROR(this.getDbName() + " found corrupted.", null);

                        // Repair failures are recorded in telemetry and the log rather than
                        // thrown, so openDB still returns true.
                        try {
                            DBUtils.repairAndFixDb(context, this, tsr);
                        } catch (Exception dbException) {
                            tsr.PUSH_ERROR("Exception occurred in DBUtils.repairAndFix method for " + this.getDbName(),
                                null);
                            Tracer.d("CspDatabase",
                                "Exception occurred in DBUtils.repairAndFix method for " + this.getDbName());
                        }
                    } finally {
                        // In finally, so the event is sent even if repair throws something that is
                        // not an Exception.
                        tsr.reportEvent(context);
                    }
                }
            }
        }

        private synchronized CspDbOpenHelper createOpenHelper(Context context) {
            // Version is fixed at 1, and the helper runs schemaQueries only when it has to create
            // the file.
            return new CspDbOpenHelper(context, getDbName(), 1 /*Version*/, schemaQueries);
        }

        @Override
        public boolean closeDB() {
            return releaseConnection();
        }

        @Override
        public long deleteRecord(String tableName, String whereClause, String[] whereArgs) {
            // This and the other data methods use database directly, so they need a prior
            // successful openDB; while database is null they throw NullPointerException.
            return database.delete(tableName, whereClause, whereArgs);
        }

        @Override
        public void executeSQL(String query, String[] args) {
            if (args == null) {
                database.execSQL(query);
            } else {
                // Each ? in the query is bound from args in order.
                database.execSQL(query, args);
            }
        }

        @Override
        public Cursor getCursor(String query, String[] selectionArgs) {
            return database.rawQuery(query, selectionArgs);
        }

        @Override
        public SQLiteDatabase getDb() {
            return database;
        }

        @Override
        public String getDbName() {
            return dbName;
        }

        @Override
        public ArrayList<String> getRowData(String query, String[] selectArgs) {
            // Returns only the first result row, with each column read as a string. No rows give
            // an empty list, and the cursor is closed even if reading throws.
            ArrayList<String> data = new ArrayList<String>();
            Cursor cursor = getCursor(query, selectArgs);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    for (int x = 0; x < cursor.getColumnCount(); x++) {
                        data.add(cursor.getString(x));
                    }
                }
            } finally {
                if (null != cursor && !cursor.isClosed()) {
                    cursor.close();
                }
            }

            return data;
        }

        @Override
        public long insertRecord(String tableName, ContentValues values) {
            // CONFLICT_REPLACE removes any row that breaks a uniqueness constraint before
            // inserting. The call returns the new row id, or -1 on error.
            return database.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        @Override
        public long insertRecordOrThrow(String tableName, ContentValues values) throws SQLiteException {
            // Unlike insertRecord, a constraint violation throws here instead of replacing the
            // row.
            return database.insertOrThrow(tableName, null, values);
        }

        @Override
        public boolean openDB(Context context, boolean doIntegrityCheck) {
            // Each successful call counts as an open and must be paired with closeDB, even when
            // the handle was already open. A failed first open resets the count instead.
            openConnection(context);
            if (null != database) {
                if (doIntegrityCheck) {
                    // The check runs on every open that asks for it, not only the open that
                    // created the handle.
                    checkIntegrity(context);
                }
                return true;
            }
            Tracer.e("CspDatabase", "openDB Failed");
            return false;
        }

        /**
         * Checks this database's tables against its schema.
         * @param context Android context
         */
        @Override
        public void performTableIntegrityCheck(Context context) {
            // A fresh helper is built just to compare this connection's handle with its schema.
            CspDbOpenHelper helper = createOpenHelper(context);
            helper.performCSPDBTableIntegrityCheck(this);
        }

        @Override
        public long replaceRecord(String tableName, ContentValues values) {
            return database.replace(tableName, null, values);
        }

        @Override
        public void resetDBConnection(Context context) {
            try {
                // Drops all outstanding opens at once and closes the file even while other callers
                // still hold it; the next openDB recreates the handle.
                openCount.set(0);

                if (null != database && database.isOpen()) {
                    database.close();
                }

                database = null;

            } catch (Exception e) {
                Tracer.e("CspDatabase", "Exception at resetDBConnection : " + e.getMessage());
            }
        }

        private synchronized void openConnection(Context context) {
            try {
                // Only the call that moves the count from 0 to 1 opens the file; later calls reuse
                // database.
                if (openCount.incrementAndGet() == 1) {
                    CspDbOpenHelper helper = createOpenHelper(context);
                    database = helper.getWritableDatabase();
                }
            } catch (Exception e) {
                database = null;
                Tracer.e("CspDatabase", "Exception at openDBConnection : " + e.getMessage());
            }

            // With no handle the count goes back to 0, so the next openDB tries to create the
            // handle again.
            if (database == null) {
                openCount.set(0);
            }
        }

        @Override
        public long updateRecord(String tableName, ContentValues values, String whereClause, String[] whereArgs) {
            return database.update(tableName, values, whereClause, whereArgs);
        }
    }


    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built factory.
     */
    private static volatile CspDbFactory instance = null;

    private final String tag = CspDbFactory.class.getSimpleName();

    /**
     * Filled once in the constructor and only read afterwards.
     */
    private HashMap<DBCategory, ICspDatabase> databases = null;

    private CspDbFactory(){
        databases = new HashMap<DBCategory, ICspDatabase>();

        // Only these four categories get a connection.
        databases.put(DBCategory.CORE, new CspDatabaseConnection(DBCategory.CORE.getDBFileName(),
                CspSqlConstants.coreSqlQueries));

        databases.put(DBCategory.PP, new CspDatabaseConnection(DBCategory.PP.getDBFileName(),
                CspSqlConstants.ppSqlQueries));

        databases.put(DBCategory.REPORT, new CspDatabaseConnection(DBCategory.REPORT.getDBFileName(),
                CspSqlConstants.reportSqlQueries));
        
        databases.put(DBCategory.IAC, new CspDatabaseConnection(DBCategory.IAC.getDBFileName(),
                CspSqlConstants.iac));
    }

    /**
     * Returns the singleton database factory.
     */
    public static CspDbFactory getInstance() {
        if (instance == null) {
            synchronized (CspDbFactory.class) {
                if (instance == null) {
                    instance = new CspDbFactory();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the ICspDatabase instance for a given db category type
     * @param category database category
     */
    public ICspDatabase getDB(DBCategory category) {
        // A HashMap lookup, so null or a category without a connection here yields null.
        return databases.get(category);
    }

    public SQLiteDatabase getDbHandle(Context context, String dbFileName) {
        SQLiteDatabase database = null;
        try {
            // No schema statements are passed, so this helper's onCreate executes nothing. Any
            // exception is logged and turns into a null return.
            CspDbOpenHelper helper = new CspDbOpenHelper(context, dbFileName, 1, null);
            database = helper.getReadableDatabase();
        } catch (Exception exc){
            Tracer.e(tag,"Exception occurred in getDbHandle. Returning null.");
        }

        return database;
    }

}
