package com.zenrivio.android.storage.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Runs queries and statements on a database as they are given, without encrypting or decrypting
 * any value. Each call names the table it concerns.
 */
public class PlainSqliteDatabase {

    private final SQLiteDatabase database;

    PlainSqliteDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                        String groupBy, String having, String orderBy) {
        return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }

    public Cursor rawQuery(String table, String sql, String[] selectionArgs) {
        return database.rawQuery(sql, selectionArgs);
    }

    public void execSQL(String table, String sql) {
        database.execSQL(sql);
    }
}
