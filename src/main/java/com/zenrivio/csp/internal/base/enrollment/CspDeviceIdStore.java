/*
 * Saves and loads the device's enrollment record, a single row of tb_deviceinfo, with a cache
 * keyed by table and deviceid placed in front of the database. get serves the cached row when one
 * is present; otherwise it reads the database and caches a complete five-column row, then decrypts
 * the device id and builds a CspEnrollInfo. store replaces the whole table with one row holding
 * the value returned by EncryptionManager.encrypt, backs up both the plain id and that value in
 * shared preferences, and evicts the cached row so the next get rereads it.
 */
package com.zenrivio.csp.internal.base.enrollment;

import android.content.ContentValues;
import android.content.Context;

import com.zenrivio.csp.internal.base.database.CspDatabaseCache;
import com.zenrivio.csp.internal.base.database.CspDbConfig;
import com.zenrivio.csp.internal.base.database.CspDbFactory;
import com.zenrivio.csp.internal.base.database.DBCategory;
import com.zenrivio.csp.internal.base.database.ICspDatabase;
import com.zenrivio.csp.internal.base.encryption.EncryptionManager;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.utils.CoreUtils;
import com.zenrivio.csp.internal.base.utils.SharedPrefUtils;

import java.util.ArrayList;

/**
 * This class will be responsible for getting and setting 
 * CspDeviceId from the database, backed by the database cache
 *
 */
public class CspDeviceIdStore {

	private static final String TAG = CspDeviceIdStore.class.getSimpleName();
	private Context context;
	private CspDatabaseCache cache;
	
	public CspDeviceIdStore(Context context){
		this.context = context;
		this.cache = CspDatabaseCache.getInstance();
	}
	
	public void backUpDeviceId(String dID){
		SharedPrefUtils.setDeviceID(context, dID);
	}
	

	public CspEnrollInfo get(){
		
		ICspDatabase cspDatabase = null;
		boolean refreshCache = false;
		DBCategory dbCategory = CspDbConfig.getPrimaryDBForTable("tb_deviceinfo");
		cspDatabase = getDB(dbCategory);
		// A cache hit skips the database open and query entirely.
		CspDeviceIdCacheItem cspDeviceIdCacheItem = (CspDeviceIdCacheItem) this.cache.getDbRow("tb_deviceinfo", "deviceid");
		if(cspDeviceIdCacheItem == null){
			try {
				if (cspDatabase.openDB(context, true)) {
					String query = "SELECT deviceid, tempid, ttl,lastEnrollmentTime,enrollstatus FROM tb_deviceinfo";
		
					ArrayList<String> data = cspDatabase.getRowData(query, null);
					// Only a row with exactly five values is accepted, matching the five selected
					// columns. Anything else leaves the item null, and get returns null.
					if(data != null && data.size() == 5){
						refreshCache = true;
						cspDeviceIdCacheItem = new CspDeviceIdCacheItem(data);
					}
				}else{
					Tracer.e(TAG, "Unable to open database");
					// Returns null without touching the cache; the finally block still closes the
					// database.
					return null;
				} 
			} catch (Exception e) {
				Tracer.e(TAG,"Exception in get : " + e.getMessage());
			}finally{
				cspDatabase.closeDB();
			}
		}
		if(cspDeviceIdCacheItem != null){
			
			if(refreshCache){
				this.cache.setDbRow("tb_deviceinfo", "deviceid", cspDeviceIdCacheItem);
			}
			ArrayList<String> cacheData = cspDeviceIdCacheItem.getData();
			CspEnrollInfo info = new CspEnrollInfo();
			CspDeviceId deviceID = new CspDeviceId();
			String d_did = cacheData.get(0);
			try{
				// The value is decrypted according to the stored encryption flag and then passed
				// through checkCDIntegrity. If either step throws, the raw stored value is used as
				// the device id.
				d_did = CoreUtils.checkCDIntegrity(context, EncryptionManager.decrypt(context, d_did));
			}catch(Exception e)
			{
				Tracer.d(TAG, e.getMessage());
			}
			deviceID.setDeviceId(d_did);
			deviceID.setNonce(cacheData.get(1));
			// ttl and lastEnrollmentTime are parsed only when they are present, so null columns
			// leave both at 0. A non-numeric string makes Long.valueOf throw NumberFormatException
			// out of get.
			if(cacheData.get(2)!=null){
				deviceID.setTTL(Long.valueOf(cacheData.get(2)));
			}
			info.setCspDeviceId(deviceID);
			if(cacheData.get(3)!=null){
				info.setLastEnrolledTime(Long.valueOf(cacheData.get(3)));
			}
			info.setEnrollStatus(cacheData.get(4));
			return info;
		}
		return null;
	}
	
	public ContentValues getContentValues(){
		return new ContentValues();
	}
	
	public ICspDatabase getDB(DBCategory dbCategory){
		return CspDbFactory.getInstance().getDB(dbCategory);
	}
	
	
	public boolean store(CspEnrollInfo enrollInfo) {
		boolean retVal = false;
		ICspDatabase cspDatabase = null;
		DBCategory dbCategory = CspDbConfig.getPrimaryDBForTable("tb_deviceinfo");
		cspDatabase = getDB(dbCategory);
		try {
			if(enrollInfo == null){
				Tracer.e(TAG, "cspEnroll info was null in store method");
				return false;
			}
			if (cspDatabase.openDB(context, true)) {
				// Every row is deleted before the insert, so the table holds at most one
				// enrollment record. A delete count of zero still proceeds.
				long deletedRecords = cspDatabase.deleteRecord("tb_deviceinfo", null, null);
				if (deletedRecords >= 0) {
					CspDeviceId tempDevice = enrollInfo.getCspDeviceId();
					Tracer.d(TAG, "before encrypt");
					// The plain device id is backed up before encryption. If encrypt throws,
					// nothing is inserted, the table stays empty because the delete has already
					// run, and store returns false.
					SharedPrefUtils.backUpCD(context, tempDevice.getDeviceId());
					String encryptedDeviceId = EncryptionManager.encrypt(context, tempDevice.getDeviceId());
					ContentValues contentValue = getContentValues();
					contentValue.put("deviceid", encryptedDeviceId);
					contentValue.put("tempid", tempDevice.getNonce());
					contentValue.put("ttl", tempDevice.getStringTTL());
					// ttl and lastEnrollmentTime are stored as strings, which get parses back with
					// Long.valueOf.
					contentValue.put("lastEnrollmentTime", String.valueOf(enrollInfo.getLastEnrolledTime()));
					contentValue.put("enrollstatus", enrollInfo.getEnrollStatus());

					long recordsAffected = cspDatabase.insertRecord("tb_deviceinfo" ,contentValue);
					if(recordsAffected > 0){
						// The cached row is evicted only after a successful insert, so the next
						// get rereads and recaches the new row.
						this.cache.removeRowFromCache("tb_deviceinfo", "deviceid");
						backUpDeviceId(encryptedDeviceId);
						retVal = true;
					}
				}
				
			}else{
				Tracer.e(TAG, "Unable to open CspDatabase");
			}
		} catch (Exception e) {
			Tracer.e(TAG, "Exception in Store : "+ e.getMessage());
		} finally {
			cspDatabase.closeDB();
		}
		return retVal;
	}
}
