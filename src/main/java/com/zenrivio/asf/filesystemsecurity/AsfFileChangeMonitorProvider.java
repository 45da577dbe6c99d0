/*
 * Keeps file-change observers keyed by watched path and forwards filesystem security events to
 * them. addWatch and removeWatch lazily obtain the SecurityManager singleton and its
 * FilesystemSecurityManager interface. They register one native watch per distinct path, keeping
 * its id in watchIds, and attach this object as the event listener when the first path is added.
 * onSecurityEvent reads the event's path and calls every observer whose watched path is a string
 * prefix of it. When the last path is removed, or the service reports termination, the listener is
 * detached and both manager references are dropped, so the next addWatch starts them again.
 */
package com.zenrivio.asf.filesystemsecurity;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import com.intel.asf.AccessDeniedException;
import com.intel.asf.FilesystemException;
import com.intel.asf.FilesystemSecurityEvent;
import com.intel.asf.FilesystemSecurityManager;
import com.intel.asf.InterfaceVersion;
import com.intel.asf.OnSecurityEventListener;
import com.intel.asf.SecurityEvent;
import com.intel.asf.SecurityEventResponse;
import com.intel.asf.UnavailableInterfaceException;
import com.intel.asf.UnsupportedInterfaceException;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.asf.storage.AsfConfig;
import com.zenrivio.capability.filesystemsecurity.FileChangeMonitorCapability;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Manage the FileChange observers, and execute changes on watch paths in ASM.
 * 
 *@hide 
 */
public class AsfFileChangeMonitorProvider implements
		FileChangeMonitorCapability, OnSecurityEventListener {
	public static final String TAG = "AsfFileChangeMonitorProvider";
	/**
	 * Incremented only inside the debug-log check, so it stays at zero while debug logging is off;
	 * static, so shared by all instances.
	 */
	private static int eventCount = 0;
	/**
	 * Application context, read by isSupported to load AsfConfig.
	 */
	private Context context = null;
	private com.intel.asf.SecurityManager securityManager = null;
	private FilesystemSecurityManager filesystemSecurityManager = null;
	// Lock for observersByPath and watchIds data structure.
	private Object lock = new Object();
	
	/**
	 * Watched path to its observers, guarded by lock; an observer appears at most once per list,
	 * and a key is removed once its list empties.
	 */
	private HashMap<String, ArrayList<FileChangeMonitorCapability.FileChangeObserver>> observersByPath = new HashMap<String, ArrayList<FileChangeMonitorCapability.FileChangeObserver>>();
	
	/**
	 * A map that contains the ids of watched paths.
	 */
	private HashMap<String, Integer> watchIds = new HashMap<String, Integer>();

	/**
	 * Static, so setInterfaceVersion on any instance changes the version every instance requests
	 * on its next initFileManager.
	 */
	private static InterfaceVersion interfaceVersion = new InterfaceVersion(1,
			0);

	/**
	 * The attribute set is ignored.
	 */
	public AsfFileChangeMonitorProvider(Context context, AttributeSet attrs) {
		this(context);
	}

	public AsfFileChangeMonitorProvider(Context context) {
		this.context = context.getApplicationContext();
	}

	/**
	 * If clearWatches throws, the listener stays attached and the field stays set, so
	 * releaseManagersIfUnused then returns false.
	 */
	private void deinitFileManager() {
		// We have to manually remove the watches on the path before
		// release the filesytemSecurityManager.
		Tracer.d(TAG, "deinitFileManager.");
		try {
			if (filesystemSecurityManager != null) {
				filesystemSecurityManager.clearWatches();
				// Detaching the listener stops onSecurityEvent calls once the watches are gone.
				filesystemSecurityManager.setOnSecurityEventListener(null);
				filesystemSecurityManager = null;
			}
		} catch (FilesystemException e) {
			Tracer.e(TAG, "deinitFileManager", e);
		}
	}

	private void deinitSecurityManager() {
		Tracer.d(TAG, "deinitSecurityManager.");
		if (securityManager != null) {
			// Only the reference is dropped; initSecurityManager fetches the singleton again when
			// it is next needed.
			securityManager = null;
		}
	}

	// Collects the observers of every watched path that is a prefix of the given path.
	private ArrayList<FileChangeMonitorCapability.FileChangeObserver> getMatchedObservers(
			String path) {
		// A null or empty path gives null instead of an empty list; dispatchEvent treats both
		// alike.
		if (path == null || path.length() <= 0) {
			return null;
		}

		ArrayList<FileChangeObserver> result = new ArrayList<FileChangeObserver>();
		synchronized(lock) {
			if (observersByPath.size() > 0) {
				for (String watchPath : observersByPath.keySet()) {
					// Plain string prefix test: a watched "/data/app" matches the event path
					// "/data/app/x.apk". An observer registered under two matching paths is added,
					// and later called, once per match.
					if (path.startsWith(watchPath)) {
						result.addAll(observersByPath.get(watchPath));
					}
				}
			}
		}

		if (Tracer.isLoggable(TAG, Log.DEBUG)) {
			Tracer.d(TAG, "getMatchedObservers size: " + result.size());
		}

		return result;
	}

	/**
	 * Counts watched paths, not observers.
	 */
	private int getObserverCount() {
		synchronized(lock) {
			return observersByPath.size();			
		}

	}

	// call to manually init fileSystemManager when watch changes.
	private void initFileManager() {
		Tracer.d(TAG, "initFileManager.");
		try {
			// Without a SecurityManager the field stays null; each caught failure below is logged
			// and also leaves it null, which ensureStarted reports as false.
			if (securityManager != null){
	            filesystemSecurityManager = (FilesystemSecurityManager) securityManager
	                    .getInterface("com.intel.asf.FilesystemSecurityManager",
	                            interfaceVersion);
			}
		} catch (AccessDeniedException e) {
			Tracer.e(TAG, "AccessDeniedException", e);
		} catch (UnavailableInterfaceException e) {
			Tracer.e(TAG, "UnavailableInterfaceException", e);
		} catch (UnsupportedInterfaceException e) {
			Tracer.e(TAG, "UnsupportedInterfaceException", e);
		}
	}

	private void initSecurityManager() {
		Tracer.d(TAG, "initSecurityManager.");
		try {
			if (securityManager == null) {
	            securityManager = com.intel.asf.SecurityManager.getInstance();
			}
		} catch (Exception e) {
			// Any exception from getInstance is caught here, leaving securityManager null.
			Tracer.e(TAG, "mSecurityManager is null", e);
		}
	}

	/**
	 * Maps event types to callbacks: MODIFY to onFileModified, DELETE to onFileRemoved,
	 * CLOSE_WRITE to onFileCreated; other types reach no observer.
	 */
	private void dispatchEvent(FilesystemSecurityEvent.Type eventType, String path) {
		ArrayList<FileChangeMonitorCapability.FileChangeObserver> observers = getMatchedObservers(path);
		if (observers == null || observers.size() <= 0)
			return;

		switch (eventType) {
		case MODIFY:
			for (FileChangeObserver observer : observers) {
				observer.onFileModified(path);
			}
			break;
		case DELETE:
			for (FileChangeObserver observer : observers) {
				observer.onFileRemoved(path);
			}
			break;
		case CLOSE_WRITE:
			for (FileChangeObserver observer : observers) {
				observer.onFileCreated(path);
			}
			break;
		default:
			break;
		}

	}

	private void registerFileEventListener() {
		Tracer.d(TAG, "registerFileEventListener.");
		if (filesystemSecurityManager != null)
			filesystemSecurityManager.setOnSecurityEventListener(this);
	}

	/**
	 * Releases both managers whether or not watches remain; returns true only when both references
	 * end up null, so false if clearWatches failed.
	 */
	private synchronized boolean releaseManagersIfUnused() {
		if (filesystemSecurityManager != null) {
			deinitFileManager();
		}
		if (securityManager != null) {
			deinitSecurityManager();
		}
		return (filesystemSecurityManager == null && securityManager == null);
	}

	/**
	 * Fetches the SecurityManager first because the filesystem interface is requested from it;
	 * returns true only when that interface is available.
	 */
	private synchronized boolean ensureStarted() {
		if (securityManager == null) {
			initSecurityManager();
		}

		if (filesystemSecurityManager == null) {
			initFileManager();
		}

		return filesystemSecurityManager != null;
	}

	private void unregisterFileEventListener() {
		Tracer.d(TAG, "unregisterFileEventListener.");
		if (filesystemSecurityManager != null)
			filesystemSecurityManager.setOnSecurityEventListener(null);
	}

    @Override
    public synchronized void addWatch(String path,
            FileChangeObserver observer) {
        if (path == null || observer == null) {
            return;
        }

        if (!ensureStarted()) { 
            Tracer.e(TAG, "Fail to startUp when addWatch.");
            return;
        }

        // Sampled before this path is added, so the listener is attached only on the change from
        // no watched paths to one.
        boolean startWatch = getObserverCount() == 0;
        try {
            // A path already in watchIds reuses its native watch; only its observer list grows.
            if (!watchIds.containsKey(path)) {
                int id = filesystemSecurityManager.addWatch(path);
                synchronized(lock) {
                    watchIds.put(path, id);
                }
                if (Tracer.isLoggable(TAG, Log.DEBUG)) {
                    Tracer.d(TAG, "watch path: " + path);
                }
            }
        } catch (FilesystemException e) {
            Tracer.e(TAG, "Exception", e);
            // A failed native watch returns before the observer is recorded, so the path is not
            // left half-registered.
            return;
        }

        synchronized(lock) {
            ArrayList<FileChangeMonitorCapability.FileChangeObserver> pathObservers = observersByPath
                    .get(path);
            if (pathObservers == null) {
                pathObservers = new ArrayList<FileChangeMonitorCapability.FileChangeObserver>();
                pathObservers.add(observer);
                observersByPath.put(path, pathObservers);
            } else {
                // A repeated observer for the same path is ignored.
                if (!pathObservers.contains(observer)) {
                    pathObservers.add(observer);
                }
            }
        }

        if (startWatch) {
            registerFileEventListener();
        }

    }

    public synchronized InterfaceVersion getInterfaceVersion() {
        return interfaceVersion;
    }

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public List<String> getWatchedPaths() {
        synchronized(lock) {
            List<String> pathList;
            // A copy, so callers can iterate it without holding lock.
            pathList = new ArrayList<String>(observersByPath.keySet());
            return pathList;            
        }

    }

    @Override
    public boolean isSupported() {
        // Both config flags must be set; ensureStarted then runs, so checking support also
        // acquires the managers.
        if(AsfConfig.getInstance(context).isAsfEnabled() 
        		&& AsfConfig.getInstance(context).isAsfOasFileScanEnabled()) {
            return ensureStarted();
        }
        return false;
    }

    @Override
    public SecurityEventResponse onSecurityEvent(SecurityEvent event) {

        // Service termination drops all observers, watch ids and managers; later events need a
        // fresh addWatch.
        if (((FilesystemSecurityEvent) event).getType() == FilesystemSecurityEvent.Type.SERVICE_TERMINATED) {
            removeAllWatches();
            return SecurityEventResponse.NONE;
        } else {
            FilesystemSecurityEvent eventData;
            String path = null;
            try {
                eventData = (FilesystemSecurityEvent) event;
                // A failed cast or a missing directory entry throws here; the event is then logged
                // and allowed.
                path = eventData.getDirectoryEntry().getPath();
            } catch (Exception e) {
                Tracer.d(TAG, "onSecurityEvent exception", e);
                return SecurityEventResponse.ALLOW;
            }

            if (eventData.getType() == null || path == null) {
                return SecurityEventResponse.ALLOW;
            }

            if (Tracer.isLoggable(TAG, Log.DEBUG)) {
                Tracer.d(TAG, (eventCount++) + " eventType: "
                        + eventData.getType() + ". path: " + path);
            }
            
            dispatchEvent(eventData.getType(), path);
        }

        // Every event is answered with ALLOW; this listener only observes.
        return SecurityEventResponse.ALLOW;
    }

    @Override
    public void removeAllWatches() {
    	// Native watches are not removed one by one; releaseManagersIfUnused clears them through
    	// clearWatches and detaches the listener.
    	synchronized(lock) {
            observersByPath.clear();
            watchIds.clear();        		
    	}
        releaseManagersIfUnused();
    }

    @Override
    public synchronized void removeWatch(String path, FileChangeObserver observer) {
        if (path == null || observer == null) {
            return;
        }

        // Removal needs the manager too; if it cannot be obtained, nothing is removed.
        if (!ensureStarted()) { 
            Tracer.e(TAG, "Fail to startUp when removeWatch.");
            return;
        }
        if (Tracer.isLoggable(TAG, Log.DEBUG)) {
            Tracer.d(TAG, "remove watch path: " + path);
        }

        synchronized(lock) {
            ArrayList<FileChangeObserver> pathObservers = observersByPath
                    .get(path);
            if (pathObservers != null && pathObservers.contains(observer)) {
                pathObservers.remove(observer);
                if (pathObservers.size() == 0) {
                    try {
                        // The native watch is removed only when the path's last observer goes.
                        if (watchIds.containsKey(path)) {
                            filesystemSecurityManager.removeWatch(watchIds
                                    .get(path));
                            watchIds.remove(path);
                        }
                    } catch (FilesystemException e) {
                        Tracer.e(TAG, "removeWatch exception", e);
                        // On failure the observer and the watch id are kept, so the removal can be
                        // tried again.
                        pathObservers.add(observer);
                        return;
                    }
                    observersByPath.remove(path);
                }
            }
        }

        // Also reached when the path was never watched, so any call that leaves no paths detaches
        // the listener and releases the managers.
        if (getObserverCount() == 0) {
            unregisterFileEventListener();
            releaseManagersIfUnused();
        }
    }

    public synchronized void setInterfaceVersion(InterfaceVersion version) {
        interfaceVersion = version;
    }
}
