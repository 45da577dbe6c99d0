/*
 * Combines file operations (delete, rename) with change monitoring, built on a
 * FilesystemSecurityManager obtained lazily from a SecurityManager fetched once when the class
 * loads. addWatch acquires the interface, registers a native watch, records the observer and
 * attaches this object as listener. onSecurityEvent calls the observers registered for exactly the
 * event's path. The observer map is null whenever no watches exist, and each operation that leaves
 * it empty or null releases the interface, clearing its watches and listener. The methods that
 * touch the map or the manager are synchronized on the instance.
 */
package com.zenrivio.asf.filesystemsecurity;

import android.content.Context;
import android.util.AttributeSet;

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
import com.zenrivio.capability.filesystemsecurity.FileChangeMonitorCapability;
import com.zenrivio.capability.filesystemsecurity.FileOpCapability;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *@hide 
 */
public class AsfFileSecurityProvider implements FileOpCapability,
		FileChangeMonitorCapability, OnSecurityEventListener {
	public static final String TAG = "AsfFileSecurityCapabilityProvider";
	/**
	 * The static default is set during class initialization, before any instance field, so this
	 * reads version 1.0 despite the declaration order.
	 */
	private InterfaceVersion interfaceVersion = defaultInterfaceVersion;
	private static final InterfaceVersion defaultInterfaceVersion = new InterfaceVersion(
			1, 0);
	/**
	 * Null, not empty, when nothing is watched; each use checks for null first.
	 */
	private HashMap<String, ArrayList<FileChangeObserver>> observersByPath;
	/**
	 * Fetched once in the static block; if it is null, initFileManager fails for every instance.
	 */
	private static com.intel.asf.SecurityManager securityManager;
	private FilesystemSecurityManager filesystemSecurityManager;

    /**
     * Both constructors ignore their arguments; all setup happens lazily.
     */
    public AsfFileSecurityProvider(Context context, AttributeSet attrs) {;}

    public AsfFileSecurityProvider(Context context) {;}
	
	static {
		securityManager = com.intel.asf.SecurityManager.getInstance();
	}

	/**
	 * Returns false and keeps the manager and listener if clearWatches fails; true otherwise,
	 * including when nothing was held.
	 */
	private synchronized boolean releaseFileManager() {
		
		if (filesystemSecurityManager != null) {
			try {
				filesystemSecurityManager.clearWatches();
			} catch (FilesystemException e) {
				Tracer.e(TAG, "FilesystemException", e);
				return false;
			}
			filesystemSecurityManager.setOnSecurityEventListener(null);
			filesystemSecurityManager = null;
		}
		return true;
	}
	
	
	private synchronized boolean initFileManager() {
		if (securityManager == null) {
			return false;
		} else if (filesystemSecurityManager != null) {
			return true;
		}

		try {
			filesystemSecurityManager = (FilesystemSecurityManager) securityManager
					.getInterface("com.intel.asf.FilesystemSecurityManager",
							interfaceVersion);

		} catch (UnsupportedInterfaceException e) {
			Tracer.e(TAG, "UnsupportedInterfaceException", e);
		} catch (AccessDeniedException e) {
			Tracer.e(TAG, "AccessDeniedException", e);
		} catch (UnavailableInterfaceException e) {
			Tracer.e(TAG, "UnavailableInterfaceException", e);
		}

		if (filesystemSecurityManager != null) {
			// The listener is attached only when watches exist, so plain file operations do not
			// subscribe to events.
			if (observersByPath != null && !observersByPath.isEmpty()) {
				filesystemSecurityManager.setOnSecurityEventListener(this);
			}
			return true;
		}
		return false;
	}

	@Override
	public synchronized void addWatch(String path, FileChangeObserver observer) {
		ArrayList<FileChangeObserver> paths;

		if (!initFileManager()) {
			return;
		}
		try {
			// This runs after initFileManager, so the manager is already set. A
			// failed watch is only logged, and the observer is still recorded.
			filesystemSecurityManager.addWatch(path);
		} catch (FilesystemException e) {
			Tracer.e(TAG, "Exception", e);
		}

		if (observersByPath == null) {
			// First time calling this function
			observersByPath = new HashMap<String, ArrayList<FileChangeObserver>>();
			paths = new ArrayList<FileChangeObserver>();
		} else {
			// A repeated observer returns early; the listener was already attached by the earlier
			// call.
			if (observersByPath.containsKey(path)) {
				paths = observersByPath.get(path);
				if (paths.contains(observer)) {
					return;
				}
			} else {
				paths = new ArrayList<FileChangeObserver>();
			}
		}

		paths.add(observer);
		observersByPath.put(path, paths);
		// The listener is attached here, since the map is no longer empty.
		filesystemSecurityManager.setOnSecurityEventListener(this);
	}

	@Override
	public synchronized boolean createFile(String path) {
		// Only acquires the interface, then releases it again if nothing is watched.
		initFileManager();
		if (observersByPath == null || observersByPath.isEmpty()) {
			observersByPath = null;
			releaseFileManager();
		}
		// No file is created here; success is always reported.
		return true;
	}

	public InterfaceVersion getInterfaceVersion() {
		return interfaceVersion;
	}

	@Override
	public String getName() {
		return null;
	}

	@Override
	public synchronized List<String> getWatchedPaths() {
		// The map is set to null instead of being left empty when no watches exist.
		if (observersByPath == null) {
			return new ArrayList<String>();
		}
		return new ArrayList<String>(observersByPath.keySet());
	}

	@Override
	public boolean isSupported() {
		// Always false.
		return false;
	}

	@Override
	public synchronized SecurityEventResponse onSecurityEvent(SecurityEvent event) {
		FilesystemSecurityEvent e = (FilesystemSecurityEvent) event;
		String path = null;
		ArrayList<FileChangeObserver> paths = new ArrayList<FileChangeObserver>();
		if (observersByPath != null) {
			if (e.getDirectoryEntry() != null) {
				path = e.getDirectoryEntry().getPath();
				if (path != null) {
					// Exact match only: an event for a file inside a watched directory reaches no
					// observer unless that full path was itself watched.
					if (observersByPath.containsKey(path)) {
						paths = observersByPath.get(path);
					}
				}
			}
		}

		// paths starts as an empty list and is replaced only by a stored list, so the switch runs
		// for every event.
		if (paths != null) {
			switch (e.getType()) {
			case MODIFY:
				for (FileChangeObserver observer : paths) {
					observer.onFileModified(path);
				}
				break;
			case DELETE:
				for (FileChangeObserver observer : paths) {
					observer.onFileRemoved(path);
				}
				break;
			case CLOSE_WRITE:
				for (FileChangeObserver observer : paths) {
					observer.onFileCreated(path);
				}
				break;
			// This case is reached whether or not the event's own path is watched.
			case SERVICE_TERMINATED:
				if (observersByPath != null) {
					observersByPath.clear();
					observersByPath = null;
				}
				// Releasing also detaches the listener, so no events arrive until the next
				// addWatch.
				releaseFileManager();
                break;
			default:
				break;
			}
		}

		return SecurityEventResponse.ALLOW;
	}

	@Override
	public synchronized void removeAllWatches() {
		if (observersByPath != null) {
			observersByPath.clear();
			observersByPath = null;
			releaseFileManager();
		}
	}

	@Override
	public synchronized boolean removeFile(String path) {
		if (!initFileManager()) {
			return false;
		}
		try {
			// UnsupportedInterfaceException is caught alongside the filesystem failure; both
			// return false.
			filesystemSecurityManager.deleteFile(path);
		} catch (FilesystemException e) {
			Tracer.w(TAG, "removeFile: ", e);
			return false;
		} catch (UnsupportedInterfaceException e) {
			Tracer.w(TAG, "removeFile: ", e);
			return false;
		}
		// After a successful operation with no watches, the interface is released, so a standalone
		// delete or rename acquires and frees it on each call; a failed one returns before this
		// and keeps it.
		if (observersByPath == null || observersByPath.isEmpty()) {
			observersByPath = null;
			releaseFileManager();
		}
		return true;
	}

	@Override
	public synchronized void removeWatch(String path, FileChangeObserver observer) {
		// No native watch is removed per path; the framework's watches are cleared only when the
		// last path goes, through releaseFileManager.
		if (observersByPath != null) {
			ArrayList<FileChangeObserver> paths = observersByPath.get(path);
			if (paths == null) {
				return;
			}
			if (paths.size() > 0) {
				// Drops one occurrence; an observer not in the list leaves it unchanged.
				paths.remove(observer);
			}
			if (paths.isEmpty()) {
				observersByPath.remove(path);
			} else {
				observersByPath.put(path, paths);
			}
			if (observersByPath.isEmpty()) {
				observersByPath = null;
				releaseFileManager();
			}
		}
	}

	@Override
	public synchronized boolean rename(String oldPath, String newPath) {
		if (!initFileManager()) {
			return false;
		}
		try {
			filesystemSecurityManager.renameFile(oldPath, newPath);
		} catch (FilesystemException e) {
			Tracer.w(TAG, "rename: ", e);
			return false;
		} catch (UnsupportedInterfaceException e) {
			Tracer.w(TAG, "rename: ", e);
			return false;
		}
		if (observersByPath == null || observersByPath.isEmpty()) {
			observersByPath = null;
			releaseFileManager();
		}
		return true;
	}
	
	/**
	 * Applies only when initFileManager next fetches a new interface; an interface already held is
	 * kept.
	 */
	public void setInterfaceVersion(InterfaceVersion version) {
		interfaceVersion = version;
	}


}
