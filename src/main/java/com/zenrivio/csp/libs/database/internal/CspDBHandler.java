package com.zenrivio.csp.libs.database.internal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.zenrivio.csp.libs.database.IDbInitializer;
import com.zenrivio.csp.libs.logger.Tracer;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**.
 * This class provides the handler of one database
 *
 */
public class CspDBHandler implements IDBHandler {
    private static final String TAG = "CspDBHandler";
    private Context context;
    private String dbName;
    private int dbVersion;
    private IDbInitializer dbInitializer;
    private String[] sqlQueries;
    private DbOpenHelper dbOpenHelper;
    private SQLiteDatabase db;
    /**
     * Counts nested openDB calls; the database is opened on the first and closed when the count
     * drops back to zero.
     */
    private AtomicInteger openCount = new AtomicInteger();

    /**
     * @param context       : context
     * @param dbName        : name of the Database
     * @param dbInitializer : Interface through which Db will be created/upgraded
     */
    CspDBHandler(Context context, String dbName, IDbInitializer dbInitializer) {
        // Keeps the application context so the cached handler does not hold an Activity alive.
        this.context = context.getApplicationContext();
        this.dbName = dbName;
        // Version and create queries are read once here; later initializers do not change them.
        this.dbVersion = dbInitializer.getDbVersion();
        this.sqlQueries = dbInitializer.getSqlQueries();
        this.dbInitializer = dbInitializer;
    }

    /**
     * This method will close the database when count becomes zero and db connection is open
     *
     * @return true if connection is closed otherwise false
     */
    private synchronized boolean closeDbConnection() {
        try {
            // Only the call that brings the count to zero or below closes the db; the count is
            // then pinned at 0 so extra closes cannot drive it negative. Example: two opens, then
            // two closes, and the second one closes.
            if (openCount.decrementAndGet() <= 0) {
                if (db != null && db.isOpen()) {
                    db.close();
                }
                // The db field keeps its closed instance; the next openDB sees count 1 and reopens
                // it.
                openCount.set(0);
            }
        } catch (Exception ex) {
            Tracer.e(TAG, "Exception at closeDBConnection : " + ex.getMessage());
            return false;
        }
        return true;
    }

    /**
     * This method will open the db connection when the count becomes 1.
     */
    private synchronized void openDbConnection() {
        try {
            // Only the first opener creates the connection; later openers reuse the same db.
            if (openCount.incrementAndGet() == 1) {
                db = getMsgDbOpenHelper().getWritableDatabase();
            }
        } catch (Exception e) {
            db = null;
            Tracer.e(TAG, "Exception at opening messaging db connection : " + e.getMessage());
        }

        // A failed open resets the count so the next openDB tries again instead of counting past 1
        // with no connection.
        if (db == null) {
            openCount.set(0);
        }
    }

    /**
     * This method will close the database connection
     * Unlike deprecated methods this method will actually close connection.
     *
     * @return Boolean : returns true if close successful otherwise false
     */
    @Override
    public synchronized boolean closeDB() {
        return closeDbConnection();
    }

    /**
     * This method is used to delete existing row/record in the DB
     *
     * @param tableName   : Name of the table in which operation need to be performed.
     * @param whereClause : A filter declaring which rows to return, formatted as an
     *                    SQL WHERE clause (excluding the WHERE itself). Passing null
     *                    will return all rows for the given table.
     * @param whereArgs   : constraint value against which values in the
     *                    database will be tested
     * @return long : value which indicates deleted row/record.
     */
    @Override
    public long deleteRecord(String tableName, String whereClause, String[] whereArgs) {
        // This and the other record methods use db directly and are not synchronized, so they need
        // a prior successful openDB; otherwise db may be null or closed.
        return db.delete(tableName, whereClause, whereArgs);
    }

    /**
     * This method is used to execute the sql query.This will be used for Create table statement.
     *
     * @param sqlStatment : Sql Query
     * @param bindArgs    : Array, in which as many element as the number of the question
     *                    mark(?) in the sqlStatment. The ? will be substituted by the
     *                    string values in bindArgs array.
     */
    @Override
    public void executeSQL(String sqlStatment, String[] bindArgs) {
        if (null == bindArgs) {
            db.execSQL(sqlStatment);
        } else {
            db.execSQL(sqlStatment, bindArgs);
        }
    }


    /**
     * This method will return cursor by which records id retrieved
     *
     * @param selectQuery : Query of the select statement
     * @param selectionArg : You may include ?s in selection, which will be replaced by the
     *                     values from selectionArgs, in order that they appear in the selection. The values will be bound as Strings.
     * @return Cursor : required records cursor
     */
    @Override
    public Cursor getCursor(String selectQuery, String[] selectionArg) {
        return db.rawQuery(selectQuery, selectionArg);
    }

    /**
     * This method will return database object
     *
     * @return SQLiteDatabase : returns the db object
     */
    @Override
    public SQLiteDatabase getDb() {
        return db;
    }

    /**
     * @return dbName : name of the database
     */
    @Override
    public String getDbName() {
        return dbName;
    }

    /**
     * This method will return the DbOpenHelper object
     *
     * @return DbOpenHelper : Db Helper Class object
     */
    public DbOpenHelper getMsgDbOpenHelper() {
        // Built lazily from the values captured at construction, so its version and create queries
        // are fixed for the life of this handler.
        if (dbOpenHelper == null) {
            dbOpenHelper = new DbOpenHelper(context, dbName, dbVersion, sqlQueries, dbInitializer);
        }
        return dbOpenHelper;
    }


    /**
     * This method will return the Array List(String) of the selected record
     *
     * @param selectQuery : Query of the select statement
     * @param args        : You may include ?s in selection, which will be replaced by the
     *                    values from selectionArgs, in order that they appear in the selection.
     *                    The values will be bound as Strings.
     * @return ArrayList<String> : Array Listof record string
     */
    @Override
    public ArrayList<String> getRowData(String selectQuery, String[] args) {
        final ArrayList<String> rowData = new ArrayList<String>();
        final Cursor cursor = getCursor(selectQuery, args);
        // The cursor is closed in finally; the second check below is redundant but harmless
        // because it tests isClosed first.
        if (cursor != null) {
            try {
                // Only the first row is read; an empty result gives an empty list, and NULL
                // columns add null entries.
                if (cursor.moveToFirst()) {
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        rowData.add(cursor.getString(i));
                    }
                }
            } finally {
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
        if (cursor != null) {
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
        return rowData;
    }

    /**
     * This method will be used to insert record
     *
     * @param tableName     : name of the table
     * @param initialValues : Insert your records as a content values object
     * @return long : returns the value indicating row id
     */
    @Override
    public long insertRecord(String tableName, ContentValues initialValues) {
        return db.insert(tableName, null, initialValues);
    }

    /**
     * This method will add the record and will throw exception if something bad happen
     *
     * @param args : Insert your records as a content values object
     * @return long : returns the value indicating row id
     * @throws SQLiteException : Special exception class for SQLite
     */
    @Override
    public long insertRecordOrThrow(String tableName, ContentValues args) throws SQLiteException {
        return db.insertOrThrow(tableName, null, args);
    }


    /**
     * This method will return database after opening and returning success
     *
     * @return boolean : returns boolean value true if DB open is successful otherwise false
     */
    @Override
    public synchronized boolean openDB() {
        // openDB returns true whenever db is non-null, including a reused connection.
        openDbConnection();
        if (null != db) {
            return true;
        } else {
            Tracer.e(TAG, "openDB Failed");
            return false;
        }
    }

    /**
     * This method will insert or replace record
     *
     * @param args : Insert your records as a content values object
     * @return long : returns value of row number
     */
    @Override
    public long replaceRecord(String tableName, ContentValues args) {
        return db.replace(tableName, null, args);
    }

    @Override
    public synchronized void resetDBConnection() {
        try {
            // Drops the count to zero and closes whatever the other holders have, so every one of
            // them must call openDB again.
            openCount.set(0);
            if (db != null && db.isOpen()) {
                db.close();
            }
            db = null;
        } catch (Exception ex) {
            Tracer.e(TAG, "Exception at resetDBConnection : " + ex.getMessage());
        }
    }

    /**
     * This method will be used to set the IDbInitializer object
     *
     * @param obj : Object that has to be set
     */
    public void setIDbInitializer(IDbInitializer obj) {
        this.dbInitializer = obj;
        // Also passes the new initializer to an existing helper so later upgrades call it.
        if (dbOpenHelper != null) {
            dbOpenHelper.setiDbInitializer(obj);
        }
    }

    /**
     * This method is used to update existing row/record in the DB
     *
     * @param tableName   : Name of the table in which operation need to be performed
     * @param args        : Insert your records as a content values object
     * @param whereClause : A filter declaring which rows to return, formatted
     *                    as an SQL WHERE clause (excluding the WHERE itself). Passing null
     *                    will return all rows for the given table.
     * @param whereArg    : constraint value against which values in the database will be tested
     * @return long : records number which indicate number of rows updated
     */
    @Override
    public long updateRecord(String tableName, ContentValues args, String whereClause, String[] whereArg) {
        return db.update(tableName, args, whereClause, whereArg);
    }
}
