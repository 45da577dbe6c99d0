/*
 * Keeps pairs of temporary ids in tb_devicenonceinfo. store inserts one pair, get returns every
 * tempid2 paired with a given tempid1, and deleteAllNonce empties the table. Each method opens the
 * primary database for that table and closes it in finally. There is no lock and no update step,
 * so storing a repeated pair inserts it again unless the table itself rejects it.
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

public class CspDeviceNonceStore {
	private static final String TAG = CspDeviceNonceStore.class.getSimpleName();
	private Context context;
	
	
	public CspDeviceNonceStore(Context context){
		this.context = context;
	}
	
	public boolean deleteAllNonce(){
		ICspDatabase cspDatabase = null;
		DBCategory dbCategory = CspDbConfig.getPrimaryDBForTable("tb_devicenonceinfo");
		cspDatabase = getDB(dbCategory);
		try {
			if (cspDatabase.openDB(context, true)) {
				// Returns true only when at least one row was deleted. An already empty table, a
				// failed open and an exception all give false.
				long deletedRecords = cspDatabase.deleteRecord("tb_devicenonceinfo", null, null);
				if (deletedRecords <= 0) {
					return false;
				}
			}else{
				return false;
			}
		} catch (Exception e) {
			Tracer.e(TAG,"Exception in delete : " + e.getMessage());
			return false;
		}finally{
			cspDatabase.closeDB();
		}
		return true;
	}
	
	public ArrayList<String> get(String tempId1){
		ICspDatabase cspDatabase = null;
		ArrayList<String> arrayList = new ArrayList<String>();
		DBCategory dbCategory = CspDbConfig.getPrimaryDBForTable("tb_devicenonceinfo");
		cspDatabase = getDB(dbCategory);
		Cursor cursor = null;
		try {
			if (cspDatabase.openDB(context, true)) {
				String query = "SELECT tempid2 FROM tb_devicenonceinfo"+
						" where tempid1=?";
				// tempId1 is bound as a query argument. With no match, a failed open or an
				// exception, the result is an empty or partial list, never null.
				cursor = cspDatabase.getCursor(query,new String[] { tempId1 });
				if (cursor != null) {
					if (cursor.moveToFirst()) {
						do {
							arrayList.add(cursor.getString(0));
						} while (cursor.moveToNext());
					}
				}
			}else{
				return arrayList;
			}
		} catch (Exception e) {
			Tracer.e(TAG,"Exception in get : "+ e.getMessage());
        }finally{
        	if(cursor != null && !cursor.isClosed()){
        		cursor.close();
        	}
            cspDatabase.closeDB();
        }
		return arrayList;
	}
	
	public ContentValues getContentValues(){
		return new ContentValues();
	}
	
	public ICspDatabase getDB(DBCategory dbCategory){
		return CspDbFactory.getInstance().getDB(dbCategory);
	}
	
	
	public boolean store(String tempId1,String tempId2) {
		boolean retVal = false;
		ICspDatabase cspDatabase = null;
		DBCategory dbCategory = CspDbConfig.getPrimaryDBForTable("tb_devicenonceinfo");
		cspDatabase = getDB(dbCategory);
		try {
			if (cspDatabase.openDB(context, true)) {			
				ContentValues contentValue = getContentValues();
				contentValue.put("tempid1", tempId1);
				contentValue.put("tempid2", tempId2);
				
				// Returns true only when insertRecord reports a positive value; an exception is
				// logged and yields false.
				long recordsAffected = cspDatabase.insertRecord("tb_devicenonceinfo",contentValue);
				if(recordsAffected > 0){
					retVal = true;
				}
			}else{
				return retVal;
			}
		} catch (Exception e) {
			Tracer.e(TAG,"Exception in CspDeviceIdStore Store : " +	 e.getMessage());
        }finally{
            cspDatabase.closeDB();
        }
		return retVal;
	}
	
}
