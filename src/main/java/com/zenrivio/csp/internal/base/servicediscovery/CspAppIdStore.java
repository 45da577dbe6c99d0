/*
 * Keeps a state string and a metering string per app in the tb_appid table. Each method opens the
 * database, runs one query or an update-then-insert, and closes it in finally, so no connection
 * outlives a call. Readers fall back to defaults on failure. Both writers share one static lock so
 * their update-or-insert steps don't interleave.
 */
package com.zenrivio.csp.internal.base.servicediscovery;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.zenrivio.csp.internal.base.database.CspDbConfig;
import com.zenrivio.csp.internal.base.database.CspDbFactory;
import com.zenrivio.csp.internal.base.database.DBCategory;
import com.zenrivio.csp.internal.base.database.ICspDatabase;
import com.zenrivio.csp.internal.base.logging.Tracer;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * This class represents the class storing AppIDs
 */
public class CspAppIdStore {
	private static final String TAG = CspAppIdStore.class.getSimpleName();
	private Context context;
	/**
	 * Static and fair, so writers from every instance in the process queue in arrival order.
	 * Readers never take it.
	 */
	private static final ReentrantLock storeLock = new ReentrantLock(true);

	public CspAppIdStore(Context context) {
		this.context = context;
	}

	public ContentValues getContentValues() {
		return new ContentValues();
	}

	public ICspDatabase getDB(DBCategory dbCategory) {
		return CspDbFactory.getInstance().getDB(dbCategory);
	}

	/**
	 * Maps the first column of each row to the second, in the order SELECT * returns them. A
	 * repeated first-column value keeps the last row read. On error the rows gathered so far are
	 * returned.
	 */
	public HashMap<String, String> get() {
		HashMap<String, String> retMap = new HashMap<String, String>();
		ICspDatabase db = getDB(CspDbConfig.getPrimaryDBForTable("tb_appid"));
		Cursor curs = null;
		try {
			if (db.openDB(context, true)) {
				curs = db.getCursor("SELECT * FROM tb_appid", null);
				if (curs.moveToFirst()) {
					do {
						retMap.put(curs.getString(0), curs.getString(1));
					} while (curs.moveToNext());
				}
			}
		} catch (Exception e) {
			Tracer.e(TAG, "Exception in get : " + e.getMessage());
		} finally {
			if (curs != null && !curs.isClosed()) {
				curs.close();
			}
			db.closeDB();
		}
		return retMap;
	}

	/**
	 * Returns "0" when the row is absent, when its state is null or empty, or when the query
	 * fails.
	 */
	public String get(String appID) {
		String state = "0";
		ICspDatabase db = getDB(CspDbConfig.getPrimaryDBForTable("tb_appid"));
		Cursor curs = null;
		try {
			if (db.openDB(context, true)) {
				curs = db.getCursor("SELECT state FROM tb_appid where app_id=?",
						new String[] { appID });
				if (curs.moveToFirst()) {
					state = curs.getString(0);
				}
			}
		} catch (Exception e) {
			Tracer.e(TAG, "Exception in get : " + e.getMessage());
		} finally {
			if (curs != null && !curs.isClosed()) {
				curs.close();
			}
			db.closeDB();
		}
		return state != null && !state.isEmpty() ? state : "0";
	}

	/**
	 * Unlike get(String), there is no default: returns null when the row is missing or the query
	 * fails.
	 */
	public String getPPVersion(String appID) {
		String state = null;
		ICspDatabase db = getDB(CspDbConfig.getPrimaryDBForTable("tb_appid"));
		Cursor curs = null;
		try {
			if (db.openDB(context, true)) {
				curs = db.getCursor("SELECT ppMeteringData FROM tb_appid where app_id=?",
						new String[] { appID });
				if (curs.moveToFirst()) {
					state = curs.getString(0);
				}
			}
		} catch (Exception e) {
			Tracer.e(TAG, "Exception in getPPVersion : " + e.getMessage());
		} finally {
			if (curs != null && !curs.isClosed()) {
				curs.close();
			}
			db.closeDB();
		}
		return state;
	}

	public boolean store(String appID, String state) {
		long result = -1;
		ICspDatabase db = getDB(CspDbConfig.getPrimaryDBForTable("tb_appid"));
		storeLock.lock();
		try {
			if (db.openDB(context, true)) {
				ContentValues contentValues = getContentValues();
				contentValues.put("app_id", appID);
				contentValues.put("state", state);
				// An update that touches no row means the app is new, so the insert adds it.
				// Without the lock, two callers could both see zero and both insert.
				result = db.updateRecord("tb_appid", contentValues, "app_id=?",
						new String[] { appID });
				if (result <= 0) {
					// New rows get an empty metering value. storePPVersion instead gives new rows
					// state "0", the same default get(String) reports.
					contentValues.put("ppMeteringData", "");
					result = db.insertRecord("tb_appid", contentValues);
				}
			}
		} catch (Exception e) {
			Tracer.e(TAG, "Exception in Store : " + e.getMessage());
		} finally {
			// The nested finally frees the lock even if closing throws.
			try {
				db.closeDB();
			} finally {
				storeLock.unlock();
			}
		}
		// True only when the update or insert returned a positive result. It is false also when
		// the database won't open.
		return (result > 0);
	}

	public boolean storePPVersion(String appID, String ppVersion) {
		long result = -1;
		ICspDatabase db = getDB(CspDbConfig.getPrimaryDBForTable("tb_appid"));
		storeLock.lock();
		try {
			if (db.openDB(context, true)) {
				ContentValues contentValues = getContentValues();
				contentValues.put("app_id", appID);
				contentValues.put("ppMeteringData", ppVersion);
				result = db.updateRecord("tb_appid", contentValues, "app_id=?",
						new String[] { appID });
				if (result <= 0) {
					contentValues.put("state", "0");
					result = db.insertRecord("tb_appid", contentValues);
				}
			}
		} catch (Exception e) {
			Tracer.e(TAG, "Exception in storePPVersion : " + e.getMessage());
		} finally {
			try {
				db.closeDB();
			} finally {
				storeLock.unlock();
			}
		}
		return (result > 0);
	}
}
