/*
 * Opens the messaging database file. It prefers to open an existing file directly in read-write
 * mode and falls back to SQLiteOpenHelper, which creates the file and runs the supplied CREATE
 * statements when none exists yet.
 */
package com.zenrivio.bp.messaging.internal.persistance;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenrivio.bp.messaging.internal.logging.Tracer;

import java.io.File;

public class MsgDbOpenHelper extends SQLiteOpenHelper {

    private static final String TAG = MsgDbOpenHelper.class.getSimpleName();
    private String[] createStatements;
    private Context context;
    private String databaseName;
    private int version;

    public MsgDbOpenHelper(Context context, String databaseName, int version, String[] createStatements) {
        super(context, databaseName, null, version);
        this.context = context;
        this.databaseName = databaseName;
        this.version = version;
        this.createStatements = createStatements;
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        SQLiteDatabase db;
        File databasePath = context.getDatabasePath(this.databaseName);
        if (databasePath == null || !databasePath.exists()) {
            db = null;
        } else {
            db = SQLiteDatabase.openDatabase(databasePath.getAbsolutePath(), null, SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        }
        if (db == null) {
            db = super.getWritableDatabase();
        }
        return db;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            if (createStatements != null && createStatements.length > 0) {
                for (String statement : createStatements) {
                    db.execSQL(statement);
                }
            }
        } catch (Exception exception) {
            Tracer.e(TAG, exception.getMessage());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        while (oldVersion <= newVersion) {
            oldVersion++;
        }
    }
}
