/*
 * Controls which installed apps may use each device feature, driving the platform AppOps service
 * through reflection and persisting each choice in AppOpsDeviceAccessDB. After a one-time
 * background load, allAccessStatus holds a status per package and device (1 unavailable, 2 denied,
 * 4 allowed), built from granted permissions and overlaid with denials stored in the database.
 * blockedDevices lists devices denied to every non-exempt package and is persisted under
 * blockAllRecordKey. Public calls first require isSupported and wait up to 3 seconds for the load,
 * package broadcasts keep the maps current, and revertAll sets every changed mode back to allowed
 * and clears the stored state.
 */
package com.zenrivio.appops.devicecontrol;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.zenrivio.android.concurrent.BackgroundWorker;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.storage.SettingsStorage;
import com.zenrivio.capability.devicecontrol.DeviceControlCapability;
import com.zenrivio.systemprovider.storage.SysProviderConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Also listens to settings storage, so a provider built while the feature is disabled can start
 * its load once the setting turns on.
 */
public class AppOpsDeviceControlProvider implements DeviceControlCapability, SettingsStorage.OnStorageChangeListener
{
	/**
	 * Load states move only forward, from NONE through LOADING to LOADED, and only inside
	 * loadDataAsync; nothing resets them.
	 */
	private final int STATE_NONE = -1;
	private final int STATE_LOADING = 0;
	private final int STATE_LOADED = 1;
	
	private AtomicInteger loadState;
	/**
	 * Used only as a monitor: waitForLoad waits on it, and the loader calls notifyAll on it once
	 * loading finishes.
	 */
	private Object		loadLock = new Object();
	
	/**
	 * Read by isSupported on every public call; written by the constructor and by
	 * onStorageChanged.
	 */
	private boolean 	featureEnabled = false;
	/**
	 * Upper bound in milliseconds for the single wait in waitForLoad.
	 */
	private final int waitTimeoutMs = 3000;

	// common resources
	private Context 		context = null;
	private PackageManager	packageManager = null;

    /**
     * Null until checkAppOpsAvailable first runs with a non-null PackageManager; after that it
     * caches the permission result.
     */
    private Boolean appOpsAvailable = null;
    private String ownPackageName = "";

	// result code
	private int modeErrored = -1;
	/**
	 * These three hold the AppOpsManager mode constants read by reflection and stay -1 until then;
	 * if any reflective lookup fails, appOpsServiceName is reset to null, so isSupported is false
	 * and the modes are never passed to setMode.
	 */
	private int modeAllowed = -1;
	private int modeIgnored = -1;
	
	// framework-related fields
	private Method setModeMethod = null;
	private Method checkOpMethod = null;
	private String appOpsServiceName = null;
	/**
	 * Used by initPermissionNames to turn each AppOps operation code into the framework permission
	 * that guards it.
	 */
	private Method opToPermissionMethod = null;
	private Class<?> appOpsManagerClass = null;
	
	// system app set
	private HashSet<String> systemPackages = new HashSet<String>();
	
	/**
	 * Maps package name to (device code -> status 1/2/4). updateRecord, convertDeniedToIgnored and
	 * mergeDeniedIntoAll change the value arrays in place, so every read or write goes through
	 * allAccessLock.
	 */
	private Map<String, SparseIntArray> allAccessStatus = new HashMap<String, SparseIntArray>();
	private Object						allAccessLock = new Object();
	
	/**
	 * Filled by initDevicePermissionOps during the load, in table order, and returned as-is by
	 * getControllableDevices.
	 */
	private List<Integer> 					controllableDevices = new LinkedList<Integer>();
	// each device could relate to multiple AppOps operations
	private SparseArray<List<Integer>> 		devicePermissionOps = new SparseArray<List<Integer>>();
	// each device relates to the framework permissions of its AppOps operations
	private SparseArray<List<String>>		devicePermissionNames = new SparseArray<List<String>>();
	
	// persist the status
	private AppOpsDeviceAccessDB 	accessDb = null;
	/**
	 * Serialises every accessDb call, including a whole begin/next/end iteration.
	 */
	private Object					dbLock = new Object();

	/**
	 * In-memory mirror of the per-package database records; every entry this class writes has the
	 * value 2 for a denied device.
	 */
	private Map<String, SparseIntArray>	deniedAccessStatus = new HashMap<String, SparseIntArray>();
	private Object						deniedAccessLock = new Object();

	// devices need access control for all apps
	private List<Integer> blockedDevices = new ArrayList<Integer>();
	/**
	 * blockedDevices holds device codes blocked for all non-exempt packages; setBlockAllStatus
	 * persists it as the record under blockAllRecordKey.
	 */
	private Object			blockedDevicesLock = new Object();
	
	/**
	 * Cached uid per package, filled for every scanned package even when it has no status entry,
	 * so mode changes can skip the PackageManager lookup in applyAccessMode.
	 */
	private Map<String, Integer>		packageUids = new HashMap<String, Integer>();
	private Object						packageUidsLock = new Object();
	
	// record key of the block-all configuration
	private String blockAllRecordKey = "dc:appops:all";
	
	/**
	 * Paces the bulk passes in applyModeToAllPackages and applyBlockToAllPackages: after every
	 * batchSize-th package they pause batchDelayMs milliseconds.
	 */
	private static int batchSize = 80;
	private static int batchDelayMs = 200;
	
	private static final String LOG_TAG = "AppOpsDeviceControlProvider";

	public AppOpsDeviceControlProvider(Context context)
	{
		super();
		loadState = new AtomicInteger(STATE_NONE);
		
		// Keeps the application context and uses it for all later system-service, receiver and
		// package lookups.
		packageManager = (this.context = context.getApplicationContext()).getPackageManager();
		ownPackageName = this.context.getPackageName();
		
		// Reflection is tried only when both app-ops permissions are granted to this package;
		// otherwise every reflected member stays null and isSupported returns false.
		if(checkAppOpsAvailable()) {
			try
			{
				// android.content.Context.APP_OPS_SERVICE
				Class<?> contextClz = Class.forName("android.content.Context");
				Field fSrvName = contextClz.getField("APP_OPS_SERVICE");
				appOpsServiceName = (String) fSrvName.get(null);
				
				// Any missing class, method or field throws into the catch below. Together these
				// calls cover the service name, the three modes and the setMode, checkOpNoThrow
				// and opToPermission methods.
				appOpsManagerClass = Class.forName("android.app.AppOpsManager");
				setModeMethod = appOpsManagerClass.getMethod("setMode", int.class, int.class, String.class, int.class);
				checkOpMethod = appOpsManagerClass.getMethod("checkOpNoThrow", int.class, int.class, String.class);
				opToPermissionMethod = appOpsManagerClass.getMethod("opToPermission", int.class);
				
				// acquire op modes
				Field allowedObj = appOpsManagerClass.getField("MODE_ALLOWED");
				modeAllowed = allowedObj.getInt(null);
				
				Field erroredObj = appOpsManagerClass.getField("MODE_ERRORED");
				modeErrored = erroredObj.getInt(null);
				
				Field ignoredObj = appOpsManagerClass.getField("MODE_IGNORED");
				modeIgnored = ignoredObj.getInt(null);
			}
			catch (Exception e)
			{
				// null indicates unavailability later 
				appOpsServiceName = null;
				
				if(Tracer.isLoggable(LOG_TAG, Log.DEBUG)) {
					Tracer.d(LOG_TAG, "Constructor exception: " + e.getMessage());
				}
			}
			
			if(Tracer.isLoggable(LOG_TAG, Log.DEBUG)) {
				if(appOpsServiceName != null) {
					Tracer.d(LOG_TAG, "mServiceName: " + appOpsServiceName);
				} else {
					Tracer.d(LOG_TAG, "mServiceName is NULL.");
				}
			}
			
			// async init sequence
			featureEnabled = SysProviderConfig.getInstance(this.context).isAppOpsDeviceControlEnabled();
			// If the feature is enabled, the load starts now. If not, the provider registers as a
			// settings listener so onStorageChanged can start it later.
			if(featureEnabled) {
				loadDataAsync(this.context);
			} else {
				SysProviderConfig.getInstance(this.context).registerListener(this);
			}
		}
	}

	/**
	 * Same as the single-argument constructor; attrs is ignored.
	 */
	public AppOpsDeviceControlProvider(Context context, AttributeSet attrs)
	{
		this(context);
	}
	
	/**
	 * Denied records have to be loaded before they can be merged, and the merge needs
	 * allAccessStatus, which is already filled at this point in loadDataAsync.
	 */
	private void loadAndMergeStatus()
	{
		// init denied access
		loadDeniedAccessStatus();
		
		// map denied access to all access
		mergeDeniedIntoAll();
	}
	
	private boolean checkAppOpsAvailable()
	{
		if(appOpsAvailable == null) {
			// Returns false without caching, so a later call with a PackageManager available
			// checks again.
			if(packageManager == null)
			{
				return false;
			}
			boolean appOpsReady = false;
			String permGetAS = "android.permission.GET_APP_OPS_STATS";
			String permUpdateAS = "android.permission.UPDATE_APP_OPS_STATS";
	        appOpsReady = hasPermission(permGetAS, ownPackageName) && hasPermission(permUpdateAS, ownPackageName);
	        appOpsAvailable = appOpsReady;
	        
	        if(Tracer.isLoggable(LOG_TAG, Log.DEBUG)) {
	        	Tracer.d(LOG_TAG, String.format("isAppOpsAvailable ret: %s", appOpsReady));
	        }
		}

		return (boolean) appOpsAvailable;
	}
	
	/**
	 * Attention: the objects need to be instantiated before this function call.
	 * @return whether the data has been loaded
	 */
	private boolean waitForLoad()
	{
		// Fast path: no waiting once the load has finished.
		if(loadState.get() == STATE_LOADED) {
			return true;
		}
		
		// One timed wait of at most waitTimeoutMs. If notifyAll ran before this thread started
		// waiting, it sleeps the full 3000 ms and then rechecks. Callers treat false as "do
		// nothing" or return null.
		try {
			synchronized (loadLock) {
				loadLock.wait(waitTimeoutMs);
			}
		} catch (Exception e) {
			// do nothing
		}
		
		if(loadState.get() == STATE_LOADED) {
			return true;
		}
		
		return false;
	}
	
	private boolean hasPermission(String permission, String pkgName)
	{
		if(packageManager == null) {
			// Fetches the PackageManager again if the cached one is null.
			if((packageManager = context.getPackageManager()) == null) {
				return false;
			}
		}
		
		// Counts only a granted result; a denied or unknown permission gives false.
		return packageManager.checkPermission(permission, pkgName) == PackageManager.PERMISSION_GRANTED;
	}
	
	private boolean isSystemApp(ApplicationInfo ai)
	{
        if ((packageManager != null) && (ai != null)) {
            // Updated system apps count as system apps too, so isExemptPackage treats them the
            // same way.
            if (((ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0)
                    || ((ai.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0)) {
                return true;
            }
        }
       
        return false;
	}
	
	private void loadDataAsync(final Context context)
	{
		// Nothing is submitted without a context, and loadState stays NONE.
		if(context == null) {
			return;
		}
		
		BackgroundWorker.submit(new Runnable()
		{
			@Override
			public void run()
			{
				Tracer.d(LOG_TAG, "load data start...");
				
				// The compare-and-set lets only the first run load. Later submissions, such as a
				// second enable from onStorageChanged, only log the start and end.
				if(loadState.compareAndSet(STATE_NONE, STATE_LOADING))
				{
					// Order matters: buildAccessStatus needs the op table and the permission
					// names, and loadAndMergeStatus needs accessDb and the freshly scanned
					// allAccessStatus. The receiver is registered before the scan, so package
					// changes during the scan still queue events.
					initDevicePermissionOps();
					initPermissionNames();
			
					accessDb = new AppOpsDeviceAccessDB(context);
					
					registerPackageReceiver();
					fetchAllAccessStatus();
					loadAndMergeStatus();
				
					// The state is set before notifyAll so that woken waiters see LOADED when they
					// recheck.
					loadState.set(STATE_LOADED);
					synchronized (loadLock) {
						loadLock.notifyAll();
					}
				}
				
				Tracer.d(LOG_TAG, "load data end...");
			}
		});
	}
	
	private void handlePackageAdded(String pkgName)
	{
		// Besides building the status, this records the package uid and, for system apps, adds the
		// package to systemPackages.
		SparseIntArray pkgPerms = queryAccessStatus(pkgName);
		if(pkgPerms == null || pkgPerms.size() <= 0) {
			return;
		}
		
        AppOpsDeviceAccessDB.Record dbRec = new AppOpsDeviceAccessDB.Record(pkgName);
		// save the denied operations
		if(pkgPerms.size() > 0) {
			for(int i = 0; i < pkgPerms.size(); ++i) {
				int perm = pkgPerms.valueAt(i);
				// Keeps only denied (2) entries. When none remain, the database record and the
				// denied entry for the package are removed, not written empty.
				if(perm == 2) {
					dbRec.permissions.put(pkgPerms.keyAt(i), perm);
				}
			}
		}
		
		synchronized (dbLock)
		{
			if(dbRec.permissions.size() > 0) {
				accessDb.update(dbRec);
			} else {
				accessDb.delete(pkgName);
			}
		}
		synchronized (deniedAccessLock)
		{   
			if(dbRec.permissions.size() > 0) {
				deniedAccessStatus.put(pkgName, dbRec.permissions);
			} else {
				deniedAccessStatus.remove(pkgName);
			}
		}
		
		if(pkgPerms.size() > 0)
		{
			Tracer.d(LOG_TAG, String.format("mAllAccessStatus added: %s", pkgName));

			synchronized (allAccessLock)
			{
				allAccessStatus.put(pkgName, pkgPerms);
			}
			
			synchronized (blockedDevicesLock)
			{
				for(int dc: blockedDevices)
				{
					// A device with no entry reads as 0 from SparseIntArray.get, which is not 1,
					// so it is still blocked. Only an unavailable device or an exempt package is
					// left alone.
					if(pkgPerms.get(dc) != 1 && !isExemptPackage(pkgName)) {
						applyAccessMode(dc, pkgName, modeIgnored);
					}
				}
			}
		}
	}
	
	private void handlePackageEvent(final String action, final String pkgName)
	{
		// Runs on the background worker so the package queries and setMode calls stay off the
		// broadcast receiver thread.
		BackgroundWorker.submit(new Runnable() {
			@Override
			public void run() {
				if (TextUtils.isEmpty(pkgName)) {
					return;
				}

				if (action.equals(Intent.ACTION_PACKAGE_ADDED)) {
					handlePackageAdded(pkgName);
				} else if (action.equals(Intent.ACTION_PACKAGE_REMOVED)) {
					handlePackageRemoved(pkgName);
				} else if (action.equals(Intent.ACTION_PACKAGE_REPLACED)) {
					handlePackageReplaced(pkgName);
				}  				
			}
		});
	}
	
	private void handlePackageRemoved(String pkgName)
	{
		// Runs first because restoreAllowedForPackage reads the package's entry in
		// allAccessStatus, which is removed just below. It calls allowDeviceAccess, which writes a
		// database record; the delete at the end then removes that record.
		restoreAllowedForPackage(pkgName);
		
		synchronized (allAccessLock)
		{
			allAccessStatus.remove(pkgName);
		}
		synchronized (packageUidsLock)
		{
			packageUids.remove(pkgName);
		}
		
		synchronized (deniedAccessLock)
		{
			deniedAccessStatus.remove(pkgName);
		}
		
		synchronized (dbLock)
		{
			accessDb.delete(pkgName);
		}
	}	
	
	private void handlePackageReplaced(String pkgName)
	{
		SparseIntArray oldPerms = null;
		synchronized (allAccessLock)
		{
			// The old status is taken out first, so readers see no entry for the package until the
			// merged status is put back at the end.
			oldPerms = allAccessStatus.remove(pkgName);
		}
        // then, overlap old operations  
		SparseIntArray newPerms = queryAccessStatus(pkgName);
		if(newPerms == null) {
			newPerms = new SparseIntArray();
		}
		
		if(oldPerms != null && oldPerms.size() > 0) {
			for(int ptr = 0; ptr < oldPerms.size(); ++ptr) {
				int devCode = oldPerms.keyAt(ptr);
				int oldMode = oldPerms.valueAt(ptr);
				
				// move along if old status is unavailable.
				if(oldMode == 1) {
					continue;
				}
				
				// Missing devices read as 0 and take the old mode. Example: old {6:2} and new
				// {6:4} gives {6:2}, so a denial survives an update. If the device is now
				// unavailable (1), a previous denial or block is released with modeAllowed
				// instead.
				int newMode = newPerms.get(devCode);
				if(newMode != 1) {
					newPerms.put(devCode, oldMode);
				} else if(oldMode == 2 
						|| (oldMode == 4 && blockedDevices.contains(devCode))) {
					allowDeviceAccess(devCode, pkgName);
					synchronized (blockedDevicesLock)
					{
						if(blockedDevices.contains(devCode)) {
							applyAccessMode(devCode, pkgName, modeAllowed);
						}
					}
				}
			}
		}

		// As in handlePackageAdded, only denied (2) values go into the database record; an empty
		// record deletes the package's row.
		AppOpsDeviceAccessDB.Record dbRec = new AppOpsDeviceAccessDB.Record(pkgName);
		if(newPerms.size() > 0) {
			for(int dc = 0; dc < newPerms.size(); ++dc) {
				int perm = newPerms.valueAt(dc);
				if(perm == 2) {
					dbRec.permissions.put(newPerms.keyAt(dc), perm);
				}
			}
		}
		// deniedAccessStatus is changed here under dbLock and deniedAccessLock.
		synchronized (dbLock)
		{
			synchronized (deniedAccessLock)
			{
				if(dbRec.permissions.size() > 0) {
					accessDb.update(dbRec);
					deniedAccessStatus.put(pkgName, dbRec.permissions);
				} else {
					accessDb.delete(pkgName);
					deniedAccessStatus.remove(pkgName);
				}
			}
		}
		
		// A package whose new status is empty keeps no allAccessStatus entry, because the old
		// entry was already removed above.
		if(newPerms.size() > 0)
		{
			Tracer.d(LOG_TAG, String.format("mAllAccessStatus replaced: %s", pkgName));
			
			synchronized (allAccessLock) 
			{
				allAccessStatus.put(pkgName, newPerms);
			}
		}
	}
	
	private SparseIntArray queryAccessStatus(String pkgName)
	{
		// Returns null when the PackageManager or the reflected op method is missing, when the
		// package lookup throws (the exception is logged), or when the package requests no
		// permissions.
		if(packageManager == null || checkOpMethod == null) {
			return null;
		}
		
		SparseIntArray perms = null;
		try
		{
			PackageInfo pkgInfo = packageManager.getPackageInfo(pkgName, PackageManager.GET_PERMISSIONS);
			if(pkgInfo != null)
			{	
				if(isSystemApp(pkgInfo.applicationInfo)) {
					systemPackages.add(pkgInfo.packageName);
				}
				
				synchronized (packageUidsLock)
				{
					// The uid and system flag are recorded before the requested-permissions check,
					// so even packages without permissions get a uid.
					packageUids.put(pkgInfo.packageName, pkgInfo.applicationInfo.uid);
				}
				
				if(pkgInfo.requestedPermissions == null) {
					return null;
				}
				
				perms = buildAccessStatus(pkgInfo);
			}
		}
		catch(Exception e)
		{
			Tracer.d(LOG_TAG, "getAccessStatusForApp exception", e);
		}

		return perms;
	}
	
	private SparseIntArray buildAccessStatus(PackageInfo pkgInfo)
	{
		// Every controllable device gets an entry. Example: a device needing [A, B], where the app
		// was granted only B, ends at 4; with neither granted it stays 1.
		List<Integer> devices = getControllableDevices();
		// status per device: 1 unavailable, 2 denied, 4 allowed
		SparseIntArray devStat = new SparseIntArray();
		// With an empty requested list, only devices that need no permission are allowed (4); all
		// others are unavailable (1).
		if(pkgInfo.requestedPermissions.length <= 0)
		{
			for(int dev: devices)
			{
				if(devicePermissionNames.get(dev).size() <= 0)
				{
					devStat.put(dev, 4);
				}
				else
				{
					devStat.put(dev, 1);
				}
			}
		}
		else
		{
			for(int dev: devices)
			{
				devStat.put(dev, 1);
				List<String> requiredPerms = getPermissionNames(dev);
				// A device with no permission list stays at 1.
				if(requiredPerms == null) {
					continue;
				}
				// this device doesn't require any permissions
				if(requiredPerms.size() <= 0)
				{	
					devStat.put(dev, 4);
				}
				else
				{
					// available as soon as one related permission is granted
					for(String perm: requiredPerms)
					{
						if(hasPermission(perm, pkgInfo.packageName))
						{
			                devStat.put(dev, 4);
							break;
						}
					}
				}
			}
		}
		
		return devStat;
	}
	
	private void registerPackageReceiver()
	{
		// register broadcast receiver
		IntentFilter ifSys = new IntentFilter();
		ifSys.addAction(Intent.ACTION_PACKAGE_ADDED);
		ifSys.addAction(Intent.ACTION_PACKAGE_REMOVED);
		ifSys.addAction(Intent.ACTION_PACKAGE_REPLACED);
		// Package broadcasts carry a "package:" URI, so the filter needs this scheme to match
		// them.
		ifSys.addDataScheme("package");
		context.registerReceiver(packageChangeReceiver, ifSys);
	}
	
	private final BroadcastReceiver packageChangeReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			if(intent == null) {
				return;
			}
			
			Uri srcUri = intent.getData();
			// For a "package:" URI the scheme-specific part is the package name.
			String pkgName = srcUri != null ? srcUri.getSchemeSpecificPart() : null;
			String action = intent.getAction();
			
			if(TextUtils.isEmpty(pkgName) || TextUtils.isEmpty(action)) {
				return;
			}
			
			if(Tracer.isLoggable(LOG_TAG, Log.DEBUG)) {
				Tracer.d(LOG_TAG, String.format("onReceive: action: %s, pkgName: %s", action, pkgName));
			}
			
			if(action.equals(Intent.ACTION_PACKAGE_ADDED)) {
				// Add and remove events that are part of an update are skipped; the
				// ACTION_PACKAGE_REPLACED that follows handles the package in one pass.
				if(!intent.getBooleanExtra(Intent.EXTRA_REPLACING, false))
				{
					handlePackageEvent(action, pkgName);
				}
			} else if(action.equals(Intent.ACTION_PACKAGE_REMOVED)) {
				if(!intent.getBooleanExtra(Intent.EXTRA_REPLACING, false))
				{
					handlePackageEvent(action, pkgName);
				}
			} else if(action.equals(Intent.ACTION_PACKAGE_REPLACED)) {
				handlePackageEvent(action, pkgName);
			}
		}
	};
	
	/**
	 * Rewrites every denied (2) status to allowed (4) in memory so that, after revertAll, the
	 * statuses match the restored modes. deniedAccessLock is nested inside allAccessLock.
	 */
	private void convertDeniedToIgnored()
	{
		synchronized (allAccessLock)
		{
			for(Entry<String, SparseIntArray> entry: allAccessStatus.entrySet())
			{
				SparseIntArray perms = entry.getValue();
				synchronized (deniedAccessLock)
				{
					if(perms == null || perms.size() <= 0) {
						continue;
					}
					
					for(int pIndex = 0; pIndex < perms.size(); ++pIndex) {
						int mode = perms.valueAt(pIndex);
						if(mode == 2) {
							perms.put(perms.keyAt(pIndex), 4);
						}
					}
				}
			}
		}
	}
	
	private void revertDeviceAccess()
	{
		// Block-all devices are released first; restoreDeniedAccess then skips those devices
		// because they have already been set to allowed.
		restoreBlockedDevices();
		restoreDeniedAccess();
	}
	
	private void restoreBlockedDevices()
	{
		synchronized (blockedDevicesLock)
		{
			for(int dc: blockedDevices)
			{
				// With whiteListFull false, packages marked denied are also set to allowed.
				// blockedDevicesLock is held for the whole pass, and allAccessLock is taken inside
				// it.
				applyModeToAllPackages(dc, false);
			}
		}
	}
	
	private void restoreDeniedAccess()
	{
		synchronized (deniedAccessLock)
		{
			for(Entry<String, SparseIntArray> entry: deniedAccessStatus.entrySet())
			{
				String pkgName = entry.getKey();
				SparseIntArray devAccess = entry.getValue();
				Integer uid;
				synchronized (packageUidsLock)
				{
					uid = packageUids.get(pkgName);
				}
					
				for(int pIndex = 0; pIndex < devAccess.size(); ++pIndex)
				{
					int dc = devAccess.keyAt(pIndex);
					// Skips devices that are still blocked for all packages; their modes are
					// handled by restoreBlockedDevices.
					if(blockedDevices.contains(dc)) {
						continue;
					}
						
					// app-op uses "modeAllowed" to restore denied status
					if(uid == null) {
						applyAccessMode(dc, pkgName, modeAllowed);
					} else {
						applyAccessModeWithUid(dc, pkgName, modeAllowed, uid);
					}
				}
			}
		}
	}

	/**
	 * Resets modes for a package that is being removed. It reads allAccessStatus under
	 * allAccessLock.
	 */
	private void restoreAllowedForPackage(String pkgName)
	{
		if(TextUtils.isEmpty(pkgName)) {
			return;
		}
		
		SparseIntArray pkgPerms;
		synchronized (allAccessLock)
		{
			pkgPerms = allAccessStatus.get(pkgName);
		}
		if(pkgPerms == null || pkgPerms.size() <= 0) {
			return;
		}
		
		for(int ptr = 0; ptr < pkgPerms.size(); ++ptr) {
			int devCode = pkgPerms.keyAt(ptr);
			int mode = pkgPerms.valueAt(ptr);
			// Only denied devices, or allowed devices under a block-all, had their mode changed,
			// so only these are set back to allowed before the package leaves.
			if(mode == 2 
					|| (mode == 4 && blockedDevices.contains(devCode))) {
				allowDeviceAccess(devCode, pkgName);
			}
		}
	}
	
	/**
	 * Ignore system application configured as exempt, or exclude own package
	 */
	private boolean isExemptPackage(String pkgName)
	{
		// Reads the system-app setting on every call. The own package is always exempt; system
		// apps are exempt only when system-app control is off.
		return (!SysProviderConfig.getInstance(context).shouldControlSysApp() && systemPackages.contains(pkgName)) 
				|| pkgName.equals(ownPackageName);
	}
	
	private void updateRecord(String packageName, int deviceCode, boolean allow)
	{
		AppOpsDeviceAccessDB.Record dbRec = null;
		synchronized (dbLock)
		{
			dbRec = accessDb.get(packageName);
		}
		
		if(dbRec == null)
		{
			dbRec = new AppOpsDeviceAccessDB.Record(packageName);
		}
		
		if(allow)
		{
			// Allowing removes the device from the record, and denying stores 2, so the stored
			// record only ever lists denials.
			dbRec.permissions.delete(deviceCode);
		}
		else
		{
			dbRec.permissions.put(deviceCode, 2);
		}
		
		// saveRecord deletes the row once the record has no devices left, and the denied map is
		// kept in step below.
		saveRecord(dbRec);
		
		synchronized (deniedAccessLock)
		{
			if(dbRec.permissions.size() > 0)
			{
				deniedAccessStatus.put(packageName, dbRec.permissions);
			}
			else
			{
				deniedAccessStatus.remove(dbRec.pkgName);
			}
		}

		synchronized (allAccessLock)
		{
			SparseIntArray allRec = allAccessStatus.get(packageName);
			if(allRec != null) {
				// Only updates a package that is already in allAccessStatus; it never creates an
				// entry for an unknown package.
				allRec.put(deviceCode, allow ? 4 : 2);
			}
		}
	}
	
	private void mergeDeniedIntoAll()
	{
		SparseIntArray pkgPerms;
		
		// Persisted values override the scanned ones. Denied records for packages missing from
		// allAccessStatus are ignored.
		synchronized (allAccessLock)
		{
			for(Entry<String, SparseIntArray> pkgEntry: allAccessStatus.entrySet())
			{
				String packageName = pkgEntry.getKey();
				pkgPerms = pkgEntry.getValue();
				
				synchronized (deniedAccessLock)
				{
					SparseIntArray deniedRec = deniedAccessStatus.get(packageName);
					if(deniedRec != null && deniedRec.size() > 0) {
						for(int i = 0; i < deniedRec.size(); ++i) {
							pkgPerms.put(deniedRec.keyAt(i), deniedRec.valueAt(i));
						}
					}
				}
			}
		}
	}
		
	private void saveRecord(AppOpsDeviceAccessDB.Record record)
	{
		synchronized (dbLock)
		{
			// An empty record is deleted rather than stored.
			if(record.permissions.size() <= 0) 
			{
				accessDb.delete(record.pkgName);
			}
			else
			{
				accessDb.update(record);
			}
		}
	}
	
	/**
	 * Synchronised on this provider, so every setMode sequence, from here or from
	 * applyAccessModeWithUid, runs one at a time.
	 */
	private synchronized void applyAccessMode(int deviceCode, String packageName, int mode)
	{	
		if(packageName == null || packageName.length() <= 0) {
			return;
		}
		
		// Without the setMode method, a warning with a stack trace is logged and no mode changes.
		if(setModeMethod == null)
		{
			Tracer.d(LOG_TAG, "no such api available");
			try
	        {
				Tracer.d(LOG_TAG, "no such api available");
				throw new Exception("AppOps device access fails");
	        }
	        catch (Exception e)
	        {
	            Tracer.w(LOG_TAG, "accessControl: ", e);
	        }
			
			return;
		}
		
		ApplicationInfo appInfo = null;
		try
		{
			// If the package cannot be found, the exception is logged and no mode is set.
			appInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
		}
		catch(Exception e)
		{
			// just log it
			if(Tracer.isLoggable(LOG_TAG, Log.DEBUG)) {
				Tracer.d(LOG_TAG, "accessControl get appInfo exception: " + e.getMessage());
			}
			appInfo = null;
		}
        if(appInfo != null) {
        	invokeSetMode(deviceCode, packageName, appInfo.uid, mode);
		}
	}

	/**
	 * Same as applyAccessMode, but uses the cached uid and skips the PackageManager lookup.
	 */
	private synchronized void applyAccessModeWithUid(int deviceCode, String packageName, int mode, int uid)
	{	
		if(packageName == null || packageName.length() <= 0) {
			return;
		}
		
		if(setModeMethod == null)
		{
			Tracer.d(LOG_TAG, "no such api available");
			try
	        {
				Tracer.d(LOG_TAG, "no such api available");
				throw new Exception("AppOps device access fails");
	        }
	        catch (Exception e)
	        {
	            Tracer.w(LOG_TAG, "accessControl: ", e);
	        }
			
			return;
		}

		invokeSetMode(deviceCode, packageName, uid, mode);
	}

	private void invokeSetMode(int deviceCode, String packageName, int appUid, int mode)
	{
		List<Integer> controlActions = devicePermissionOps.get(deviceCode);
		// An unknown device code maps to no operations, so nothing is set.
		if(controlActions == null || controlActions.size() <= 0) {
			return;
		}
		
		for(int action: controlActions)
		{
			try 
			{
				// Pauses 30 ms before each operation. A device mapped to four operations therefore
				// costs about 120 ms per package, on top of any batch pause.
				Thread.sleep(30);
			} 
			catch (InterruptedException e)
			{
				// do nothing
			}
			
			try
			{
				// Looks up the service on every call. A failure for one operation is logged, and
				// the remaining operations are still tried.
				setModeMethod.invoke(context.getSystemService(appOpsServiceName), action, appUid, packageName, mode);
			}
			catch (Exception e)
			{
				Tracer.w(LOG_TAG, "controlActions: ", e);
				
			}
		}
	}
	
	/**
	 * Sets modeAllowed for the device on every non-exempt package, holding allAccessLock for the
	 * whole pass, pauses included. With whiteListFull true, denied (2) packages keep their denial.
	 */
	private void applyModeToAllPackages(int deviceCode, boolean whiteListFull)
	{
		int accessCtlCount = 0;
		
		synchronized (allAccessLock)
		{
			for(Entry<String, SparseIntArray> entry: allAccessStatus.entrySet())
			{
				String pkgName = entry.getKey();
				SparseIntArray devAccess = entry.getValue();
				if(isExemptPackage(pkgName)) {
					continue;
				}
				
				int prevMode = devAccess.get(deviceCode);
				// Packages for which the device is unavailable were never changed, so they are
				// skipped.
				if(prevMode == 1) {
					continue;
				}
				
				if(prevMode == 2) {
					if(whiteListFull) {
						if(Tracer.isLoggable(LOG_TAG, Log.DEBUG)) {
							Tracer.d(LOG_TAG, "ignore for package: " + pkgName);
						}
						continue;
					}
				}
				
				if(Tracer.isLoggable(LOG_TAG, Log.DEBUG)) {
					Tracer.d(LOG_TAG, String.format("set mOpModeAllowed for package: %s", pkgName));
				}
				
				Integer uid = null;
				synchronized (packageUidsLock)
				{
					uid = packageUids.get(pkgName);
				}

				// app-op uses "modeAllowed" to restore denied status
				if(uid == null) {
					applyAccessMode(deviceCode, pkgName, modeAllowed);
				} else {
					applyAccessModeWithUid(deviceCode, pkgName, modeAllowed, uid);
				}
				
				// The counter is checked before it is incremented, so the pause follows packages
				// 1, 81, 161 and so on when batchSize is 80.
				if((accessCtlCount++) % batchSize == 0) {
					try
					{
						Thread.sleep(batchDelayMs);
					}
					catch(Exception e)
					{
						// do nothing 
					}
				}
			}
		}
	}
	
	private void dumpAll()
	{
		// All dumps write output only when debug logging is on for this tag.
		if(Tracer.isLoggable(LOG_TAG, Log.DEBUG)) {
			Tracer.d(LOG_TAG, "dumpAll");
			dumpDeniedAccess();
			dumpBlockAll();
			dumpAllAccess();
		}
	}
	
	private void dumpAllAccess()
	{
		if(Tracer.isLoggable(LOG_TAG, Log.DEBUG)) {
			Tracer.d(LOG_TAG, "dumpAllAccess");
			for(Entry<String, SparseIntArray> allAccess: allAccessStatus.entrySet())
			{
				String pkgName = allAccess.getKey();
				SparseIntArray pkgPerms = allAccess.getValue();
				
				if(Tracer.isLoggable(LOG_TAG, Log.DEBUG)) {
					Tracer.d(LOG_TAG, "dumpAllAccess: " + pkgName);
					for(int i = 0; i < pkgPerms.size(); ++i)
					{
						Tracer.d(LOG_TAG, pkgPerms.keyAt(i) + ":" + pkgPerms.valueAt(i));
					}
				}
			}
		}
	}

	private void dumpBlockAll()
	{
		if(Tracer.isLoggable(LOG_TAG, Log.DEBUG)) {
			Tracer.d(LOG_TAG, "dumpBlockAll");
			for(Integer dc: blockedDevices)
			{
				Tracer.d(LOG_TAG, String.valueOf(dc));
			}
		}
	}
	
	private void dumpDeniedAccess()
	{
		if(Tracer.isLoggable(LOG_TAG, Log.DEBUG)) {
			Tracer.d(LOG_TAG, "dumpDeniedAccess");
			for(Entry<String, SparseIntArray> deniedAccess: deniedAccessStatus.entrySet())
			{
				String pkgName = deniedAccess.getKey();
				SparseIntArray pkgPerms = deniedAccess.getValue();
				Tracer.d(LOG_TAG, "dumpDeniedAccess: " + pkgName);
				for(int i = 0; i < pkgPerms.size(); ++i) {
					Tracer.d(LOG_TAG, pkgPerms.keyAt(i) + ":" + pkgPerms.valueAt(i));
				}
			}
		}
	}

	/**
	 * Mirror of applyModeToAllPackages that writes modeIgnored instead. With whiteListFull true,
	 * it skips packages already denied, since their mode is already ignored.
	 */
	private void applyBlockToAllPackages(int deviceCode, boolean whiteListFull)
	{
		int accessCtlCount = 0;
		
		synchronized (allAccessLock)
		{
			for(Entry<String, SparseIntArray> entry: allAccessStatus.entrySet())
			{
				String pkgName = entry.getKey();
				SparseIntArray devAccess = entry.getValue();
				if(isExemptPackage(pkgName)) {
					continue;
				}
				
				int prevMode = devAccess.get(deviceCode);
				if(prevMode == 1) {
					continue;
				}
				
				if(prevMode == 2) {
					if(whiteListFull) {
						continue;
					}
				}
				
				Integer uid = null;
				synchronized (packageUidsLock)
				{
					uid = packageUids.get(pkgName);
				}

				if(uid == null) {
					applyAccessMode(deviceCode, pkgName, modeIgnored);
				} else {
					applyAccessModeWithUid(deviceCode, pkgName, modeIgnored, uid);
				}
				
				// Same pacing as the allow pass: a pause after the 1st, 81st, 161st package, and
				// so on.
				if((accessCtlCount++) % batchSize == 0) {
					try
					{
						Thread.sleep(batchDelayMs);
					}
					catch(Exception e)
					{
						// do nothing 
					}
				}
			}
		}
	}
	
	private void fetchAllAccessStatus()
	{
		if(packageManager == null || checkOpMethod == null) {
			Tracer.d(LOG_TAG, "getAllAccessStatus return as pm or op is null.");
			return;
		}
		
		// Rebuilds the whole map from the installed packages while holding allAccessLock for the
		// scan.
		List<PackageInfo> pkgInfos = packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS);
		if(pkgInfos == null) {
			return;
		}

		synchronized (allAccessLock)
		{
			allAccessStatus.clear();
			
			for(PackageInfo pkgInfo: pkgInfos)
			{	
				// must exclude own package
				if(pkgInfo.packageName.equals(ownPackageName)) {
					continue;
				}
				
				if(isSystemApp(pkgInfo.applicationInfo)) {
					systemPackages.add(pkgInfo.packageName);
				}
				
				SparseIntArray devStat = null;
				// Packages that request no permissions get a uid but no status entry;
				// getAccessStatusForApp returns null for them.
				if(pkgInfo.requestedPermissions != null)
				{
					devStat = buildAccessStatus(pkgInfo);
					if(devStat != null) {
						allAccessStatus.put(pkgInfo.packageName, devStat);
					}
				}

				// regardless of missing permission
				synchronized (packageUidsLock)
				{
					packageUids.put(pkgInfo.packageName, pkgInfo.applicationInfo.uid);
				}
			}
		}
		
		if(Tracer.isLoggable(LOG_TAG, Log.DEBUG)) {
			Tracer.d(LOG_TAG, "getAllAccessStatus size: " + allAccessStatus.size());
		}
	}
	
	private List<String> getPermissionNames(int devCode)
	{
		// Returns null for a device code that has no permission list.
		if(devicePermissionNames != null) {
			return devicePermissionNames.get(devCode);
		}
		
		return null;
	}
	
	private void initDevicePermissionOps()
	{
		// device code -> AppOps operation codes
		List<Integer> tempOps = new ArrayList<Integer>();
		// Each call appends to controllableDevices, so it runs only once, inside the
		// compare-and-set guarded load.
		tempOps.add(4); tempOps.add(5);
		devicePermissionOps.put(6, tempOps);
		controllableDevices.add(6);
		
		tempOps = new ArrayList<Integer>();
		tempOps.add(6); tempOps.add(7);
		devicePermissionOps.put(7, tempOps);
		controllableDevices.add(7);
		
		tempOps = new ArrayList<Integer>();
		tempOps.add(8); 
		tempOps.add(9);
		devicePermissionOps.put(8, tempOps);
		controllableDevices.add(8);
		
		tempOps = new ArrayList<Integer>();
		tempOps.add(14); tempOps.add(15);
		tempOps.add(16); tempOps.add(20);
		devicePermissionOps.put(10, tempOps);
		controllableDevices.add(10);
		
		tempOps = new ArrayList<Integer>();
		tempOps.add(26);
		devicePermissionOps.put(1, tempOps);
		controllableDevices.add(1);
	}
	
	// in-memory cache of the persisted denied access
	private void loadDeniedAccessStatus()
	{
		Tracer.d(LOG_TAG, "initDeniedAccessStatus");

		synchronized (blockedDevicesLock)
		{
			// Both caches are cleared first, so the database alone decides their contents.
			blockedDevices.clear();
		}
		synchronized (deniedAccessLock)
		{
			deniedAccessStatus.clear();
		}
		
		AppOpsDeviceAccessDB.Record blockAll = null;
		synchronized (dbLock)
		{
			blockAll = accessDb.get(blockAllRecordKey);
		}
		if(blockAll != null)
		{
			for(int dc: controllableDevices)
			{
				// A device counts as blocked only if the block-all record stores 2 for it. Codes
				// not in controllableDevices are ignored.
				if(blockAll.permissions.get(dc) == 2)
				{
					synchronized (blockedDevicesLock)
					{
						blockedDevices.add(dc);
					}
				}
			}
		}
		
		// iterate to load all
		synchronized (dbLock)
		{
			// The whole iteration runs under dbLock, so no other database call can run between
			// beginIteration and endIteration.
			accessDb.beginIteration();
			while(accessDb.hasNext())
			{
				AppOpsDeviceAccessDB.Record deniedRec = accessDb.next();
				// The block-all record shares the table with package records and is already
				// handled above.
				if(deniedRec.pkgName.equals(blockAllRecordKey)) {
					continue;
				}
				synchronized (deniedAccessLock)
				{
					deniedAccessStatus.put(deniedRec.pkgName, deniedRec.permissions);
				}
			}
			
			accessDb.endIteration();
		}
	}
	
	// map each device to the framework permissions of its operations
	private void initPermissionNames()
	{	
		for(int i = 0; i < devicePermissionOps.size(); ++i)
		{
			int device = devicePermissionOps.keyAt(i);
			List<Integer> relatedOps = devicePermissionOps.valueAt(i);
			// the permission list related to the operations
			List<String> permissionList = new LinkedList<String>();
			
			for(int op: relatedOps)
			{
				try
				{
					// A null or empty permission is dropped. A reflective failure is logged, and
					// the loop goes on to the next operation.
					String perm = (String) opToPermissionMethod.invoke(context.getSystemService(appOpsServiceName), op);
					if(perm != null && perm.length() > 0) {
						permissionList.add(perm);
					}
				}
				catch (Exception e)
				{
					Tracer.w(LOG_TAG, "initPermissionsMapping: ", e);
				}

				// operation 13 additionally maps to CALL_PRIVILEGED
				if(op == 13) {
					permissionList.add("android.permission.CALL_PRIVILEGED");
				}
			}
			
			// An empty list makes buildAccessStatus treat the device as needing no permission,
			// giving it status 4.
			devicePermissionNames.put(device, permissionList);
		}
	}
	
	// implementing interfaces ======================================
	@Override
	public boolean getBlockAllStatus(int deviceCode)
	{
		// Returns false both when the device is not blocked and when the provider is unsupported
		// or the load has not finished in time.
		if(isSupported() && waitForLoad())
		{
			synchronized (blockedDevicesLock)
			{
				return blockedDevices.contains(deviceCode);
			}
		}
		
		return false;
	}

	/**
	 * @return true.
	 */
	@Override
	public boolean isPersistentControl() 
	{
		return true;
	}
	
	@Override
	public void registerCapabilityObserver(DeviceControlCapabilityObserver observer) 
	{
		// currently do nothing
	}
	
	@Override
	public void unregisterCapabilityObserver(DeviceControlCapabilityObserver observer)
	{
		// currently do nothing
	}

	@Override
	public void setBlockAllStatus(int deviceCode, boolean block)
	{
		// Setting the same state twice returns early. Otherwise the order is: change modes for all
		// packages, update the in-memory list, then persist.
		if(isSupported() && waitForLoad()) {
			if(block)
			{   
				synchronized (blockedDevicesLock)
				{
					if(blockedDevices.contains(deviceCode)) {
						return;
					}
				}
				
				// true leaves already-denied packages alone, since their mode is already ignored.
				applyBlockToAllPackages(deviceCode, true);
				synchronized (blockedDevicesLock)
				{
					blockedDevices.add(deviceCode);
				}
			}
			else
			{   
				synchronized (blockedDevicesLock)
				{
					if(!blockedDevices.contains(deviceCode)) {
						return;
					}
				}
				
				// true keeps packages denied one by one at ignored, so only packages not denied
				// one by one get access back.
				applyModeToAllPackages(deviceCode, true);
				synchronized (blockedDevicesLock)
				{
					blockedDevices.remove((Integer)deviceCode);
				}
			}
			
			// The block-all record stores 2 for each blocked device and is deleted once no device
			// is blocked.
			AppOpsDeviceAccessDB.Record dbRec = null;
			synchronized (dbLock)
			{
				dbRec = accessDb.get(blockAllRecordKey);
			}
			
			if(dbRec == null)
			{
				dbRec = new AppOpsDeviceAccessDB.Record(blockAllRecordKey);
			}
			
			if(block)
			{
				dbRec.permissions.put(deviceCode, 2);
			}
			else
			{
				dbRec.permissions.delete(deviceCode);
			}
			
			synchronized (dbLock)
			{
				if(dbRec.permissions.size() <= 0) 
				{
					accessDb.delete(dbRec.pkgName);
				}
				else
				{
					accessDb.update(dbRec);
				}
			}
		}
	}

	@Override
	public SparseIntArray getAccessStatusForApp(String packageName)
	{
		if(isSupported() && !TextUtils.isEmpty(packageName)) {
			// The own package is never reported.
			if(packageName.equals(ownPackageName))
			{
				return null;
			}
			
			if(!waitForLoad()) {
				return null;
			}
			
			SparseIntArray permissions = null;
			synchronized (allAccessLock)
			{
				permissions = allAccessStatus.get(packageName);
			}
			
			if(permissions == null) {
				// A package missing from the map is queried and cached. A result built here has no
				// persisted denials merged into it.
				permissions = queryAccessStatus(packageName);
				if(permissions != null) {
					synchronized (allAccessLock)
					{
						allAccessStatus.put(packageName, permissions);
					}
				}
			}
			
			// The exempt check comes after caching, so an exempt package is still tracked but
			// reported as null.
			if(isExemptPackage(packageName)) {
				return null;
			}
			
			return permissions;
		}
		
		return null;
	}
	
	@Override
	public Map<String, SparseIntArray> getAccessStatusForAll()
	{
		// Returns null when unsupported or when the load has not finished within the wait.
		if(isSupported() && waitForLoad())
		{
			synchronized (allAccessLock)
			{
				if(Tracer.isLoggable(LOG_TAG, Log.DEBUG)) {
					Tracer.d(LOG_TAG, "getAccessStatusForAll size: " + allAccessStatus.size());
				}
				
				if(SysProviderConfig.getInstance(context).shouldControlSysApp()) {
					// Returns a copy of the internal map.
					// The filtered branch returns a new map that shares the same value arrays.
					return new HashMap<String, SparseIntArray>(allAccessStatus);
				}
				
				// exclude system applications
		        Map<String, SparseIntArray> nSysAllAccessStatus = new HashMap<String, SparseIntArray>();
			    for(Entry<String, SparseIntArray> allAccess: allAccessStatus.entrySet())
	        	{
				    String pkgName = allAccess.getKey();
				    SparseIntArray pkgPerms = allAccess.getValue();
		        
				    if(!systemPackages.contains(pkgName)) {
					    nSysAllAccessStatus.put(pkgName, pkgPerms);
				    }
	        	}
			    
			    return nSysAllAccessStatus;
			}
		}
		
		return null;
	}

	@Override
	public boolean isSupported() 
	{
		boolean isSupported = false;
		
		if(checkAppOpsAvailable() && featureEnabled && appOpsServiceName != null) {
			// The service lookup runs on every call, in addition to the cached permission check,
			// the feature flag and the reflected service name.
			if(context.getSystemService(appOpsServiceName) != null) {
				isSupported = true;
			}
		}
        
		return isSupported;
	}
	
	@Override
	public List<Integer> getControllableDevices() 
	{
		// Returns the internal list itself, or null when unsupported.
		if(isSupported()) {
			return controllableDevices;
		}
		
		return null;
	}

	@Override
	public String getName() 
	{
		return "mfe:DeviceControlCapability";
	}

	@Override
	public void cleanUp()
	{
		if(isSupported() && waitForLoad())
		{
			Tracer.d(LOG_TAG, "cleanUp.");
			
			// Modes are reverted before the config is reset.
			revertAll(); 
			// reset the config
			SysProviderConfig.getInstance(context).reset();
			
			dumpAll();
		}
	}

	@Override
	public void revertAll()
	{
		if(isSupported() && waitForLoad())
		{
			Tracer.d(LOG_TAG, "revertAll.");
			
			revertDeviceAccess();
			// Modes are restored before any stored state is cleared, since the restore passes read
			// deniedAccessStatus and blockedDevices.
			convertDeniedToIgnored();
			
			synchronized (dbLock)
			{
				accessDb.clearDB();
			}
			synchronized (deniedAccessLock)
			{
				deniedAccessStatus.clear();
			}
			synchronized (blockedDevicesLock)
			{
				blockedDevices.clear();
			}
		}
	}

	@Override
	public void allowDeviceAccess(int deviceCode, String packageName)
	{	
		if(isSupported() && !TextUtils.isEmpty(packageName) && waitForLoad())
		{			
			Integer uid = null;
			synchronized (packageUidsLock)
			{
				uid = packageUids.get(packageName);
			}
			
			synchronized (blockedDevicesLock)
			{
				// While the device is blocked for all packages, only the record changes. The
				// allowed status (4) takes effect when the block is lifted, because
				// applyModeToAllPackages then allows every package not marked denied.
				if(!blockedDevices.contains(deviceCode))
				{
					if(uid == null) {
						applyAccessMode(deviceCode, packageName, modeAllowed);
					} else {
						applyAccessModeWithUid(deviceCode, packageName, modeAllowed, uid);
					}
				}
			}
			updateRecord(packageName, deviceCode, true);
		}
	}

	@Override
	public void denyDeviceAccess(int deviceCode, String packageName)
	{
		if(isSupported() && !TextUtils.isEmpty(packageName) && waitForLoad())
		{	
			Integer uid = null;
			synchronized (packageUidsLock)
			{
				uid = packageUids.get(packageName);
			}
			
			synchronized (blockedDevicesLock)
			{
				// While a block-all is active the mode is already ignored, so only the record is
				// stored; the package then stays ignored after the block is lifted.
				if(!blockedDevices.contains(deviceCode))
				{
					if(uid == null) {
						applyAccessMode(deviceCode, packageName, modeIgnored);
					} else {
						applyAccessModeWithUid(deviceCode, packageName, modeIgnored, uid);
					}
				}
			}
			updateRecord(packageName, deviceCode, false);
		}
	}

	@Override
	public void onStorageChanged(SettingsStorage settingsStorage, String theKey) 
	{
		if(settingsStorage == null || theKey == null) {
			return;
		}
		
		// Only this key is handled. Disabling just clears featureEnabled, so isSupported turns
		// false and no modes are reverted.
		if(theKey.equals("appops_device_control_enabled"))
		{
			featureEnabled = settingsStorage.getBoolean("appops_device_control_enabled", false);
			Tracer.d(LOG_TAG, String.format("receive storage change: %s. %s", theKey, featureEnabled));
			
			if(featureEnabled)
			{
				// Turning the feature on again loads nothing more if a load already ran or is
				// running.
				loadDataAsync(context);
			}
		}
	}
}
