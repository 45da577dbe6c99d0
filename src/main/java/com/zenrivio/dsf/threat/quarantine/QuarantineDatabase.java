/*
 * Stores quarantined packages in SQLite, one row per package name in tbl_quarantined, mapped to
 * and from QuarantineManager.QuarantinedThreat. Each public method gets the database from the
 * helper, does one operation and closes it again, so no handle is kept between calls;
 * QuarantineManager orders these calls under its dbLock. Insert, delete and query failures are
 * logged and swallowed, so callers see a null record or a shorter list instead of an exception;
 * clearRecords does not catch.
 */
package com.zenrivio.dsf.threat.quarantine;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.dsf.threat.quarantine.QuarantineManager.QuarantinedThreat;

import java.util.ArrayList;
import java.util.Collection;

final class QuarantineDatabase {
	
	/**
	 * onCreate and onUpgrade run the same CREATE statement, so a fresh install and an upgraded one
	 * end up with the same table.
	 */
	private static final class DatabaseHelper extends SQLiteOpenHelper {
		
		private static final int DB_VERISON = 2;
		
		private static final String DB_FILE = "vsm.qrt";

		public DatabaseHelper(Context context) {
			super(context, DB_FILE, null, DB_VERISON);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// pkg is the primary key, so a package appears at most once; name and type are
			// required, while variant, path and meta may be NULL.
			db.execSQL("CREATE TABLE IF NOT EXISTS tbl_quarantined (pkg TEXT NOT NULL PRIMARY KEY," +
					"threat_name TEXT NOT NULL, " +
					"threat_type TEXT NOT NULL, " +
					"threat_variant TEXT DEFAULT NULL, " +
					"threat_path TEXT DEFAULT NULL, " +
					"meta  TEXT DEFAULT NULL);");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion,
				final int newVersion) {
			// The switch is on the target version only, so upgrading to version 2 from any older
			// version drops and recreates the table, discarding stored rows; any other target
			// leaves the schema unchanged.
			switch (newVersion) {
			case 2:
				db.execSQL("DROP TABLE IF EXISTS tbl_quarantined;");
				db.execSQL("CREATE TABLE IF NOT EXISTS tbl_quarantined (pkg TEXT NOT NULL PRIMARY KEY," +
						"threat_name TEXT NOT NULL, " +
						"threat_type TEXT NOT NULL, " +
						"threat_variant TEXT DEFAULT NULL, " +
						"threat_path TEXT DEFAULT NULL, " +
						"meta  TEXT DEFAULT NULL);");
				break;
			default:
				break;
			}
		}	
	}
	
	private static final String TABLE_NAME = "tbl_quarantined"; 
	
	private static final String[] COLUMNS = {"pkg", "threat_name", "threat_type", "threat_variant", "threat_path", "meta"};
	
	private static final String ZONE = "QuarantinedDatabase";
	
    private final DatabaseHelper helper;
    
	public QuarantineDatabase(Context context){
		helper = new DatabaseHelper(context);
	}

	/**
	 * Columns are looked up by name, so the order of COLUMNS doesn't matter; a column that can't
	 * be read throws, and callers catch that per row.
	 */
	private static QuarantinedThreat fromCursor(Cursor cursor) {
		QuarantinedThreat threat = new QuarantinedThreat();

		threat.pkg = cursor.getString(cursor.getColumnIndex("pkg"));
		threat.tName = cursor.getString(cursor.getColumnIndex("threat_name"));
		threat.tType = cursor.getString(cursor.getColumnIndex("threat_type"));
		threat.tVariant = cursor.getString(cursor.getColumnIndex("threat_variant"));
		threat.path = cursor.getString(cursor.getColumnIndex("threat_path"));
		threat.meta = cursor.getString(cursor.getColumnIndex("meta"));

		return threat;
	}

	public void addRecord(QuarantinedThreat record) {
		SQLiteDatabase writeable = helper.getWritableDatabase();
		try {
			ContentValues values = new ContentValues();
			values.put("pkg", record.pkg);
			values.put("threat_name", record.tName);
			values.put("threat_type", record.tType);
			values.put("threat_variant", record.tVariant);
			values.put("threat_path", record.path);
			// When meta is null it is left out, and the column takes its NULL default.
			if (record.meta != null) {
				values.put("meta", record.meta);
			}

			// CONFLICT_IGNORE keeps the existing row when pkg is already present, so re-adding a
			// package does not update its stored threat details.
			writeable.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_IGNORE);
		} catch (Exception e) {
			if (Tracer.isLoggable(ZONE, Log.DEBUG)) {
				Tracer.d(ZONE, "addRecord(" + record + ")", e);
			}
		}
		// Closed after the insert whether it succeeded or failed.
		writeable.close();
	}

	public void clearRecords() {
		SQLiteDatabase writeable = helper.getWritableDatabase();
		// Not wrapped in try, so SQL errors reach the caller.
		writeable.execSQL("DELETE from " + TABLE_NAME);
		writeable.close();
	}

	public void deleteRecord(String object) {
		SQLiteDatabase writeable = helper.getWritableDatabase();
		try {
			writeable.delete(TABLE_NAME, "pkg = ?", new String[] { object });
		} catch (Exception e) {
			if (Tracer.isLoggable(ZONE, Log.DEBUG)) {
				Tracer.d(ZONE, "deleteRecord(" + object + ")", e);
			}
		}
		writeable.close();
	}

	public QuarantinedThreat getRecord(String pkg) {
		Cursor cursor = null;
		QuarantinedThreat record = null;

		SQLiteDatabase readable = helper.getReadableDatabase();
		try {
			cursor = readable.query(TABLE_NAME, COLUMNS, "pkg = ?", new String[] { pkg }, null, null, null);
			// pkg is the primary key, so at most one row matches; the record stays null if none
			// matches or parsing fails.
			if (cursor.moveToNext()) {
				try {
					record = fromCursor(cursor);
				} catch (Exception e) {
					if (Tracer.isLoggable(ZONE, Log.DEBUG)) {
						Tracer.d(ZONE, "getRecords(), parser: " + cursor.toString(), e);
					}
				}
			}
		} catch (Exception e) {
			Tracer.d(ZONE, "getRecords()", e);
		}

		if (cursor != null) {
			cursor.close();
		}
		readable.close();

		return record;
	}

	public Collection<QuarantinedThreat> getRecords() {
		Cursor cursor = null;
		Collection<QuarantinedThreat> list = new ArrayList<QuarantinedThreat>();
		SQLiteDatabase readable = helper.getReadableDatabase();
		try {
			cursor = readable.query(TABLE_NAME, COLUMNS, null, null, null, null, null);
			// A row that fails to parse is logged and skipped, and reading continues with the next
			// row.
			while (cursor.moveToNext()) {
				try {
					list.add(fromCursor(cursor));
				} catch (Exception e) {
					if (Tracer.isLoggable(ZONE, Log.DEBUG)) {
						Tracer.d(ZONE, "getRecords(), parser: " + cursor.toString(), e);
					}
				}
			}
		} catch (Exception e) {
			Tracer.d(ZONE, "getRecords()", e);
		}
		if (cursor != null) {
			cursor.close();
		}
		readable.close();

		return list;
	}
}
