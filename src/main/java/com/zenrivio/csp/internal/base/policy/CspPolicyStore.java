/*
 * Keeps per-app policy rows in the tb_policy table and serves them back through the shared row
 * cache from CspDatabaseCache. The writers, store and setParams, upsert the row into every
 * database configured for the table and then evict the cached row, so the next get has to read it
 * again. get reads from the primary database only when the cache misses. It parses the stored
 * config JSON, takes a short expiry from the default policy, caches the result and flags it
 * expired once its time is up. Only the two write helpers take the shared lock; the reads open and
 * close the database without it.
 */
package com.zenrivio.csp.internal.base.policy;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.zenrivio.csp.internal.base.database.CspDatabaseCache;
import com.zenrivio.csp.internal.base.database.CspDbConfig;
import com.zenrivio.csp.internal.base.database.CspDbFactory;
import com.zenrivio.csp.internal.base.database.DBCategory;
import com.zenrivio.csp.internal.base.database.ICspDatabase;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

public class CspPolicyStore {
	private static final String storeLogTag = CspPolicyStore.class.getSimpleName();
	/**
	 * Static and fair, so writes from every store instance are serialized and the lock is granted
	 * in the order it was requested.
	 */
	private static final ReentrantLock storeLock = new ReentrantLock(true);
	private Context storeContext = null;
	private CspDatabaseCache dbCache = null;

	public CspPolicyStore(Context context){
		storeContext = context;
		dbCache = CspDatabaseCache.getInstance();
	}

	/**
	 * Upserts cv into tb_policy in each configured database and returns true if at least one
	 * database updated or inserted a row. Each pass locks, opens, writes and closes on its own, so
	 * a failure in one database is logged and the loop moves on to the next.
	 */
	private boolean storeParamsInCoreDb(String appid, ContentValues cv){
		boolean isExecuted = false;	
		for (DBCategory dbCat : CspDbConfig.getDbForTable("tb_policy")) {
			ICspDatabase database = getDB(dbCat);
			storeLock.lock();
			try {
				if(database.openDB(storeContext, true)) {
					long retVal = database.updateRecord("tb_policy", cv, "appId = ?", new String[]{appid});
					if(retVal <= 0){
						// appId is added only for the insert; the update finds its row through the
						// where clause instead.
						cv.put("appId", appid);
						retVal = database.insertRecord("tb_policy", cv);
					}
					if (retVal > 0){
						isExecuted = true;
					}
				} else {
					Tracer.e(storeLogTag,"Failed to open core database while storing policy");
				}
			} catch(Exception ex) {
				Tracer.e(storeLogTag, "Exception in storeParamsInCoreDb : " + ex.getMessage());
			} finally {
				// The nested finally releases the lock even if closeDB throws.
				try {
					database.closeDB();
				} finally {
					storeLock.unlock();
				}
			}
		}

		return isExecuted;
	}
	/**
	 * Does the same upsert as storeParamsInCoreDb, but inserts cv unchanged, so the caller must
	 * already have put appId into it, as store does.
	 */
	private boolean storeToCoreDatabase(String appid, ContentValues cv){
		boolean isExecuted = false;	
		for (DBCategory dbCat : CspDbConfig.getDbForTable("tb_policy")) {
			ICspDatabase database = getDB(dbCat);
			storeLock.lock();
			try {
					if(database.openDB(storeContext, true)) {
						long retVal = database.updateRecord("tb_policy", cv, "appId = ?", new String[]{appid});
						if(retVal <= 0){
							retVal = database.insertRecord("tb_policy", cv);
						}
						if (retVal > 0){
							isExecuted = true;
						}	
					} else {
						Tracer.e(storeLogTag,"Failed to open database while storing policy");
					}
			}catch(Exception e){
				Tracer.e(storeLogTag, "Exception in storeToCoreDatabase : " + e.getMessage());

			} finally{
				try {
					database.closeDB();
				} finally {
					storeLock.unlock();
				}
			}
		}
		return isExecuted;
	}



	/**
	 * Returns the policy for appID, or null when there is no usable row, loadJSON fails, the
	 * database cannot be opened or a step throws (the exception is logged). A cache hit skips the
	 * database entirely.
	 */
	public CspPolicyInfo get(String appID) {
		Tracer.d(storeLogTag, "Inside Get policy from policy store for app id : " + appID);
		ICspDatabase database = getDB(CspDbConfig.getPrimaryDBForTable("tb_policy"));

		CspPolicyCspDatabaseCacheItem dbCacheItem = (CspPolicyCspDatabaseCacheItem)dbCache.getDbRow("tb_policy", appID);
		String raw = null;

		CspPolicyInfo result = null;
		if (dbCacheItem == null) {
			Tracer.d(storeLogTag, "Policy cache not exists in db. Reading from database.." + appID);
			try{
				if(database.openDB(storeContext, true)) {
					String query = "SELECT config, lastRetrievalTime, etag FROM tb_policy WHERE appid = ?";
					String []whereArgs = {appID};
					ArrayList<String> stringArray  = database.getRowData(query, whereArgs);
					// getRowData should return config, lastRetrievalTime and etag in query order;
					// any other size counts as no stored policy and leaves result null.
					if ((null != stringArray) && (3 == stringArray.size())){
						raw = stringArray.get(0);
						CspPolicySerializer ps = getNewCspPolicySerializer();
						JSONObject jRoot = new JSONObject(raw);
						boolean success = ps.loadJSON(jRoot);
						if (!success) {
							Tracer.d(storeLogTag, "Failed to load policy from cache for app id :" + appID);
							// Returning here still runs the finally block, so the database is
							// closed.
							return null;
						}
						//If policy expiry is below 10, fill it from the default policy unless this is the default policy
						
						if (ps.getGeneralSettings().getPolicyExpiry()<10 && (!getCspPolicyDefault().isDefaultPolicy(ps))){
							// Only the expiry value is copied from the default policy for this
							// app; the rest of the loaded policy is kept.
							int policyExpiryFromDefault = getCspPolicyDefault().getDefaultPolicy(appID).getGeneralSettings().getPolicyExpiry();
							ps.getGeneralSettings().setPolicyExpiry(policyExpiryFromDefault);
							Tracer.i(storeLogTag, "Filling default policy expiry,as it is zero for appid="+ appID);
						}
						result = getNewCspPolicyInfo(appID, jRoot, ps, stringArray.get(1));
						result.seteTag(stringArray.get(2));

						dbCacheItem = new CspPolicyCspDatabaseCacheItem(result);
						// Once cached, later calls skip the database until store or setParams
						// evicts the row.
						dbCache.setDbRow("tb_policy", appID, dbCacheItem);
					}
				}else {
					Tracer.e(storeLogTag,"Failed to open database for retrieving policy");
				}
			}catch(Exception e){
				Tracer.e(storeLogTag, "Exception in get : " + e.getMessage());			
			}finally{
				database.closeDB();
			}
		}

		// The expiry check runs for both cached and freshly read items, so a cached policy can
		// become expired without a new read. For example, lastRetrievalTime "1000" and expiry 60
		// give expired at now 1060 but not at 1059. lastRetrievalTime must parse as a long, and
		// this parse is outside the try block.
		if (null != dbCacheItem){
			result = dbCacheItem.getCspPolicyInfo();
			String policyLastRetrievalTime = result.getLastRetrievalTime();
			long now = DeviceUtils.getCurrentTime();
			Tracer.i(storeLogTag, "Current Time is : "  + now + " and lastRetrieval Time is :" + policyLastRetrievalTime);
			if ((now)>=(Long.valueOf(policyLastRetrievalTime)+ result.getPolicy().getGeneralSettings().getPolicyExpiry())){
				Tracer.e(storeLogTag, String.format("Policy for app %s has expired", appID ) );
				result.setTtlExpired(true);
			}
		}	

		return result;
	}
	/**
	 * Collects the appid of every row in the primary database's tb_policy. The list is empty when
	 * the table is empty or the database cannot be opened. If a read throws, ids gathered before
	 * the failure stay in the list.
	 */
	public ArrayList<String> getApps()
	{
		ArrayList<String> appIds = new ArrayList<String>();
		ICspDatabase database = getDB(CspDbConfig.getPrimaryDBForTable("tb_policy"));
		Cursor cursor = null;
		try{
			if(database.openDB(storeContext, true)) {
				String query = "SELECT appid FROM tb_policy";
				cursor = database.getCursor(query, null);

				if(cursor.moveToFirst()) {
					do{
						appIds.add(cursor.getString(0));
					}while(cursor.moveToNext());
				}
			}else {
				Tracer.e(storeLogTag,"Failed to open database while storing policy");
			}
		}catch(Exception e){
			Tracer.e(storeLogTag, "Exception in Store : " + e.getMessage());

		} finally{
			if (null != cursor && !cursor.isClosed()){
				cursor.close();
			}
			database.closeDB();
		}

		return appIds;
	}

	/**
	 * Writes request params with a config into every configured database and evicts the cached row
	 * on success. It returns false without writing when the id or config is null or empty or
	 * params is null.
	 */
	public boolean setParams(String apppID, CspPolicyRequest params, String config)
	{
		ContentValues cvParams = new ContentValues();

		if ((null == apppID) || apppID.isEmpty() || (null==config) || config.isEmpty() || (null == params))
		{			
			Tracer.e(storeLogTag, "AppID or policy passed to policy store is empty");
			return false;
		}

		String lastRetrievalTime = String.valueOf(DeviceUtils.getCurrentTime());
		// When the old policy is kept, the stored raw policy replaces the config passed in.
		// lastRetrievalTime becomes "0", so the next get flags that policy expired as soon as the
		// current time reaches its expiry value.
		if (params.isKeepOldPolicy()){
			Tracer.i(storeLogTag, "Keep Existing Policy is true");
			// get may answer from the cache; the row is evicted after the write below.
			CspPolicyInfo policyInfo = get(apppID);
			if (policyInfo!=null){
				if (policyInfo.getRawPolicy()!=null){
					Tracer.i(storeLogTag, "already policy exists for appid:" + apppID);
					//Setting raw/last retrieval time because we want to write back 
					//same values back to db with new params
					config = policyInfo.getRawPolicyAsString();
					lastRetrievalTime = "0";
				}
			}
		}

		cvParams.put("params", params.toJSON());
		cvParams.put("config", config);
		// The etag is cleared on every params write, including when the old policy is kept.
		cvParams.put("etag", "");
		cvParams.put("lastRetrievalTime", lastRetrievalTime);
		boolean stored = storeParamsInCoreDb(apppID, cvParams);

		if (stored)
		{
			dbCache.removeRowFromCache("tb_policy", apppID);
		}		
		return stored;
	}

	/**
	 * Reads the params column for the app from the primary database and loads it into a new
	 * CspPolicyRequest. It returns null for an empty id, a missing row, a failed open or a failed
	 * loadJSON.
	 */
	public CspPolicyRequest getParams(String apppID) {
		if ((null == apppID) || apppID.isEmpty() )
		{			
			Tracer.e(storeLogTag, "AppID or policy passed to policy store is empty");
			return null;
		}

		ICspDatabase database = getDB(CspDbConfig.getPrimaryDBForTable("tb_policy"));
		Cursor cursor = null;
		CspPolicyRequest policyRequest = null;
		try{
			if(database.openDB(storeContext, true)) {
				String query = "SELECT params FROM tb_policy WHERE appid = ?";
				cursor = database.getCursor(query, new String[]{apppID});

				if(cursor.moveToFirst()) {
					String policyParams = cursor.getString(0);
					Tracer.i(storeLogTag,String.format("For appid=%s params=%s",apppID, policyParams));
					policyRequest = getNewCspPolicyRequest(); 
					if(policyRequest.loadJSON(policyParams)) {
						return policyRequest;
					}
				}
				return null;
			}else {
				Tracer.e(storeLogTag,"Failed to open database while storing policy");
				return null;
			}
		}catch(Exception e){
			Tracer.e(storeLogTag, "Exception in Store : " + e.getMessage());

		} finally{
			if (null != cursor && !cursor.isClosed()){
				cursor.close();
			}
			database.closeDB();
		}

		return policyRequest;
	}

	/**
	 * Upserts config, last retrieval time and etag for the app, then evicts its cached row on
	 * success. A null or empty appID returns false without touching any database.
	 */
	public boolean store(String appID,String policy, String policyLastRetrievalTime, String eTag){
		if ((null == appID) || appID.isEmpty())
		{			
			Tracer.e(storeLogTag, "AppID passed to policy store is empty");
			return false;
		}
		ContentValues cv = new ContentValues();
		// appId must be in cv here because storeToCoreDatabase inserts cv as it is.
		cv.put("appId", appID);
		cv.put("config", policy);
		cv.put("lastRetrievalTime", policyLastRetrievalTime);
		if (null == eTag)
			eTag = "";
		cv.put("etag", eTag);
		boolean status = storeToCoreDatabase(appID, cv);
		if (status)
		{
			dbCache.removeRowFromCache("tb_policy", appID);			
		}

		return status;
	}

	/**
	 * These public factory methods give each dependency one creation point, which a subclass can
	 * override.
	 */
	public ICspDatabase getDB(DBCategory category) {
		return CspDbFactory.getInstance().getDB(category);
	}
	public CspPolicyRequest getNewCspPolicyRequest() {
		return new CspPolicyRequest();
	}

	public CspPolicySerializer getNewCspPolicySerializer() {
		return new CspPolicySerializer();
	}

	/**
	 * Each call builds a new instance, so a single get may build two defaults.
	 */
	public CspPolicyDefault getCspPolicyDefault() {
		return new CspPolicyDefault();
	}

	public CspPolicyInfo getNewCspPolicyInfo(String appId, JSONObject jRoot, CspPolicySerializer ps, String lastRetrievalTime) {
		return new CspPolicyInfo(appId, jRoot, ps, lastRetrievalTime);
	}
}
