/*
 * Persists and reads per-application callback paths in the tb_devicecallback table of the primary
 * database configured for that table. store upserts by application id under a class-wide lock, so
 * concurrent stores from any instance run one at a time; get reads every row without taking that
 * lock. Each call opens the database and closes it in a finally block.
 */
package com.zenrivio.csp.internal.base.enrollment;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.zenrivio.csp.internal.base.database.CspDbConfig;
import com.zenrivio.csp.internal.base.database.CspDbFactory;
import com.zenrivio.csp.internal.base.database.DBCategory;
import com.zenrivio.csp.internal.base.database.ICspDatabase;
import com.zenrivio.csp.internal.base.logging.Tracer;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class CspDeviceIdCallBackStore {

	private static final String TAG = CspDeviceIdCallBackStore.class.getSimpleName();					
	/**
	 * The lock is static and fair, so all instances share it and waiting threads acquire it in
	 * arrival order.
	 */
	private static final ReentrantLock lock = new ReentrantLock(true);
	private Context context;
	
	public CspDeviceIdCallBackStore(Context context){
		this.context = context;
	}
	
	public ArrayList<String> get(){
		ICspDatabase database = null;
		ArrayList<String> arrayList = new ArrayList<String>();
		DBCategory dbCategory = CspDbConfig.getPrimaryDBForTable("tb_devicecallback");
		database = getDB(dbCategory);
		Cursor cursor = null;
		try{
			if(database.openDB(context, true)){
				String query = "SELECT * FROM tb_devicecallback";
				cursor = database.getCursor(query, null);
				if (cursor.moveToFirst()) {
					do {
						// Column index 1 is read from a SELECT *, so the result depends on the
						// column order of the table.
						arrayList.add(cursor.getString(1));
					} while (cursor.moveToNext());
				} 
			}else{
				// A null return means the database could not be opened. An empty or partial list
				// means it opened but had no rows, or the query threw part way.
				return null;
			}
		}catch(Exception e){
			Tracer.e(TAG,"Exception in get : "+ e.getMessage());
        }finally{
        	if(cursor != null && !cursor.isClosed()){
        		cursor.close();
        	}
            database.closeDB();
        }
		return arrayList;
	}
	
	public ContentValues getContentValues(){
		return new ContentValues();
	}
	
	public ICspDatabase getDB(DBCategory dbCategory){
		return CspDbFactory.getInstance().getDB(dbCategory);
	}
	
	
	public boolean store(String appName, String appCallBackDll) {
		boolean retVal = false;
		ICspDatabase cspDatabase = null;
		DBCategory dbCategory = CspDbConfig.getPrimaryDBForTable("tb_devicecallback");
		cspDatabase = getDB(dbCategory);
		
		// The lock is taken before openDB, so the open, the update or insert, and the close all
		// happen while it is held.
		CspDeviceIdCallBackStore.lock.lock();
		try {
			
			if (cspDatabase.openDB(context, true)) {				
				ContentValues contentValue = getContentValues();
				contentValue.put("dllpath", appCallBackDll);
				// modify the record if the key exists
				long recordsAffected = cspDatabase.updateRecord("tb_devicecallback",contentValue, "appid = ?", new String[]{appName});
				// The update runs first, and only when no row matched is appid added and a row
				// inserted. A second store for the same appid therefore replaces its dllpath
				// instead of adding a row.
				if (recordsAffected <= 0) {
					// insert the record if the key has no entry
					contentValue.put("appid", appName);
					recordsAffected = cspDatabase.insertRecord("tb_devicecallback",contentValue);
				}
				if(recordsAffected > 0){
					retVal = true;
				}
			}
		} catch (Exception e) {
			Tracer.e(TAG, "Exception in Store : " +  e.getMessage());
		} finally {
			cspDatabase.closeDB();
			CspDeviceIdCallBackStore.lock.unlock();
		}
		
		return retVal;
	}
}
