/*
 * Declares the database operations the messaging persistence code relies on: opening, closing and
 * resetting the connection, raw SQL and cursor queries, and table-level insert, replace, update
 * and delete.
 */
package com.zenrivio.bp.messaging.internal.persistance;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.ArrayList;

public interface IMsgDatabase {

    boolean closeDB();

    long deleteRecord(String tableName, String whereClause, String[] whereArgs);

    void executeSQL(String sql, String[] bindArgs);

    Cursor getCursor(String sql, String[] selectionArgs);

    SQLiteDatabase getDb();

    String getDbName();

    ArrayList<String> getRowData(String sql, String[] selectionArgs);

    long insertRecord(String tableName, ContentValues contentValues);

    long insertRecordOrThrow(String tableName, ContentValues contentValues) throws SQLiteException;

    /**
     * MsgDatabase counts open holders. Callers therefore pair every openDB, including one that
     * fails, with a closeDB, as MsgPropertyStore does, so the count returns to where it started.
     */
    boolean openDB();

    long replaceRecord(String tableName, ContentValues contentValues);

    void resetDBConnection();

    long updateRecord(String tableName, ContentValues contentValues, String whereClause, String[] whereArgs);
}
