package com.intel.asf;

import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.util.Log;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class FilesystemSecurityManager {
	/** Constant to signal watch-handle creation failure */
	public static final int INVALID_WATCH_HANDLE = 0;
	private final IFilesystemSecurityManager service;
	private volatile OnSecurityEventListener listener = null;
	private final ISecurityEventHandler.Stub securityEventHandler = new ISecurityEventHandler.Stub() {
		@Override
		public SecurityEventResponse handleSecurityEvent(SecurityEvent event) {
			// The listener is read once into a local, so a concurrent
			// setOnSecurityEventListener(null) cannot null it between the check and the call.
			OnSecurityEventListener l = listener;
			if (l != null) {
				if (event != null && event instanceof FilesystemSecurityEvent) {
					FilesystemSecurityEvent e = (FilesystemSecurityEvent)event;
					// EXCEPTION events arrive as generic FilesystemException. They are narrowed
					// here so listeners can test for the specific subclasses. specialize()
					// dereferences its argument, so an EXCEPTION event without an exception throws
					// here.
					if (e.getType() == FilesystemSecurityEvent.Type.EXCEPTION) {
						e.setException(FilesystemException.specialize(e.getException()));
					}
				}
				return l.onSecurityEvent(event);
			}
			// With no listener set, the service receives a null response.
			return null;
		}
	};
	private final IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
		@Override
		public void binderDied() {
			Log.e("FilesystemSecurityManager", "remote service terminated");
			OnSecurityEventListener l = listener;
			if (l != null) {
				// Lets the listener see service loss as an ordinary event instead of finding out
				// through later RemoteExceptions.
				l.onSecurityEvent(new FilesystemSecurityEvent(FilesystemSecurityEvent.Type.SERVICE_TERMINATED));
			}
		}
	};
	
	/**
	 * Construct a {@link FilesystemSecurityManager} which proxies its calls to the specified service interface.
	 * @param service the remote filesystem security service interface.
	 */
	FilesystemSecurityManager(IFilesystemSecurityManager service) {
		super();
		this.service = service;
	}
	/**
	 * A RemoteException is only logged, so registering or clearing the handler can fail without
	 * the caller being told.
	 */
	private void applySecurityEventHandler(ISecurityEventHandler handler) {
		try {
			service.setSecurityEventHandler(handler);
		} catch (RemoteException e) {
			Log.e("FilesystemSecurityManager", "error proxying to setSecurityEventHandler()", e);
		}
	}

	/**
	 * Clear all security event watches currently handled by the
	 * filesystem service on behalf of the associated client.
	 * @throws FilesystemException if an error occurs while attempting to clear the watches
	 */
	public void clearWatches() throws FilesystemException {
		ExceptionHolder eh = new ExceptionHolder();
		try {
			service.clearWatches(eh);
		} catch (RemoteException e) {
			Log.e("FilesystemSecurityManager", "error proxying to clearWatches()", e);
			throw new FilesystemException(e);
		}
		FilesystemException.processExceptionHolder(eh);
	}

	/**
	 * Delete a file from the underlying filesystem.
	 * @param path the path of the file to delete
	 * @throws FilesystemException if an error occurs while attempting to delete the specified file
	 * @throws UnsupportedInterfaceException if the service reports this exception
	 */
	public void deleteFile(String path)
	throws FilesystemException, UnsupportedInterfaceException {
		ExceptionHolder eh = new ExceptionHolder();
		try {
			service.deleteFile(path, eh);
		} catch (RemoteException e) {
			Log.e("FilesystemSecurityManager", "deleteFile() remote exception", e);
			throw new FilesystemException(e);
		}
		// UnsupportedInterfaceException is rethrown as is. Every other reported error goes through
		// the usual FilesystemException handling.
		AsfException e = eh.getException();
		if (e != null) {
			if (e instanceof UnsupportedInterfaceException) {
				throw (UnsupportedInterfaceException)e;
			} else {
				FilesystemException.processExceptionHolder(eh);
			}
		}
	}

	/**
	 * Obtain the version object of the filesystem security service interface.
	 * @return the interface version, or null if the service cannot be reached
	 */
	public InterfaceVersion getInterfaceVersion() {
		try {
			return service.getInterfaceVersion();
		} catch (RemoteException e) {
			return null;
		}
	}	
	/**
	 * Obtain an {@link Iterator} over the {@link DirectoryEntry} members of a directory
	 * path specified by the <i>path</i> parameter.  Trailing separators are removed from
	 * <i>path</i> before it is passed to the service.
	 * @param path the filesystem path to traverse
	 * @param flags a bit-field of flags specifying filesystem entries to include in the result
	 * @return an {@link Iterator} over the {@link DirectoryEntry} elements of the filesystem path {@code path}.
	 * @throws FilesystemException if an error occurs while attempting to retrieve the directory entries.
	 */
	public Iterator<DirectoryEntry> getFilesystemIterator(String path, int flags)
	throws FilesystemException {
		// Strips every trailing separator, e.g. "/mnt/usb//" becomes "/mnt/usb", and "/" becomes
		// the empty string. A null path throws NullPointerException.
		while (path.endsWith(File.separator)) {
			path = path.substring(0, path.length()-File.separator.length());
		}
		ParcelFileDescriptor pfd = null;
		ExceptionHolder eh = new ExceptionHolder();
		try {
			pfd = service.traverseFilesystem(path, flags, eh);
		} catch (RemoteException e) {
			Log.e("FilesystemSecurityManager", "traverseFilesystem() remote exception", e);
			throw new FilesystemException(e);
		}
		// Service-reported errors are raised before the descriptor is used, so the iterator is
		// only built after a successful traversal.
		FilesystemException.processExceptionHolder(eh);
		try {
			return new StreamingDirectoryEntryIterator(pfd, path);
		} catch (FilesystemException e) {
			Log.e("FilesystemSecurityManager", "cannot stream directory entries", e);
			throw e;
		}
	}
	
	/**
	 * Obtain an {@link Iterator} over the {@link DirectoryEntry} elements below the mount point
	 * of the specified {@link Filesystem}.
	 * @return an {@link Iterator} over the {@link DirectoryEntry} elements of the filesystem described by {@code volume}
	 * @throws FilesystemException if an error occurs while attempting to retrieve the directory entries
	 */
	public Iterator<DirectoryEntry> getFilesystemIterator(Filesystem volume, int flags)
	throws FilesystemException {
		return getFilesystemIterator(volume.getPath(), flags);
	}
	/**
	 * Obtain an {@link Iterator} over the {@link DirectoryEntry} elements of the specified path,
	 * using the default flags (7).
	 * @return an {@link Iterator} over the {@link DirectoryEntry} elements of a directory specified by the parameter.
	 * @throws FilesystemException if an error occurs while attempting to retrieve the directory entries
	 */
	public Iterator<DirectoryEntry> getFilesystemIterator(String path)
	throws FilesystemException {
		return getFilesystemIterator(path, 7);
	}
	/**
	 * Obtain an {@link Iterator} over the {@link DirectoryEntry} elements below the mount point
	 * of the specified {@link Filesystem}, using the default flags (7).
	 * @return an {@link Iterator} over the {@link DirectoryEntry} elements of the filesystem described by {@code volume}
	 * @throws FilesystemException if an error occurs while attempting to retrieve the directory entries
	 */
	public Iterator<DirectoryEntry> getFilesystemIterator(Filesystem volume)
	throws FilesystemException {
		return getFilesystemIterator(volume.getPath(), 7);
	}
	
	
	/**
	 * List information for all filesystems mounted on the device running the service.
	 * @return a list of mounted filesystems
	 * @throws FilesystemException if an error occurs while attempting to retrieve {@link Filesystem} information
	 * @see {@link Filesystem}
	 */
	public List<Filesystem> getMountedFilesystems()
	throws FilesystemException {
		ExceptionHolder eh = new ExceptionHolder();
		List<Filesystem> ret = null;
		try {
			ret = service.getMountedFilesystems(eh);
		} catch (RemoteException e) {
			throw new FilesystemException(e);
		}
		FilesystemException.processExceptionHolder(eh);
		return ret;
	}

	/**
	 * List the entries in the specified directory.
	 * @param path the path for which to list entries
	 * @param flags a bit-field of flags passed to the service
	 * @return the {@link java.util.List} of {@link DirectoryEntry} representing the subdirectories and files in the specified directory
	 * @throws FilesystemException in case an error occurs while attempting to retrieve the directory entries
	 */
	public List<DirectoryEntry> readDirectory(String path, int flags)
	throws FilesystemException {
		ExceptionHolder eh = new ExceptionHolder();
		List<DirectoryEntry> ret = null;
		try {
			ret = service.readDirectory(path, flags, eh);
		} catch (RemoteException e) {
			Log.e("FilesystemSecurityManager", "readDirectory() remote exception", e);
			throw new FilesystemException(e);
		}
		FilesystemException.processExceptionHolder(eh);
		return ret;
	}
	/**
	 * List the entries in the specified directory, using the default flags (7).
	 * @param path the path for which to list entries
	 * @return the {@link java.util.List} of {@link DirectoryEntry} in the specified directory
	 * @throws FilesystemException in case an error occurs while attempting to retrieve the directory entries
	 */
	public List<DirectoryEntry> readDirectory(String path)
	throws FilesystemException {
		return readDirectory(path, 7);
	}
	/**
	 * Check whether the service currently watches mount events.
	 * @return whether mount watching is enabled; <i>false</i> if the service cannot be reached
	 */
	public boolean isMountWatchEnabled() {
		// A RemoteException is reported as false, the same as mount watching being disabled.
		boolean ret = false;
		try {
			ret = service.isMountWatchEnabled();
		} catch (RemoteException e) {
			Log.e("FilesystemSecurityManager", "error getting watch state for mount.", e);
		}
		return ret;
	}

	/**
	 * Set the client's {@link OnSecurityEventListener}, replacing the current
	 * listener (if present).  While a listener is set, a death recipient is linked to the
	 * service binder so that the listener receives a
	 * {@link FilesystemSecurityEvent.Type#SERVICE_TERMINATED} event if the service dies.
	 * Passing <i>null</i> unregisters the listener.
	 */
	public void setOnSecurityEventListener(OnSecurityEventListener l) {
		// Both branches hold the lock so the listener field, the remote handler and the death link
		// change together. The death link is added or removed only on a transition between null
		// and non-null, so repeated calls never link twice.
		if (l == null) {
			synchronized (this) {
				boolean wasEnabled = (this.listener != null);
				this.listener = null;
				applySecurityEventHandler(null);
				if (wasEnabled) {
					try {
						// Unlinking a recipient that was never linked throws
						// NoSuchElementException, which is only logged.
						service.asBinder().unlinkToDeath(deathRecipient, 0);
					} catch (NoSuchElementException e) {
						Log.e("FilesystemSecurityManager", "binder death recipient not associated with binder");
					}
				}
			}
		} else {
			synchronized (this) {
				boolean wasEnabled = (this.listener != null);
				this.listener = l;
				applySecurityEventHandler(securityEventHandler);
				if (!wasEnabled) {
					try {
						service.asBinder().linkToDeath(deathRecipient, 0);
					} catch (RemoteException e) {
						// linkToDeath fails when the binder is already dead, so the listener is
						// told at once that the service terminated.
						deathRecipient.binderDied();
					}
				}
			}
		}
	}
	/**
	 * Add a filesystem security event watch on the specified file or directory.
	 * @param path the path of the file or directory on which to add a watch.
	 * @param monitorMask the bit-mask of events to watch.
	 * @return the watch handle, or {@link #INVALID_WATCH_HANDLE} (0) upon failure
	 * @throws FilesystemException if an error occurs while attempting to add the watch
	 * @see {@link #addWatch(Filesystem)}
	 */
	public int addWatch(String path, int monitorMask) throws FilesystemException {

		// The handle is returned only when the service reported no error. Otherwise
		// processExceptionHolder throws first.
		ExceptionHolder eh = new ExceptionHolder();
		int ret;
		try {
			ret = service.addWatch(path, monitorMask, eh);
		} catch (RemoteException e) {
			Log.e("FilesystemSecurityManager", "error proxying to addWatch()", e);
			throw new FilesystemException(e);
		}
		FilesystemException.processExceptionHolder(eh);
		
		return ret;
	}	
	/**
	 * Add a watch on the mount point of the specified filesystem.
	 * @param volume the filesystem to monitor for changes
	 * @param monitorMask the bit-mask of events to watch.
	 */
	public int addWatch(Filesystem volume, int monitorMask) throws FilesystemException {
		return addWatch(volume.getPath(), monitorMask);
	}	
	/**
	 * Add a watch on the specified path using the default monitor mask (7).
	 * @param path the path of the file or directory on which to add a watch.
	 * @return the watch handle, or {@link #INVALID_WATCH_HANDLE} (0) upon failure
	 * @throws FilesystemException if an error occurs while attempting to add the watch
	 */
	public int addWatch(String path) throws FilesystemException {
		return addWatch(path, 7);
	}
	/**
	 * Add a watch on the mount point of the specified filesystem using the default monitor mask (7).
	 * @param volume the filesystem to monitor for changes
	 */
	public int addWatch(Filesystem volume) throws FilesystemException {
		return addWatch(volume.getPath(), 7);
	}
	/**
	 * Remove the watch identified by the handle returned when the watch
	 * was set.
	 * @param watchHandle the watch handle corresponding to the watch to remove
	 * @throws FilesystemException if an error occurs while attempting to remove the watch
	 */
	public void removeWatch(int watchHandle)
	throws FilesystemException {

		ExceptionHolder eh = new ExceptionHolder();
		try {
			service.removeWatch(watchHandle, eh);
		} catch (RemoteException e) {
			Log.e("FilesystemSecurityManager", "error proxying to removeWatch()", e);
			throw new FilesystemException(e);
		}
		FilesystemException.processExceptionHolder(eh);
	}
	/**
	 * Rename a filesystem object.
	 * @param oldPath the old name of the same filesystem object that {@code newPath} specifies after the operation
	 * @param newPath the new name of the filesystem object which previously existed as {@code oldPath}, after a successful operation
	 * @throws FilesystemException if an error occurs while attempting to rename a file
	 * @throws UnsupportedInterfaceException if the service reports this exception
	 */
	public void renameFile(String oldPath, String newPath)
	throws FilesystemException, UnsupportedInterfaceException {
		ExceptionHolder eh = new ExceptionHolder();
		try {
			service.renameFile(oldPath, newPath, eh);
		} catch (RemoteException e) {
			Log.e("FilesystemSecurityManager", "renameFile() remote exception", e);
			throw new FilesystemException(e);
		}
		AsfException e = eh.getException();
		if (e != null) {
			if (e instanceof UnsupportedInterfaceException) {
				throw (UnsupportedInterfaceException)e;
			} else {
				FilesystemException.processExceptionHolder(eh);
			}
		}
	}
	/**
	 * Enable or disable the filesystem service from monitoring and notifying clients of
	 * mounting or unmounting events.  In the case <i>filesystemIsEnabled</i> is <i>true</i>, this
	 * call enables mount notifications.  In the case <i>filesystemIsEnabled</i> is <i>false</i>,
	 * this call disables mount notifications.
	 *
	 * @param filesystemIsEnabled pass <i>true</i> to enable, or <i>false</i> to disable.
	 */
	public void watchMounts(boolean filesystemIsEnabled) {
		try {
			service.watchMounts(filesystemIsEnabled);
		} catch (RemoteException e) {
			Log.e("FilesystemSecurityManager", "error proxying to watchMount()", e);
		}
	}
	
}
