/*
 * SQLiteOpenHelper that opens an existing database file directly. It falls back to the base class,
 * and so to onCreate with the given schema statements, only when the file is missing. It also
 * compares the table count of an open database with the count CspDbConfig derives from the schema,
 * hands a mismatch to DBUtils for repair and reports it to telemetry.
 */
package com.zenrivio.csp.internal.base.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenrivio.csp.internal.base.CspTelemetrySessionWrap;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.utils.CoreUtils;
import com.zenrivio.csp.internal.base.utils.DeviceUtils;
import com.zenrivio.csp.internal.base.utils.FileUtils;

import java.io.File;

public class CspDbOpenHelper extends SQLiteOpenHelper
{
    private final static String TAG = CspDbOpenHelper.class.getSimpleName();
    private int version = 1;
    private String dbName;
    private Context context;
    private String[] createSql;
    
	public CspDbOpenHelper(Context ctx, String name, int version, String[] createSql) {
		super(ctx, name, null, version);
        this.context = ctx;
        this.dbName = name;
        this.version = version;
        this.createSql = createSql;
   }
   
	/**
	 * Gets total number of tables created in the DB
	 * @param database database to inspect
	 * @return number of tables
	 */
	public int getTableCountInDB(SQLiteDatabase database) {
	    int count = 0;
	    if(null != database) {
	       // The count is the number of rows queryTableNames returns; a null database or cursor
	       // gives 0.
	       Cursor countCursor = database.rawQuery(CspSqlConstants.queryTableNames, null);
	       if(null != countCursor && !countCursor.isClosed()) {
	           count = countCursor.getCount();
	           countCursor.close();
	       }
	    }
	    return count;
	}
   /**
    * Gets writable database
    */
	@Override
	public synchronized SQLiteDatabase getWritableDatabase() {
	    File dbFile = context.getDatabasePath(dbName);
	    SQLiteDatabase db;

        // An existing file opens straight through SQLiteDatabase.openDatabase, read-write because
        // no read-only flag is set. This skips the base class's version handling, so onCreate and
        // onUpgrade never run for it.
        if (null != dbFile && dbFile.exists())
            db = SQLiteDatabase.openDatabase(dbFile.getAbsolutePath(), null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        else {
            db = super.getWritableDatabase();
            if (db != null) {
                // Creation time is recorded only when the base class had to create the file.
                CoreUtils.setDbCreationTime(String.valueOf(DeviceUtils.getCurrentTime()));
            }
        }

	    return db;
	}
	
   @Override
   public void onCreate(SQLiteDatabase db)
   {
	   try{
	      if (createSql != null && createSql.length > 0) {
	          for (String sql : createSql) {
	             // Statements run in order, and the first failure stops the rest.
	             db.execSQL(sql);
	          }
	      }
	   }catch(Exception e){
		  // A failed create deletes the partial file and rethrows.
		  // CspDatabaseConnection.openConnection catches that, leaving its handle null and its
		  // count at 0.
		  FileUtils.deleteFile(context.getDatabasePath(dbName).getAbsolutePath());
		  Tracer.e(TAG, "Exception in onCreate :" + e.getMessage());
		  throw new RuntimeException(e);
	   }
   }
   
   @Override
   public void onUpgrade(SQLiteDatabase db, int arg1, int arg2)
   {
   }

    /**
     * Compares the table count of the database with its schema and repairs the database on mismatch.
     * @param dbConn database connection to check
     */
    public void performCSPDBTableIntegrityCheck(ICspDatabase dbConn) {
        if (dbConn == null)
            return;

        CspTelemetrySessionWrap telemetrySession = new CspTelemetrySessionWrap();
        try{
            telemetrySession.setOrigin("CORE_SERVICE_APP_ID",
                "telemetry", "coreapi", "CspDBOpenHelper.performCSPDBTableIntegrityCheck");
            // dbName is matched case-insensitively to a category's file name, and an unknown name
            // gives 0 schema tables. E.g. 12 tables from the schema against 11 in the file
            // triggers repair.
            int tableCountFromSchema = CspDbConfig.getTablesForDb(dbName).size();
            int tableCountFromDbFile = getTableCountInDB(dbConn.getDb());
            if(tableCountFromSchema != tableCountFromDbFile) {
                Tracer.e(TAG, "Table count mismatch in " + dbConn.getDbName() + " where query has "+tableCountFromSchema+" tables and db has "+tableCountFromDbFile+" tables");

                telemetrySession.PUSH_LOG("Table count mismatch in " + dbConn.getDbName() + " where query has "+tableCountFromSchema+" tables and db has "+tableCountFromDbFile+" tables", null);
                DBUtils.repairAndFixDb(context, dbConn, telemetrySession);
            }
        } finally {
            // In finally, so the session is reported even when repair throws.
            telemetrySession.report();
        }

    }

}
