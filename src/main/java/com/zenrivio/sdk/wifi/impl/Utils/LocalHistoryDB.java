package com.zenrivio.sdk.wifi.impl.Utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps the last SSL strip check result of each access point (by BSSID) for its time to live.
 */
public class LocalHistoryDB extends SQLiteOpenHelper {
    private static final String DB_NAME = "wifi_history.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "ap_history";

    private static LocalHistoryDB sInstance;

    /**
     * One access point's result: type 0 no risk, 1 SSL strip, 2 SSL split; time found and time to
     * live in milliseconds.
     */
    public static class APHistory {
        public String SSID;
        public String BSSID;
        public int type;
        public long time;
        public long ttl;
    }

    private LocalHistoryDB(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static synchronized LocalHistoryDB getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LocalHistoryDB(context.getApplicationContext());
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (bssid TEXT PRIMARY KEY, ssid TEXT, type INTEGER, time INTEGER, ttl INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /**
     * Stores the result, replacing an older one of the same BSSID.
     */
    public synchronized void addHistory(APHistory history) {
        if (history == null || history.BSSID == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("bssid", history.BSSID);
        values.put("ssid", history.SSID);
        values.put("type", history.type);
        values.put("time", history.time);
        values.put("ttl", history.ttl);
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * @return the stored result of the BSSID if it is younger than ttl milliseconds, else null
     */
    public synchronized APHistory getHistory(String bssid, long ttl) {
        if (bssid == null) {
            return null;
        }
        long oldest = System.currentTimeMillis() - ttl;
        try (Cursor c = getReadableDatabase().query(TABLE, new String[]{"ssid", "type", "time", "ttl"},
                "bssid = ? AND time >= ?", new String[]{bssid, String.valueOf(oldest)}, null, null, null)) {
            if (!c.moveToFirst()) {
                return null;
            }
            APHistory history = new APHistory();
            history.BSSID = bssid;
            history.SSID = c.getString(0);
            history.type = c.getInt(1);
            history.time = c.getLong(2);
            history.ttl = c.getLong(3);
            return history;
        }
    }
}
