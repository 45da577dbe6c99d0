/*
 * Watches the external media store for newly added files and reports their paths to registered
 * observers. The first watch starts monitoring: on the shared background handler it records the
 * current highest media row ID, then registers a content observer on the UI thread. Removing the
 * last watch posts the reverse. Each content change schedules a check one second later, and only
 * the newest pending check runs. It fetches rows above the last seen ID and passes each path to
 * the observers whose watched path is a string prefix of it. Mount broadcasts and a boot-time
 * window can suppress these checks.
 */
package com.zenrivio.capability.media;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.zenrivio.android.concurrent.BackgroundWorker;
import com.zenrivio.android.concurrent.UIThreadHandler;
import com.zenrivio.android.debug.TraceableRunnable;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.capability.filesystemsecurity.FileChangeMonitorCapability;
import com.zenrivio.vsm.sdk.receiver.SdcardBroadcastReceiver;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class MediaFileChangeMonitor implements FileChangeMonitorCapability, SdcardBroadcastReceiver.SdcardListener {
	private static final String NAME = "MediaFileChangeMonitorProvider";
	private static final String LEGACY_PATH = "/storage/emulated/legacy";
	private final Context context;
	/**
	 * observerLock guards the observers map; contentObserverLock guards mediaObserver; scanLock
	 * serializes reading and advancing lastMaxId inside checkChanges; changeLock guards
	 * changeCount.
	 */
	private final Object observerLock = new Object();
	private final Object contentObserverLock = new Object();
	private final Object scanLock = new Object();
	private final Object changeLock = new Object();
	/**
	 * Number of onChange calls since the last check that ran; each scheduled check carries the
	 * value it saw so older checks can tell they are stale.
	 */
	private int changeCount = 0;
	private MediaContentObserver mediaObserver = null;
	/**
	 * Highest media _ID already handled; rows with a larger ID count as new files.
	 */
	private int lastMaxId = 0;
	private final Set<String> scanningPaths = new HashSet<String>();
	/**
	 * Starts true, so until a mount's ten-second timer clears it, checks are skipped during the
	 * first 120 seconds after boot.
	 */
	private final AtomicBoolean scanFlag =  new AtomicBoolean(true);
	/**
	 * Guards scanningPaths and scanFlag, which broadcasts and change checks both read and write.
	 */
	private final Object mountLock = new Object();
	/**
	 * Stays null until the posted startMonitoring task runs.
	 */
	private Uri mediaUri = null;
	private final HashMap<String, ArrayList<FileChangeMonitorCapability.FileChangeObserver>> observers = 
			new HashMap<String, ArrayList<FileChangeMonitorCapability.FileChangeObserver>>(); 
	private final Handler handler = BackgroundWorker.getSharedHandler();
	
	/**
	 * Constructor
	 * @param context Any context
	 */
	public MediaFileChangeMonitor(Context context) {
		// Only the application context is kept, so the monitor's lifetime is not tied to the
		// caller's context.
		this.context = context.getApplicationContext();
	}
	
	@Override
	public String getName() {
		return NAME;
	}
	
	@Override
	public boolean isSupported() {
		return true;
	}
	
	/**
	 * One entry per external path 
	 */
	@Override
	public void addWatch(String path, FileChangeMonitorCapability.FileChangeObserver observer) {
        if (observer == null) return;

        /*The given path is ignored, the root path is always watched*/
        path = "/";
        // With path forced to "/", this mapping returns null because "/" lacks the legacy prefix,
        // so every observer lands under the key "/".
        String canonicalPath = toExternalPath(path);
		if (canonicalPath != null) {
		    path = canonicalPath;
		}
		if (!isSupported()) {
        	Tracer.e(NAME, "Fail to startUp when addWatch.");
			return;
		}
        synchronized (observerLock) {
        	ArrayList<FileChangeMonitorCapability.FileChangeObserver> observerList = observers.get(path);
        	// Sampled before the put below, so only the watch that fills an empty map starts
        	// monitoring; re-adding the same observer is ignored by the contains check.
        	boolean isFirstWatch = observers.size() == 0 ? true : false;
        	if (Tracer.isLoggable(NAME, Log.ERROR)) {
        		Tracer.e(NAME, "Watch path : " + path);
        	}
			if (observerList == null) {
        		observerList = new ArrayList<FileChangeMonitorCapability.FileChangeObserver>(1);
        		observerList.add(observer);
        		observers.put(path, observerList);
        	} else {
        		if (!observerList.contains(observer)) {
        			observerList.add(observer);
        		}
        	}
        	
        	/*Start monitoring after add watched path*/
        	if (isFirstWatch) {
        		startMonitoring();
        	}
        }
	}

	@Override
	public List<String> getWatchedPaths() {
		synchronized (observerLock) {
			// Returns a copy of the keys, so callers can iterate without holding observerLock.
			ArrayList<String> dirList = new ArrayList<String>(observers.keySet());
			return dirList;
		}
	}

	@Override
	public void removeAllWatches() {
		synchronized (observerLock) {
			observers.clear();
			stopMonitoring();
		}
	}

	@Override
	public void removeWatch(String path, FileChangeMonitorCapability.FileChangeObserver observer) {
		if (null == observer || TextUtils.isEmpty(path)) {
			return;
		} else {
			String canonicalPath = toCanonicalPath(path);
			// Entries are keyed by what addWatch stored, so removal only matches when the given
			// path resolves to that same key, for example "/" resolving to "/".
			String externalPath = toExternalPath(canonicalPath);
			
			if (externalPath != null) {
				canonicalPath = externalPath;
			}
			
			if (!isSupported()) {
				Tracer.e(NAME, "Fail to startUp when removeWatch.");
				return;
			}
			
			if (Tracer.isLoggable(NAME, Log.DEBUG)) {
				Tracer.d(NAME, "remove watch path: " + canonicalPath);
			}

			synchronized (observerLock) {
				ArrayList<FileChangeMonitorCapability.FileChangeObserver> observerList = observers.get(canonicalPath);
				if (observerList != null && observerList.contains(observer)) {
					observerList.remove(observer);
					if (observerList.size() == 0) {
						observers.remove(canonicalPath);
					}
				}

				/*Stop monitoring if there is no any watched path.*/
				if (observers.size() == 0) {
					stopMonitoring();
				}
			}
		}
	}
	
	/**
	 * Return canonical path, falling back to the absolute path
	 */
	private String toCanonicalPath(String filePath) {
		try {
			// getCanonicalPath can throw on filesystem errors; the absolute path, then the raw
			// input, are fallbacks.
			return new File(filePath).getCanonicalPath();
		} catch (Exception e) {
		}
		try {
			return new File(filePath).getAbsolutePath();
		} catch (Exception e) {
		}
		return filePath;
	}
	/**
	 * Stops monitoring files change
	 */
	private void stopMonitoring() {
	    // Unregistering starts on the background handler, in posting order after any earlier
	    // startMonitoring. The observer itself is then unregistered on the UI thread, after any
	    // registration posted there earlier.
	    handler.post(new Runnable() {
			public void run() {
				UIThreadHandler.post(new Runnable() {
					public void run() {
						synchronized (contentObserverLock) {
							// The null check lets repeated stops run without unregistering the
							// same observer twice.
							if (mediaObserver != null) {
								context.getContentResolver().unregisterContentObserver(mediaObserver);
								mediaObserver = null;
							}
						}
					}
				});
				// Runs on the background thread right after posting the unregister, not after it
				// completes.
				SdcardBroadcastReceiver.removeListener(MediaFileChangeMonitor.this);
				Tracer.d(NAME, "Media OAS disabled");
			}
		});
    }
	private class MediaContentObserver extends ContentObserver {
		public MediaContentObserver(Handler handler) {
			// Built with a null handler in startMonitoring, so onChange is delivered directly
			// instead of being posted to a handler.
			super(handler);
		}

        @Override
        public void onChange(boolean selfChange) {
            if (Tracer.isLoggable(NAME, Log.DEBUG)) {
                Tracer.d(NAME, "MediaContentObserver.onChange(" + selfChange + ")");
            }
            synchronized(changeLock) {
            	// Debounce: three changes within a second give counts 1, 2 and 3; the checks
            	// holding 1 and 2 see a larger changeCount and return, and only the one holding 3
            	// proceeds.
            	final int count = ++changeCount;
                /*Start a runnable, check changes after a second*/
                BackgroundWorker.getSharedHandler().postDelayed(new TraceableRunnable("VSM", "media_scan") {
                    @Override
                    public void run() {
                        checkChanges(count);
                    }
                }, 1000L);
            }
        }
    }
	
	/**
	 * Check changes
	 */
	private void checkChanges(int count) {
		synchronized (changeLock) {
			// A newer onChange has scheduled a later check, which will do the work instead.
			if (count < changeCount) {
				return;
			}
			// Reset before querying, so changes arriving during the query start a fresh round of
			// counting.
			changeCount = 0;
		}
		Cursor cursor = null;

		synchronized (scanLock) {
			// Read under scanLock so the comparison with lastMaxId and its update below happen as
			// one step.
			int maxId = queryMaxId(mediaUri, MediaStore.Files.FileColumns._ID);
			boolean isScanning = true;
			
			synchronized (mountLock) {
				isScanning = !scanningPaths.isEmpty();
			}
			
			if (Tracer.isLoggable(NAME, Log.DEBUG)) {
				Tracer.d(NAME, "old max ID is " + lastMaxId + ", new max ID is " +maxId + ", is media scanning ? " + isScanning + ", elapsed time since boot ? " + SystemClock.elapsedRealtime());
			}
			
			boolean shouldQuery = false; 
			if (maxId > lastMaxId && !isScanning) {
				boolean recentlyMounted;
				synchronized (mountLock) {
					recentlyMounted = scanFlag.get();
				}
				
				// Example: a mount 90 seconds after boot sets scanFlag, so new rows are skipped;
				// once 120000 ms have passed since boot, or after the flag's ten-second timer
				// clears it, rows are queried again.
				if (!recentlyMounted || SystemClock.elapsedRealtime() >= 120000) {
					shouldQuery = true;
				} else {
					shouldQuery = false;
				}
			} else {
				shouldQuery = false;
			}
			
			if (shouldQuery) {
				/*Query the latest inserted files*/
				cursor = context.getContentResolver().query(mediaUri, 
							new String[]{ MediaStore.Files.FileColumns.DATA }, 
							MediaStore.Files.FileColumns._ID+ ">? and ("+MediaStore.Files.FileColumns.DATA+" like '%.apk'" 
							+ " or " + MediaStore.Files.FileColumns.MIME_TYPE + " is not null)" , 
							new String[] { String.valueOf(lastMaxId) }, null);
			} else {
				Tracer.d(NAME, "Ignore new event!");
			}
			// Advanced even when the query was skipped, so rows seen during a scan or the boot
			// window are never reported.
			lastMaxId = maxId;
		}
		
		/*Send notifications*/
		if (cursor != null) {
			if (Tracer.isLoggable(NAME, Log.DEBUG)) {
				Tracer.d(NAME, "Number of changed files : " + cursor.getCount());
			}
			try {
				while(cursor.moveToNext()) {
					notifyObservers(getDataPath(cursor));
				}
			} catch (Exception e) {
				// An exception from a row or a callback ends the loop, so later rows in this batch
				// are not delivered.
				Tracer.d(NAME, "", e);
			} finally {
				cursor.close();
			}
		}
	}

	/**
	 * Get max value of the given column
	 */
	private int queryMaxId(Uri uri, String field) {
		ContentResolver resolver = context.getContentResolver();
		int maxid = 0;
		// Asks the provider for the column's maximum as a single computed column; the result is 0
		// if the cursor is null, empty or fails to read.
		Cursor cursor = resolver.query(uri, new String[] { 
					"max(" + field + ")" }, null, null, null);
		if(cursor != null) {
			try {
				if(cursor.moveToFirst()) {
					maxid = cursor.getInt(cursor.getColumnIndex("max(" + field + ")"));
				}
			} catch (Exception e) {
				Tracer.d(NAME, "getMaxId()", e);
			} finally {
				cursor.close();
			}
		}
		return maxid;
	}
	
	/**
	 * Get data path from cursor
	 */
	private String getDataPath(Cursor cursor) {
		return cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
	}
	
	/**
	 * Start monitoring
	 */
	private void startMonitoring() {
	    handler.post(new Runnable() {
            public void run() {

                // mediaUri and lastMaxId are set on the background thread before the observer
                // exists, so the first check compares against this baseline.
                mediaUri = MediaStore.Files.getContentUri("external");

                /*Init last max ID*/
                final Uri externalUri = Uri.parse("content://media/external");
                lastMaxId = queryMaxId(mediaUri, MediaStore.Files.FileColumns._ID);

                /*Register the content observer on the UI thread*/
                UIThreadHandler.post(new Runnable() {
                    public void run() {
                        synchronized (contentObserverLock) {
                            mediaObserver = new MediaContentObserver(null);
                            context.getContentResolver().registerContentObserver(
                                    externalUri, true, mediaObserver);
                        }
                        Tracer.d(NAME, "Media OAS enabled");
                    }
                });
                // Mount and removal broadcasts then feed onReceive while monitoring is active.
                SdcardBroadcastReceiver.addListener(MediaFileChangeMonitor.this);
	        }
	    });
	}
	
	/**
	 * Map a legacy emulated storage path onto the external storage directory, if any
	 */
	private String toExternalPath(String filePath) {
		// Returns null unless the path starts with the legacy emulated prefix. Example:
		// "/storage/emulated/legacy/DCIM/a.jpg" with external storage at "/storage/emulated/0"
		// becomes "/storage/emulated/0/DCIM/a.jpg".
		if(TextUtils.isEmpty(filePath)) {
			return null;
		}
		
		File externalPath = Environment.getExternalStorageDirectory();
		
		if(externalPath == null) {
			return null;
		}
		
		if(filePath.startsWith(LEGACY_PATH)) {
			Tracer.d(NAME, "filePath.startsWith(LEGACY_PATH)");
			return externalPath.toString()+filePath.substring(filePath.indexOf(LEGACY_PATH) + LEGACY_PATH.length());
		}
		
		return null;
	}
	
	/**
	 * Notify observers
	 */
	private void notifyObservers(String filePath) {
		if (Tracer.isLoggable(NAME, Log.DEBUG)) {
			Tracer.d(NAME, "notifyObservers changed file is  " + filePath);
		}
		ArrayList<FileChangeMonitorCapability.FileChangeObserver> matchedObservers = 
				findObservers(filePath);
		// findObservers returns null for an empty path or when nothing is watched.
		if (null != matchedObservers && matchedObservers.size() > 0) {
			for (FileChangeMonitorCapability.FileChangeObserver f : matchedObservers) {
				f.onFileModified(filePath);
			}
		} else {
			Tracer.d(NAME, "No registered file observers");
		}
	}
	
	/**
	 * Find corresponding observers
	 */
	private ArrayList<FileChangeMonitorCapability.FileChangeObserver> findObservers(String observerPath) {
		if (TextUtils.isEmpty(observerPath)) {
			return null;
		}
		
		synchronized(observerLock) {
			int size = observers.size();
			if (size > 0) {
				// Matches are copied under the lock so callbacks later run without holding
				// observerLock.
				ArrayList<FileChangeMonitorCapability.FileChangeObserver> result = 
						new ArrayList<FileChangeMonitorCapability.FileChangeObserver>(size);
				Set<String> keys = observers.keySet();
				Iterator<String> it = keys.iterator();
				while(it.hasNext()) {
					String key = it.next();
					// A plain string prefix test: the key "/" matches every absolute path, and
					// "/a/b" would also match "/a/bc".
					if(observerPath.startsWith(key)) {
						ArrayList<FileChangeMonitorCapability.FileChangeObserver> oberverItem = observers.get(key);
						if(oberverItem != null) {
							result.addAll(oberverItem);
						} 
					}
				}
				
				if (Tracer.isLoggable(NAME, Log.DEBUG)) {
					Tracer.d(NAME, "getMatchedObservers size: " + result.size());
				}
				return result;
			}
		} 
		
		return null;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if (Tracer.isLoggable(NAME, Log.DEBUG)) {
			Tracer.d(NAME, "action : " + intent.getAction());
			Tracer.d(NAME, "data is " + intent.getDataString());
		}
		
		final String dataPath = intent.getDataString();
		
		// A mount marks its data string as scanning, which blocks queries in checkChanges until
		// the entry is removed.
		if((Intent.ACTION_MEDIA_MOUNTED).equals(intent.getAction())) {	
			if(!TextUtils.isEmpty(dataPath)) {
				synchronized (mountLock) {
					scanningPaths.add(dataPath);
					scanFlag.set(true);
				}
				
				// After ten seconds the path is dropped and scanFlag cleared, lifting both the
				// scan block and the boot-window block.
				UIThreadHandler.postDelayed(new Runnable() {
					public void run() {
						synchronized (mountLock) {
							scanningPaths.remove(dataPath);
							scanFlag.set(false);
						}
					}
				}, 10*1000);
			}
		} else if(Intent.ACTION_MEDIA_UNMOUNTED.equals(intent.getAction()) ||
					 Intent.ACTION_MEDIA_REMOVED.equals(intent.getAction()) ||
					 Intent.ACTION_MEDIA_EJECT.equals(intent.getAction()) ||
					 Intent.ACTION_MEDIA_BAD_REMOVAL.equals(intent.getAction()) ) {
			// Unmount-type events drop the path at once but leave scanFlag as it is.
			if(!TextUtils.isEmpty(dataPath) ) {
				synchronized (mountLock) {
					scanningPaths.remove(dataPath);
				}
			}
		}
	}
}
