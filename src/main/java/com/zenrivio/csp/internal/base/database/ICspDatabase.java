package com.zenrivio.csp.internal.base.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.ArrayList;

/**
 * A connection to one of the CSP databases (see {@link CspDbFactory#getDB}).
 */
public interface ICspDatabase {

    boolean openDB(Context context, boolean doIntegrityCheck);

    boolean closeDB();

    void resetDBConnection(Context context);

    void performTableIntegrityCheck(Context context);

    SQLiteDatabase getDb();

    String getDbName();

    Cursor getCursor(String query, String[] selectionArgs);

    ArrayList<String> getRowData(String query, String[] selectArgs);

    void executeSQL(String query, String[] args);

    long insertRecord(String tableName, ContentValues values);

    long insertRecordOrThrow(String tableName, ContentValues values) throws SQLiteException;

    long replaceRecord(String tableName, ContentValues values);

    long updateRecord(String tableName, ContentValues values, String whereClause, String[] whereArgs);

    long deleteRecord(String tableName, String whereClause, String[] whereArgs);
}
