package com.zenrivio.dsf.threat;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenrivio.dsf.scan.core.Threat;

/**
 * This class is a database for saving threats.<br/>
 * 
 * The class is not thread-safe, so caller should protect the instance by a lock. 
 */
class ThreatDB {

	/**
	 * Not thread-safe; the caller must hold a lock. Each write opens and closes the database on
	 * its own.
	 */
	private final ThreatDatabaseHelper dbHelper;
	private ThreatRecordReader records = null;
	
	/**
	 * This class represents a search hit record, including the hit threat and
	 * its database row.
	 */
	public static class ThreatRecord {
		public final long id;
		public final Threat threat;
		
		ThreatRecord(long id, Threat threat) {
			this.id = id;
			this.threat = threat;
		}
	}

	/**
	 * Construct the threat database.
	 */
	public ThreatDB(Context context) {
		dbHelper = new ThreatDatabaseHelper(context.getApplicationContext());
	}
	
	private ContentValues toContentValues(Threat threat) {
		ContentValues values = new ContentValues();
		values.put(FieldName.CONTENT_TYPE, threat.getInfectedObjType());
		values.put(FieldName.CONTENT_ID, threat.getInfectedObjID());
		values.put(FieldName.THREAT_TYPE, threat.getType().getTypeString());
		values.put(FieldName.THREAT_NAME, threat.getName());
		values.put(FieldName.THREAT_VARIANT, threat.getVariant());
		values.put(FieldName.THREAT_PATH, threat.getElementName());
		values.put(FieldName.THREAT_WEIGHT, threat.getWeight());
		values.put(FieldName.THREAT_HOST_OBJ_NAME, threat.getInfectedObjName());
		// The metadata is stored as a blob, and readRecord() only restores it when it is
		// non-empty.
		values.put(FieldName.META_DATA, threat.getMetaMapBytes());
		
		return values;
	}

	public void openRecords() {
		// Any reader already open is replaced without being closed; call closeRecords() first.
		records = new ThreatRecordReader();
	}
	
	/**
	 * Clear all threats from the database.
	 */
	public void clearThreats() {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		StringBuilder sql = new StringBuilder(100);

		sql.append("DELETE from ");
		sql.append(Table.NAME);

		db.execSQL(sql.toString());
		db.close();
	}

	/**
	 * Delete a threat by its ID.
	 * 
	 * @param id ID of the target threat.
	 *  
	 * @return true if there is a matching threat and it's deleted; false otherwise.
	 */
	public boolean deleteThreat(long id) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();

	    // The ID is a long concatenated into the clause, so it cannot carry SQL text.
	    int rows = db.delete(Table.NAME, "rowid=" + id, null);
	    db.close();
	    
	    // Success means exactly one row was affected.
	    return rows == 1;
	}
	/**
	 * Close the record iteration.
	 */
	public void closeRecords() {
		if (records != null) {
			records.close();
			records = null;
		}
	}
	
	/**
	 * Is there anymore threats ? 
	 *  
	 * @return true if there is more record in the current iteration; false if the iteration
	 * is over or not started.
	 */
	public boolean hasNextRecord() {
		if (records == null) return false;
		
		return records.hasNext();
	}
	
	/**
	 * Insert a threat.
	 * 
	 * @param threat threat to insert
	 *  
	 * @return non-0 row ID of the new record if the insertion is successful.
	 */
	public long insertThreat(Threat threat) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// SQLiteDatabase.insert returns -1 on failure.
		long ret = db.insert(Table.NAME, null, toContentValues(threat));
		db.close();
		
		return ret;
	}
	
	/**
	 * Read a record to get the threat.
	 * 
	 * @return the record.
	 */
	public ThreatRecord nextRecord() {
		if (records == null) return null;
		
		return records.readRecord();
	}
	
	/**
	 * Update a threat by its ID. 
	 * 
	 * @param id ID of the target threat.
	 *  
	 * @return true if there is a matching threat and it's updated; false otherwise.
	 */
	public boolean updateThreat(long id, Threat threat) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		int rows = db.update(Table.NAME, toContentValues(threat), "rowid=" + id, null);
	    db.close();
	    
	    return rows == 1;
	}

	/**
	 * Iterator for database record.
	 */
	private class ThreatRecordReader {
		private final SQLiteDatabase database;
		private final Cursor cursor;
		private final int idColumn;
		private final int contentTypeColumn; 
		private final int contentIdColumn;
		private final int threatTypeColumn;
		private final int threatNameColumn;
		private final int threatVariantColumn;
		private final int threatPathColumn;
		private final int threatWeightColumn;
		private final int hostObjNameColumn;
		private final int metaColumn;
		
		public ThreatRecordReader() {
			// The reader keeps its own database handle open until close().
			this.database = dbHelper.getReadableDatabase();
			this.cursor = database.rawQuery("SELECT * FROM " + Table.NAME, null);
			
			// Positions on the first row; on an empty table the cursor is already after the last
			// row, so hasNext() is false.
			cursor.moveToFirst();
			
			// The rowid alias column is requested explicitly because readRecord() needs it as the
			// record ID.
			idColumn = cursor.getColumnIndex("rowid");
			contentTypeColumn = cursor.getColumnIndex(FieldName.CONTENT_TYPE); 
			contentIdColumn = cursor.getColumnIndex(FieldName.CONTENT_ID);
			threatTypeColumn = cursor.getColumnIndex(FieldName.THREAT_TYPE);
			threatNameColumn = cursor.getColumnIndex(FieldName.THREAT_NAME);
			threatVariantColumn = cursor.getColumnIndex(FieldName.THREAT_VARIANT);
			threatPathColumn = cursor.getColumnIndex(FieldName.THREAT_PATH);
			threatWeightColumn = cursor.getColumnIndex(FieldName.THREAT_WEIGHT);
			hostObjNameColumn = cursor.getColumnIndex(FieldName.THREAT_HOST_OBJ_NAME);
			metaColumn = cursor.getColumnIndex(FieldName.META_DATA);
		}
		
		public void close() {
			if (!cursor.isClosed()) cursor.close();
			if (database.isOpen()) database.close();
		}
		
		/**
		 * Last-chance release if closeRecords() was never called.
		 */
		@Override
		protected void finalize() {
			close();
		}
		
		public boolean hasNext() {
			return !cursor.isAfterLast();
		}
		
		public ThreatRecord readRecord() {
			if (cursor.isAfterLast()) return null;
			
			long id = cursor.getLong(idColumn);
			String contentType = cursor.getString(contentTypeColumn);
			String contentId = cursor.getString(contentIdColumn);
			String threatType = cursor.getString(threatTypeColumn);
			String threatName = cursor.getString(threatNameColumn);
			String threatVariant = cursor.getString(threatVariantColumn);
			String threatPath = cursor.getString(threatPathColumn);
			int threatWeight = cursor.getInt(threatWeightColumn);
			String hostObjName = cursor.getString(hostObjNameColumn);
			
			Threat threat = Threat.create(contentType, contentId, Threat.Type.getType(threatType), 
					threatName, threatVariant, threatPath, threatWeight, hostObjName);
			
			byte[] b = cursor.getBlob(metaColumn);
			if (b != null && b.length > 0) {
				threat.putMetaMapBytes(b);
			}
			
			// The cursor is advanced after each read, so hasNext() reflects the following row.
			cursor.moveToNext();
			
			return new ThreatRecord(id, threat);
		}
	}
	
	private static class ThreatDatabaseHelper extends SQLiteOpenHelper {

		public ThreatDatabaseHelper(Context context) {
			// Version 1 and an empty onUpgrade mean that a schema change requires a new version
			// with upgrade logic.
			super(context, Table.DATABASE_NAME, null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			StringBuilder sql = new StringBuilder(200);
			
			// Drops any leftover table first so that creation always starts from this schema.
			sql.append("DROP TABLE IF EXISTS ");
			sql.append(Table.NAME);
			sql.append(";");
			
			db.execSQL(sql.toString());

			sql.setLength(0);
			sql.append("CREATE TABLE ");
			sql.append(Table.NAME);
			sql.append(" (");
			sql.append("rowid");
			sql.append(" INTEGER PRIMARY KEY, ");
			sql.append(FieldName.CONTENT_TYPE);
			sql.append(" TEXT NOT NULL, ");
			sql.append(FieldName.CONTENT_ID);
			sql.append(" TEXT NOT NULL, ");
			sql.append(FieldName.THREAT_TYPE);
			sql.append(" TEXT NOT NULL, ");
			sql.append(FieldName.THREAT_NAME);
			sql.append(" TEXT, ");
			sql.append(FieldName.THREAT_VARIANT);
			sql.append(" TEXT, ");
			sql.append(FieldName.THREAT_PATH);
			sql.append(" TEXT, ");
			sql.append(FieldName.THREAT_WEIGHT);
			sql.append(" INTEGER, ");
			sql.append(FieldName.THREAT_HOST_OBJ_NAME);
			sql.append(" TEXT, ");
			sql.append(FieldName.META_DATA);
			sql.append(" BLOB");
			sql.append(");");

			db.execSQL(sql.toString());
		}

		@Override
		public void onUpgrade(SQLiteDatabase arg0, int arg1, int arg2) {
		}
		
	}
	
	private static class Table {
		public static final String DATABASE_NAME = "DSF_THREAT_DB";
		public static final String NAME = "threat"; 
	}
	
	private static class FieldName {
		public static final String CONTENT_TYPE = "content_type";
		public static final String CONTENT_ID = "content_id";
		public static final String THREAT_TYPE = "threat_type";
		public static final String THREAT_NAME = "threat_name";
		public static final String THREAT_VARIANT = "threat_variant";
		public static final String THREAT_PATH = "threat_path";
		public static final String THREAT_WEIGHT = "threat_weight";
		public static final String THREAT_HOST_OBJ_NAME = "threat_host_obj_name";
		public static final String META_DATA = "meta";//Meta data save in this column
	}
}
