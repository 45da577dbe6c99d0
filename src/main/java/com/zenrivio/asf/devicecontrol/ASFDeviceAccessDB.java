package com.zenrivio.asf.devicecontrol;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.SparseIntArray;

import com.zenrivio.android.debug.Tracer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * AsfDeviceAccessDB defines the storage of device access permission for applications
 *
 */
public class ASFDeviceAccessDB {
	
	/**
	 * Built on the application context, so this object never holds an Activity alive.
	 */
	private final DatabaseHelper dbHelper;
	
	private RecordIterator iterator = null;
	
	public ASFDeviceAccessDB(Context context) {
		dbHelper = new DatabaseHelper(context.getApplicationContext());
	}
	
	/**
	 * DatabaseHelper is a class for helping to open, create, and upgrade the database file
	 *
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper {

		public DatabaseHelper(Context context) {
			// Schema version 1; onUpgrade is empty, so raising this number keeps the old table
			// unchanged.
			super(context, "ASF_DEVICE_ACCESS_DB", null, 1);
		}


		@Override
		public void onCreate(SQLiteDatabase db) {
			String ddl = null;
			// Dropping first means onCreate always starts from an empty asf_access table.
			ddl = "DROP TABLE IF EXISTS asf_access;";
			db.execSQL(ddl);
			// Nothing makes pkg_name unique, so several rows may share a package; update and
			// delete count on exactly one match.
			ddl = "CREATE TABLE asf_access (rowid INTEGER PRIMARY KEY, pkg_name TEXT NOT NULL, perm_state BLOB);";
			db.execSQL(ddl);
		}


		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			//Intentional empty block.
		}	
	}
	
	/**
	 * Record represents a structured row of device permissions tied to a package name as the primary key.
	 *
	 */
	public static class Record {
		public final String pkgName;
		/**
		 * Maps a device id to a permission value; it is empty when a row has no stored blob or the
		 * blob cannot be read.
		 */
		public final SparseIntArray permissions;
		
		public Record(String pkgName) {
			this.pkgName = pkgName;
			this.permissions = new SparseIntArray();
		}
	}
	
	/**
	 * Helper class for performing iteration
	 *
	 */
	private class RecordIterator {
		
		private final SQLiteDatabase database;
		private final Cursor cursor;
		private final int pkgNameIndex;
		private final int permStateIndex;
		
		public RecordIterator() {
			this(null);
		}
		public RecordIterator(String pkgFilter) {
			// Each iterator opens its own database handle, and close releases both cursor and
			// handle.
			this.database = ASFDeviceAccessDB.this.dbHelper.getReadableDatabase();
			if( pkgFilter == null) {
				this.cursor = database.rawQuery("SELECT * FROM asf_access", null);
			} else {
				this.cursor = database.rawQuery("SELECT * FROM asf_access WHERE pkg_name=?", new String[] { pkgFilter });

			}
			// Starts at the first row; on an empty result the cursor is already after the last
			// row, so hasNext returns false.
			cursor.moveToFirst();
			pkgNameIndex = cursor.getColumnIndex("pkg_name");
			permStateIndex = cursor.getColumnIndex("perm_state");
		}
		
		public void close() {
			if( !cursor.isClosed()) {
				cursor.close();
			}			
			if( database.isOpen()) {
				database.close();
			}
		}
		
		public boolean hasNext() {
			return !cursor.isAfterLast();
		}
		
		/**
		 * Reads the current row, then advances the cursor; returns null once the rows run out.
		 */
		public Record next() {
			if (cursor.isAfterLast()) {
				return null;
			}
			final String pkgName = cursor.getString( pkgNameIndex );
			final Record record = new Record( pkgName );
			final byte[] rawPermState = cursor.getBlob(permStateIndex); 
			// A null, empty or unreadable blob gives a record with no permissions rather than an
			// error.
			if( rawPermState != null && rawPermState.length > 0 ){
				try {
					final ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream( rawPermState ));
					@SuppressWarnings("unchecked")
					final SparseIntArray permState = mapToArray((HashMap<Integer,Integer>) ois.readObject());
					final int numPermState = permState.size();
					for (int i = 0; i < numPermState ; i += 1 ) {
						final int key = permState.keyAt(i);
						final int value = permState.valueAt(i);
						record.permissions.put(key, value);
					}
					ois.close();
				} catch (Exception e) {
				}
			}
			cursor.moveToNext();
			return record;
		}

		@Override 
		protected void finalize() {
			close();
		}
	}
	
	/**
	 * Begins the iteration 
	 * <pre>
	 * Should be called as follows :
	 * ASFDeviceAccessDB db = 
	 *    new ASFDeviceAccessDB( context );
	 * db.beginIteration();
	 * try {
	 *    while( db.hasNext()) {
	 *        Record record = db.next();
	 *        // Do additional activity with "record"
	 *    }
	 * } finally {
	 *    db.endIteration();
	 * }
	 */
	public void beginIteration() {
		// Opens a new iterator; an earlier one is closed before it is replaced.
		endIteration();
		iterator = new RecordIterator();
	}
	
	/**
	 * Force removes permissions for all packages
	 */
	public void clearDB(){
		final SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.execSQL( "DELETE from asf_access" );
		db.close();
		
	}
	
	/**
	 * Deletes the permissions for the given package
	 */
	public boolean delete( String pkgName ){
		boolean ret = false;
		final SQLiteDatabase db = dbHelper.getWritableDatabase();
		// Returns true only when exactly one row is removed; zero or several matching rows both
		// give false.
		final int numDeleted = db.delete("asf_access", 
				"pkg_name=?", 
				new String[] { pkgName }
		);
		if( 1 == numDeleted) {
			ret = true;
		}
		db.close();
		return ret;
	}
	
	/**
	 * Ends the iteration
	 * @see beginIteration
	 */
	public void endIteration() {
		if( iterator != null ){
			iterator.close();
			iterator = null;
		}
	}
	
	/**
	 * Obtains the device permission for the given package
	 * @param package to obtain permissions for
	 * @return stored permissions for the given package, null if none exists
	 */
	public Record get(String pkgName){
		if( pkgName == null) {
			return null;
		}
		// The filtered query returns only matching rows, and only the first one is returned.
		final RecordIterator i = new RecordIterator( pkgName );
		Record ret = null;
		if( i.hasNext()) {
			ret = i.next();
		}
		i.close();
		return ret;
	}
	
	/**
	 * Checks whether the iteration has more records
	 */
	public boolean hasNext() {
		RecordIterator i = this.iterator;
		if( i == null ){
			return false;
		}
		return i.hasNext();
	}
	
	/**
	 * Performs next and updates the current row pointer
	 * @return The current row referred to by "current" 
	 */
	public Record next() {
		RecordIterator i = this.iterator;
		if( i == null ){
			return null;
		}
		return i.next();
	}
	
	/**
	 * Updates the given record
	 * @param record to update
	 */
	public boolean update( Record record ){
		final SQLiteDatabase db = dbHelper.getWritableDatabase();
		final ContentValues cv = toContentValues( record );
		boolean ret = false;
		// Tries an update first and inserts only if it does not change exactly one row. If two
		// rows already share the package, the update changes both, returns 2, and a third row is
		// inserted.
		if( 1 == db.update("asf_access",cv,"pkg_name=?", new String[] { record.pkgName })){
			ret = true;
		} else if( -1 != db.insert("asf_access", null, cv )){
			ret = true;
		}
		db.close();
		return ret;
	}

	/* Converts a record to ContentValues for storage */
	private ContentValues toContentValues( Record record ) {
		final ContentValues cv = new ContentValues();
		// If serialization fails the blob is stored as null, which next() reads back as no
		// permissions.
		byte[] rawPermState = null;
		try {
			final ByteArrayOutputStream baos = new ByteArrayOutputStream();
			final ObjectOutputStream oos = new ObjectOutputStream(baos);
			oos.writeObject(arrayToMap(record.permissions));
			rawPermState = baos.toByteArray();
			oos.close();
		} catch (Exception e) {
			Tracer.d("DeviceAccessDB","Exception" ,e);
		}
		cv.put("pkg_name", record.pkgName);
		cv.put("perm_state", rawPermState);
		return cv;
	}
	/**
	 * Converts to HashMap because SparseIntArray is not serializable; a null or empty array gives
	 * an empty map.
	 */
	@SuppressLint("UseSparseArrays") public static Map<Integer,Integer> arrayToMap( SparseIntArray a ) {
		final Map<Integer,Integer> ret = new HashMap<Integer,Integer>();
		if( a != null && a.size() > 0 ) {
			final int numItems = a.size();
			for(int i = 0; i < numItems; i++ ) {
				ret.put(a.keyAt(i), a.valueAt(i));
			}
		}
		return ret;
	}
	
	/**
	 * A null or empty map gives an empty array; a repeated key keeps its last value.
	 */
	public static SparseIntArray mapToArray( Map<Integer,Integer> a ) {
		final SparseIntArray ret = new SparseIntArray();
		if( a != null && a.size() > 0 ) {
			for( Map.Entry<Integer,Integer> e: a.entrySet()) {
				ret.put(e.getKey(), e.getValue());
			}
		}
		return ret;
	}
}
