package com.zenrivio.android.storage.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenrivio.android.storage.StorageEncryptor;

/**
 * Opens, creates and upgrades a database, as {@link SQLiteOpenHelper} does, and hands it out as an
 * {@link EncryptedSqliteDatabase}. Subclasses name the tables and columns whose values are kept
 * encrypted with the given {@link StorageEncryptor}.
 */
public abstract class EncryptedSQLiteOpenHelper {

    private final SQLiteOpenHelper helper;
    protected final StorageEncryptor encryptor;

    public EncryptedSQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                                     int version, StorageEncryptor encryptor) {
        this.encryptor = encryptor;
        this.helper = new SQLiteOpenHelper(context, name, factory, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                EncryptedSQLiteOpenHelper.this.onCreate(new EncryptedSqliteDatabase(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                EncryptedSQLiteOpenHelper.this.onUpgrade(new EncryptedSqliteDatabase(db), oldVersion, newVersion);
            }
        };
    }

    public abstract void onCreate(EncryptedSqliteDatabase db);

    public abstract void onUpgrade(EncryptedSqliteDatabase db, int oldVersion, int newVersion);

    public abstract String getPrimaryKeyForTable(String tableName);

    public abstract boolean isTableSupportsEncryption(String tableName);

    public abstract boolean shouldColumnValuesBeEncrypted(String tableName, String columnName);

    public abstract boolean isColumnAutoIncrement(String tableName, String columnName);

    public abstract boolean shouldDataBeMigratedOnDbUpgrade();

    public EncryptedSqliteDatabase getEncryptedReadableDatabase() {
        return new EncryptedSqliteDatabase(helper.getReadableDatabase());
    }

    public EncryptedSqliteDatabase getEncryptedWritableDatabase() {
        return new EncryptedSqliteDatabase(helper.getWritableDatabase());
    }

    public void close() {
        helper.close();
    }
}
