package com.zenrivio.android.storage.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * A database opened by an {@link EncryptedSQLiteOpenHelper}.
 */
public class EncryptedSqliteDatabase {

    private final SQLiteDatabase database;

    EncryptedSqliteDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public boolean isOpen() {
        return database.isOpen();
    }

    public boolean isReadOnly() {
        return database.isReadOnly();
    }

    public void close() {
        database.close();
    }

    /**
     * The same database, for statements whose values are read and written as they are.
     */
    public PlainSqliteDatabase getPlainSqliteDatabase() {
        return new PlainSqliteDatabase(database);
    }
}
