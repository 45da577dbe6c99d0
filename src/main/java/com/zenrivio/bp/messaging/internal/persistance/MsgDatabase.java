/*
 * Keeps one process-wide handle to the messaging SQLite database and shares it among callers by
 * reference counting. openDB raises a counter and opens the file only for the first holder.
 * closeDB lowers the counter and closes the file once it reaches zero. The record methods act
 * directly on the current handle, so callers keep a connection open around them. resetDBConnection
 * drops every holder at once and forgets the handle, so the next openDB opens a fresh one.
 */
package com.zenrivio.bp.messaging.internal.persistance;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.zenrivio.bp.messaging.internal.logging.Tracer;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class MsgDatabase implements IMsgDatabase{

    private static final String TAG = MsgDatabase.class.getSimpleName();
    private Context context;
    private SQLiteDatabase database;
    private static MsgDatabase instance = null;
    /**
     * Number of current holders. Zero means the handle is closed or was never opened.
     */
    private AtomicInteger connectionCount = new AtomicInteger();
    private static final String createStatements[] = {
            "CREATE TABLE tb_msg_properties(key_name TEXT, value TEXT, lastupdated TEXT);",
            "CREATE TABLE tb_user_properties(key_name TEXT, value TEXT, datatype TEXT, lastupdated TEXT, propertytype TEXT, updatedtoprovider TEXT);"
    };

    /**
     * Stores the application context rather than the caller's, because this object lives for the
     * whole process as a singleton.
     */
    private MsgDatabase(Context context) {
        this.context = context.getApplicationContext();
    }


    /**
     * With two holders the counter goes 2→1 and the handle stays open; the next call goes 1→0 and
     * closes it. An unmatched extra call that drives the counter to -1 is reset to 0, so the count
     * never stays negative. The field keeps the closed handle until the next acquire replaces it.
     */
    private synchronized boolean releaseConnection() {
        try {
            if (connectionCount.decrementAndGet() <= 0) {
                if (this.database != null && this.database.isOpen()) {
                    this.database.close();
                }
                connectionCount.set(0);
            }
            return true;
        } catch (Exception exc) {
            Tracer.e(TAG, "Exception at closeDBConnection : " + exc.getMessage());
            return false;
        }
    }

    /**
     * Only the transition from 0 to 1 opens the file; later holders reuse the handle. If opening
     * throws, the handle is nulled and the counter reset to 0, so the next openDB tries again from
     * scratch.
     */
    private synchronized void acquireConnection() {
        try {
            if (connectionCount.incrementAndGet() == 1) {
                this.database = getMsgDbOpenHelper().getWritableDatabase();
            }
        } catch (Exception ex) {
            this.database = null;
            Tracer.e(TAG, "Exception at opening messaging db connection : " + ex.getMessage());
        }
        if (this.database == null) {
            connectionCount.set(0);
        }
    }

    /**
     * Created lazily under the class lock. Only the first caller's context is used; contexts
     * passed later are ignored.
     */
    public static IMsgDatabase getInstance(Context context) {
        synchronized (MsgDatabase.class) {
            if (instance == null){
                instance = new MsgDatabase(context);
            }
            return instance;
        }
    }

    @Override
    public synchronized boolean closeDB() {
        return releaseConnection();
    }

    @Override
    public long deleteRecord(String tableName, String whereClause, String[] whereArgs) {
        // Like the other record methods, this assumes openDB succeeded. With a null handle it
        // fails with a NullPointerException.
        return this.database.delete(tableName, whereClause, whereArgs);
    }

    @Override
    public void executeSQL(String sql, String[] bindArgs) {
        // A null bindArgs goes to the single-argument execSQL, because SQLiteDatabase.execSQL(sql,
        // bindArgs) rejects null arguments.
        if (bindArgs == null) {
            this.database.execSQL(sql);
        } else {
            this.database.execSQL(sql, bindArgs);
        }
    }

    @Override
    public Cursor getCursor(String sql, String[] selectionArgs) {
        return this.database.rawQuery(sql, selectionArgs);
    }

    @Override
    public SQLiteDatabase getDb() {
        return this.database;
    }

    @Override
    public String getDbName() {
        return "bp_msg.db";
    }

    public MsgDbOpenHelper getMsgDbOpenHelper() {
        // Builds a new helper on every call, at schema version 1 and with the two CREATE TABLE
        // statements above.
        return new MsgDbOpenHelper(this.context, getDbName(), 1, createStatements);
    }

    @Override
    public ArrayList<String> getRowData(String sql, String[] selectionArgs) {
        // Returns the columns of the first result row as strings. It returns an empty list when
        // the cursor is null or has no rows. The cursor is closed on every path, and any exception
        // is rethrown after closing.
        ArrayList<String> rowDataList = new ArrayList<String>();
        Cursor cursor = getCursor(sql, selectionArgs);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        rowDataList.add(cursor.getString(i));
                    }
                }
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            } catch (Throwable th) {
                if (!cursor.isClosed()) {
                    cursor.close();
                }
                throw th;
            }
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return rowDataList;
    }


    @Override
    public long insertRecord(String tableName, ContentValues contentValues) {
        return this.database.insert(tableName, null, contentValues);
    }

    @Override
    public long insertRecordOrThrow(String tableName, ContentValues contentValues) throws SQLiteException {
        return this.database.insertOrThrow(tableName, null, contentValues);
    }

    @Override
    public synchronized boolean openDB() {
        // Returns true when a handle exists after acquiring. A failed open has already reset the
        // counter to 0, so the caller's matching closeDB takes it to -1, which releaseConnection
        // sets back to 0.
        acquireConnection();
        if (this.database != null) {
            return true;
        }
        Tracer.e(TAG, "openDB Failed");
        return false;
    }

    @Override
    public long replaceRecord(String tableName, ContentValues contentValues) {
        return this.database.replace(tableName, null, contentValues);
    }

    /**
     * Synchronized like open and close, but it ignores any other open holders.
     */
    @Override
    public synchronized void resetDBConnection() {
        try {
            // Zeroing the counter first means the next openDB counts as the first holder and
            // reopens the file.
            connectionCount.set(0);
            if (this.database != null && this.database.isOpen()) {
                this.database.close();
            }
            this.database = null;
        } catch (Exception ex) {
            Tracer.e(TAG, "Exception at resetDBConnection : " + ex.getMessage());
        }
    }

    @Override
    public long updateRecord(String tableName, ContentValues contentValues, String whereClause, String[] whereArgs) {
        return this.database.update(tableName, contentValues, whereClause, whereArgs);
    }
}
