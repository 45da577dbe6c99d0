package com.zenrivio.csp.internal.base.analytics.upload;

import android.content.Context;

import androidx.core.util.Pair;

import com.zenrivio.csp.internal.base.analytics.AnalyticsEvent;
import com.zenrivio.csp.internal.base.analytics.AnalyticsPolicy;
import com.zenrivio.csp.internal.base.analytics.AppEventKey;
import com.zenrivio.csp.internal.base.analytics.AppUploadInfo;
import com.zenrivio.csp.internal.base.analytics.EventPolicy;
import com.zenrivio.csp.internal.base.analytics.db.CspEventUploadStore;
import com.zenrivio.csp.internal.base.analytics.db.CspUploadStore;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.utils.CoreUtils;
import com.zenrivio.csp.internal.base.utils.DeviceUtils;
import com.zenrivio.csp.internal.base.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Keeps one queue entry per (appid, eventtype) pair, ordered by last upload time plus frequency.
 * Every public method that reads or changes the queue does nothing until init() has run.
 */
public class AnalyticsFrequencyFinder {

	private static final String LOG_TAG = AnalyticsFrequencyFinder.class.getSimpleName();
	
	Context context;
	AnalyticsPolicy policy;
	AtomicBoolean initialized = new AtomicBoolean(false);
	AtomicBoolean sortPending = new AtomicBoolean(false);
	
	//simple list to maintain all upload apps sorted on upload time
	//the list is re-sorted lazily when sortPending is set
	List<AppUploadInfo> uploadQueue;
	
	//store for last upload times of apps
	HashMap<AppEventKey,Long> lastUploadTimes;
	
	//store for tracking apps,eventtype loaded in upload list so far for dupe check
	HashMap<AppEventKey,Boolean> queuedKeys;
		
	/**
	 * The lock is static, so all instances share it. It is fair, so waiting threads get it in
	 * arrival order.
	 */
	private static ReentrantLock stateLock = new ReentrantLock(true);
	
	public AnalyticsFrequencyFinder(Context ctx,AnalyticsPolicy refPolicy) {
		context = ctx;
		policy = refPolicy;
		uploadQueue = new ArrayList<AppUploadInfo>();
		lastUploadTimes = new HashMap<AppEventKey, Long>();
		queuedKeys = new HashMap<AppEventKey, Boolean>();
	}

	public void deinit()
	{
		// Checked before locking, so a deinit racing with another deinit can clear the state
		// twice. Clearing empty collections is harmless.
		if(!initialized.get())
		{
			return;
		}
		
		stateLock.lock();
		try{
			initialized.set(false);
			
			lastUploadTimes.clear();
			uploadQueue.clear();
			queuedKeys.clear();
		}finally{
			stateLock.unlock();
		}
	}
	
	private
		void
		populateAppsFromDb()
	{
		//get all uniq appids from CspUploadStore and compute the initial 
		//upload time
		Tracer.i(LOG_TAG,"populating apps from db");
		uploadQueue.clear();
		queuedKeys.clear();
		
		// Replaces the list cleared above. getAllAppsToUpload never returns null, so the null
		// check only guards an overriding subclass.
		uploadQueue = getAllAppsToUpload();
		if(null == uploadQueue)
		{
			return;
		}
		
		for (AppUploadInfo item : uploadQueue) 
		{
			// A fresh key per item. Reusing one instance would leave every map entry sharing the
			// last item's fields.
			AppEventKey eventkey = getAppEventKey();
			eventkey.setAppId(item.getAppid());
			eventkey.setEventType(item.getEventType());
			
			queuedKeys.put(eventkey, true);
			// An app with no stored time gets "now", which puts its first upload one full interval
			// away.
			item.setLastUploadTime(getLastUploadTime(eventkey));
				
			EventPolicy evtpolicy = policy.getUploadPolicy(item.getAppid(), item.getEventType());
			if(null != evtpolicy){
				// Without a policy the frequency stays at the 0 set in getAllAppsToUpload.
				item.setUploadFrequency(evtpolicy.getEventUploadInterval());
			}
		}
		
		// Order is restored lazily, on the next getNextAppToUpload.
		sortPending.set(true);
		
	}
	
	//5 days  in seconds 
	private long maxDiffSeconds = 5 * (24*60*60) ; 
	private
		long
		getLastUploadTime(AppEventKey key)
	{
		long val = 0;
		if(lastUploadTimes.containsKey(key))
		{
			val =  lastUploadTimes.get(key);
			// A stored time more than 5 days (432000 s) in the future, for example after a clock
			// change, is clamped to now. Otherwise the entry would sort last for a long time.
			if(val > (DeviceUtils.getCurrentTime() + maxDiffSeconds)){
				val = DeviceUtils.getCurrentTime(); 
			}
		}
		else
		{
			//return current time
			val = DeviceUtils.getCurrentTime();
		}
		return val;
	}
	
	private
	void
	storeLastUploadTime(AppEventKey key,long time)
	{
		
		lastUploadTimes.put(key, time);
		
		//store it in database also
		CspEventUploadStore eventStore = new CspEventUploadStore(context);
		// Each call opens a new store and writes through, so the time survives a restart and
		// init() can read it back.
		eventStore.store(key.getAppId(), key.getEventType(), time);
	}
	
	//populate private list with all appids and last run times
	//populate time window info for each appid
	public
		boolean
		init()
	{
		if(initialized.get())
		{
			return true;
		}
		
		stateLock.lock();
		try{
			if(initialized.get())
			{
				return true;
			}
			
			// Set under stateLock before loading, so other methods wait until the load is done.
			initialized.set(true);
			
			//read stored last upload times from db
			lastUploadTimes = getCspEventUploadStore(context).getAllItems();		

			populateAppsFromDb();
		}finally{
			stateLock.unlock();
		}
		return true;
	}
	
	public AppEventKey getAppEventKey()
	{
		return new AppEventKey();
	}
	
	
	public CspEventUploadStore getCspEventUploadStore(Context ctx)
	{
		return new CspEventUploadStore(ctx);
	}
	
	public CspUploadStore getCspUploadStore(Context ctx)
	{
		return new CspUploadStore(ctx);
	}
	
	public AppUploadInfo getAppUploadInfo()
	{
		return new AppUploadInfo();
	}
	
	public ArrayList<AppUploadInfo> getAllAppsToUpload()
	{
		// Returns an empty list, never null, when the store has no pairs.
		ArrayList<AppUploadInfo> appsList = new ArrayList<AppUploadInfo>();
		CspUploadStore uploadStore = getCspUploadStore(context);
		ArrayList<Pair<String, String>> listTemp = uploadStore.getUniqueAppIdsToEventType();
		
		if(null == listTemp)
		{
			return appsList;
		}
		
		//convert to AppUploadInfo
		for (Pair<String, String> singleApp : listTemp) 
		{
			
			AppUploadInfo appInfo = getAppUploadInfo();
			appInfo.setAppid(singleApp.first);
			appInfo.setEventType(singleApp.second);
			// Placeholders. populateAppsFromDb overwrites the time, and the frequency whenever a
			// policy exists.
			appInfo.setLastUploadTime(0);
			appInfo.setUploadFrequency(0);
			
			appsList.add(appInfo);
		}
		
		return appsList;
	}
	
	public
		AppUploadInfo
		getNextAppToUpload()
	{
		if(!initialized.get())
		{
			return null;
		}
		
		AppUploadInfo nextApp = null;
		stateLock.lock();
		try{
			// Returns null both when the queue is empty and when the finder is not initialized.
			if(uploadQueue.isEmpty())
			{
				Tracer.i(LOG_TAG,"no apps in queue for report event");
				return null;
			}
			else
			{				
				if(sortPending.get())
				{
					sortPending.set(false);
					Tracer.i(LOG_TAG,"sorting apps-eventtype in queue count:"+ uploadQueue.size() );
					
					//sort the list according to lastupload time + frequency
					Collections.sort(uploadQueue,AppUploadInfo.appUploadInfoComparator(DeviceUtils.getCurrentTime()));
				}
				
				//now get the zero'th entry
				nextApp = uploadQueue.get(0);
				Tracer.i(LOG_TAG,String.format("next app to run is appid:%s eventtype:%s frequency:%d lastruntime:%d",
												nextApp.getAppid(),nextApp.getEventType(),nextApp.getUploadFrequency(),nextApp.getLastUploadTime()));
				
			}
		}finally{
			stateLock.unlock();
		}
		
		return nextApp;
	}
	
	public
		void
		onUploadFinish(AppUploadInfo finishedApp)
	{
		if(!initialized.get())
		{
			return;
		}
		
		// Null or invalid ids are ignored, so the queue never sees an entry without a key.
		if(null == finishedApp || !StringUtils.isValidString(finishedApp.getAppid())
				|| !StringUtils.isValidString(finishedApp.getEventType()))
		{
			return;
		}
		
		stateLock.lock();
		
		try{
			//store the current timestamp as last upload time of the app
			//and rebuild the list from the db
			
			Tracer.i(LOG_TAG,String.format("updating lastuploadtime for "
										+ " appid:%s eventtype:%s",finishedApp.getAppid(),finishedApp.getEventType()));
			AppEventKey key = new AppEventKey();
			key.setAppId(finishedApp.getAppid());
			key.setEventType(finishedApp.getEventType());
			
			// The time is stored first so that the rebuild below picks it up and the app moves
			// back in the order.
			storeLastUploadTime(key, DeviceUtils.getCurrentTime());
			
			//refresh the queue
			populateAppsFromDb();
		}finally{
			stateLock.unlock();
		}
	}
	
	//return true if a new app/eventtype from an external event was queued,
	//for scheduler to wakeup
	
	public
		boolean
		onNewEvents(ArrayList<AnalyticsEvent> events)
	{
		if(!initialized.get())
		{
			return false;
		}
		
		boolean shouldScheduleUpload = false;
				
		if(null == events || events.isEmpty())
		{
			return shouldScheduleUpload;
		}
		
		stateLock.lock();
		try{
			//go through all events and schedule upload immediately for all apps 
			//that are not handled so far.
			
			for (AnalyticsEvent evt : events) 
			{
				AppEventKey evtkey = new AppEventKey();
				evtkey.setAppId(evt.getApplicationId());
				evtkey.setEventType(evt.getEventType());
				
				//we already have entry for this app,no need to insert again
				if(queuedKeys.containsKey(evtkey))
				{
					//continue going for other apps
					continue;
				} 
			
				//overwrite last uploadtime of app to current time
				AppUploadInfo app = new AppUploadInfo();
				app.setAppid(evtkey.getAppId());
				app.setEventType(evtkey.getEventType());
				// A new pair is treated as just uploaded, so its first upload waits one interval
				// after the first event.
				app.setLastUploadTime(DeviceUtils.getCurrentTime());
				Tracer.i(LOG_TAG, String.format("Overwriting last upload time for "
										+ "appid:%s eventtype:%s to current time:%s ",
										app.getAppid(),app.getEventType(),String.valueOf(app.getLastUploadTime())));
				
				//store this entry
				storeLastUploadTime(evtkey, app.getLastUploadTime());
			
				//update app upload frequency
				EventPolicy policy = this.policy.getUploadPolicy(evtkey.getAppId(), evtkey.getEventType());
				if(null != policy){
					app.setUploadFrequency(policy.getEventUploadInterval());
				}
				
				Tracer.i(LOG_TAG,String.format("adding appid:%s eventtype:%s freq:%d to queue",
											evtkey.getAppId(),evtkey.getEventType(),app.getUploadFrequency()));
				uploadQueue.add(app);
				
				queuedKeys.put(evtkey, true);
				
				//make sortPending flag as true,any new entry to list has to be resorted
				sortPending.set(true);
				
				//set wakeup flag to true 
				//only if event is external type
				//if event is internally generated then no need to wake up scheduler thread					
				if(!evt.isInternalEvent()){
					shouldScheduleUpload = true;
				}
			}
			
			Tracer.i(LOG_TAG,"shouldwakeup scheduler is" + shouldScheduleUpload);
		}finally{
			stateLock.unlock();
		}
		return  shouldScheduleUpload;
	}
	
	//return true if policy is found and upload frequency is different from what 
	//is already present.
	public
	boolean
	onPolicyRefresh(String appId)
	{
		if(!initialized.get())
		{
			return false;
		}
		
		if(!CoreUtils.isAppIdValid(appId))
		{
			return false;
		}
		
		stateLock.lock();
		
		boolean wakeUpScheduler = false;
		try{
				//go through list and update policies for all same appid
				for (AppUploadInfo app : uploadQueue) 
				{
					//skip entries of other appids
					if(!app.getAppid().equalsIgnoreCase(appId))
					{
						continue;
					}
					EventPolicy newPolicy = policy.getUploadPolicy(appId, app.getEventType());
					if(null == newPolicy)
					{
						continue;
					}
					
					// An unchanged interval leaves both the order and the return value alone.
					if(newPolicy.getEventUploadInterval() != app.getUploadFrequency())
					{
						Tracer.i(LOG_TAG,String.format("updating frequency for appid:%s eventtype:%s frequency:%d",
													appId,app.getEventType(),newPolicy.getEventUploadInterval()));
					
						//app policy is updated,just replace old frequency with new one
						app.setUploadFrequency(newPolicy.getEventUploadInterval());
						wakeUpScheduler = true;
					}
				}
				
				//make sortPending flag as true,if any app policy was changed
				//so that it's position will get changed accordingly in list
				if(wakeUpScheduler)
				{	
					sortPending.set(true);
				}
				
				Tracer.i(LOG_TAG,"shouldwakeup scheduler is " + wakeUpScheduler);
		}finally{
			stateLock.unlock();
		}
		
		return wakeUpScheduler;
	}
}
