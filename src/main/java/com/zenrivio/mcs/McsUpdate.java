/*
 * Wraps a native update session identified by a long handle. The constructor opens the session
 * from a base handle, parameters, properties and a progress callback. update, getProperty and
 * setProperty then pass that handle to the matching native call, and update wraps the per-scanner
 * results. close releases the session and zeroes the handle, so later calls fail in ensureOpen.
 */
package com.zenrivio.mcs;

import org.json.JSONException;

public class McsUpdate {
	/**
	 * The result codes are split by sign: 0, 1 and 2 for outcomes without failure, and -1 to -4
	 * for failures, one for each named phase.
	 */
	public static final int UPDATE_COMPLETED = 0;
	public static final int UPDATE_NOTPERFORMED = 1;
	public static final int UPDATE_SKIPPED = 2;
	public static final int UPDATE_FAILED_IN_CATALOGDL = -1;
	public static final int UPDATE_FAILED_IN_PARSE = -2;
	public static final int UPDATE_FAILED_IN_DATDL = -3;
	public static final int UPDATE_FAILED_IN_APPLY = -4;

	/**
	 * The phase values 3 to 6 do not overlap the result codes -4 to 2, so one int can carry either
	 * kind.
	 */
	public static final int UPDATE_PHASE_CATALOGDL = 3;
	public static final int UPDATE_PHASE_PARSE = 4;
	public static final int UPDATE_PHASE_DATDL = 5;
	public static final int UPDATE_PHASE_APPLY = 6;
	
	public static final int UPDATE_TYPE_SCHEDULED = 0;
	public static final int UPDATE_TYPE_MANUAL = 1;

	/**
	 * This is 0 when the session is closed or the native open returned 0, and ensureOpen treats 0
	 * as not open.
	 */
	private long handle;
	
	/**
	 * The callback is handed to the native open call with the session and may throw JSONException.
	 */
	public static interface Callback {
		public boolean updateStatus( Status info ) throws JSONException;
	}
	
	/**
	 * An immutable progress snapshot for one scanner, the type that Callback.updateStatus
	 * receives.
	 */
	public static class Status {
		private int scannerID;
		private int updateStatus;

		private int totalSize;
		private int currentSize;
		
		public Status( int scannerID, int updateStatus, int totalSize, int currentSize ) {
			this.scannerID = scannerID;
			this.updateStatus = updateStatus;
			this.totalSize = totalSize;
			this.currentSize = currentSize;
		}
		
		public int getCurrentSize() {
			return currentSize;
		}
		
		public int getScannerID() {
			return scannerID;
		}
		
		public int getTotalSize() {
			return totalSize;
		}
		
		public int getUpdateStatus() {
			return updateStatus;
		}
	}
	
	/**
	 * The fields are package-private, set once in the constructor and read only through the
	 * getters. Instances come back as an array from the native exec call.
	 */
	public static class ScannerResult {
		int scannerID;
		int updateStatus;
		int totalSize;
		int startSize;
		int downloadedSize;
		int retryCount;
		int error;
		int time;
		String oldVer;
		String newVer;

		public ScannerResult( int scannerID, int updateStatus, int totalSize, int startSize, int downloadedSize, int retryCount, int error, int time,
				String oldVer, String newVer ) {
			this.scannerID = scannerID;
			this.updateStatus = updateStatus;
			this.totalSize = totalSize;
			this.startSize = startSize;
			this.downloadedSize = downloadedSize;
			this.retryCount = retryCount;
			this.error = error;
			this.time = time;
			this.oldVer = oldVer;
			this.newVer = newVer;
		}
		
		public int getDownloadedSize() {
			return downloadedSize;
		}
		
		public int getError() {
			return error;
		}
		
		public String getNewVer() {
			return newVer;
		}
		
		public String getOldVer() {
			return oldVer;
		}

		public int getRetryCount() {
			return retryCount;
		}
		
		public int getScannerID() {
			return scannerID;
		}
		
		public int getStartSize() {
			return startSize;
		}
		
		public int getTime() {
			return time;
		}
		
		public int getTotalSize() {
			return totalSize;
		}
		
		public int getUpdateStatus() {
			return updateStatus;
		}
	}
	
	/**
	 * Holds the array returned by McsUpdateExec by reference, and getScannerResults hands out that
	 * same array.
	 */
	public static class Result {
		private ScannerResult[] scannerResults;
		
		public Result( ScannerResult[] scannerResults ) {
			this.scannerResults = scannerResults;
		}
		
		public ScannerResult[] getScannerResults() {
			return scannerResults;
		}
	}

	/**
	 * The natives are static and take the handle explicitly, so the instance state is only the
	 * handle field.
	 */
	private static native long McsUpdateOpen( long baseHandle, McsParameter[] params, McsProperty.Set properties, Callback cb ) throws McsException;
	private static native void McsUpdateSetProperty( long updateHandle, McsProperty.Set properties ) throws McsException;
	private static native void McsUpdateClose( long updateHandle );
	private static native McsProperty McsUpdateGetProperty( long updateHandle, String name, int mode ) throws McsException;
	private static native ScannerResult[] McsUpdateExec( long updateHandle, McsParameter[] params ) throws McsException;
	
	/**
	 * A null base fails with error 6 before any native call. If McsUpdateOpen throws, no object is
	 * constructed.
	 */
	public McsUpdate( McsBase mcsBase, McsParameter[] params, McsProperty.Set properties, Callback cb ) throws McsException {
		if( mcsBase != null )
			handle = McsUpdateOpen( mcsBase.getHandle(), params, properties, cb );
		else
			throw new McsException( 0, 6, "McsBase is not set" );
	}

	/**
	 * Error code 4 signals a closed or unopened session.
	 */
	private void ensureOpen() throws McsException {
		if( handle == 0 )
			throw new McsException( 0, 4 );
	}

	/**
	 * Zeroing the handle after the native close makes a second close throw instead of passing a
	 * released handle back to native code.
	 */
	public void close() throws McsException {
		ensureOpen();
		McsUpdateClose( handle );
		handle = 0;
	}

	/**
	 * The open check runs first, so a closed session throws even when name is null. A null name on
	 * an open session returns null without any native call.
	 */
	public McsProperty getProperty( String name, int option ) throws McsException {
		ensureOpen();
		McsProperty r = null;
		if( name != null )
			r = McsUpdateGetProperty( handle, name, option );
		return r;
	}

	/**
	 * Any non-null parameter with ID 8 rejects the whole call with error 2 before native code
	 * runs. Null arrays and null elements pass through unchanged, and a null native result gives a
	 * null Result.
	 */
	public Result update( McsParameter[] params ) throws McsException {
		ensureOpen();
		Result r = null;
		boolean error = false;
		if( params != null ) {
			// parameter ID 8 is not accepted for an update
			for( McsParameter p: params ) {
				if( p != null && p.getID() == 8 ) {
					error = true;
					break;
				}
			}
		}
		if( error )
			throw new McsException( 0, 2 );
		else {
			ScannerResult[] res = McsUpdateExec( handle, params );
			if( res != null )
				r = new Result( res );
		}
		return r;
	}

	public void setProperty( McsProperty.Set properties ) throws McsException {
		ensureOpen();
		// A null or empty set is a no-op, but only after the open check has passed.
		if( properties == null || properties.getSize() == 0 )
			return;
		McsUpdateSetProperty( handle, properties );
	}

	/**
	 * This overload does not call ensureOpen itself, so a null name or property returns quietly
	 * even on a closed session.
	 */
	public void setProperty( String name, McsProperty property ) throws McsException {
		if( name != null && property != null )
			setProperty( new McsProperty.Set( name, property ));
	}
	
}
