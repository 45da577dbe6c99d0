/*
 * Runs one engine update at a time on a background thread, driven either by a local file path or
 * by remote URLs, and fans its events out to registered observers. The public update methods fill
 * the shared parameters array and start a worker thread. The worker creates an updater from the
 * scan engine and feeds it the parameters, and the updater calls back into updateCallback with
 * statuses. Progress statuses go through reportProgress, which records the latest sizes for
 * getProgress and lets cancel() or an observer stop the download by returning false. The updating
 * flag is raised before the thread starts and lowered in notifyFinished, so requests arriving in
 * between are dropped.
 */
package com.zenrivio.mcs.engine;

import com.zenrivio.android.concurrent.SnapshotArrayList;
import com.zenrivio.android.concurrent.SnapshotList;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.mcs.McsException;
import com.zenrivio.mcs.McsParameter;
import com.zenrivio.mcs.McsUpdate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;

/**
 * 
 * Singleton that runs engine updates from a local file or remote URLs on a background thread
 * and reports start, progress, status and completion to registered observers.
 *
 */
public final class McsEngineUpdate {
	private McsParameter[] parameters;
	private String pegNumber;
	private static McsEngineUpdate instance; 

	// must be atomic because of access from different threads
	private final AtomicBoolean updating = new AtomicBoolean(false); 
	private final AtomicBoolean cancelRequested = new AtomicBoolean(false);
	private final SnapshotList<UpdateObserver> observers = new SnapshotArrayList<UpdateObserver>();
	private boolean allowDATDowngrade = false; 
	/**
	 * Guards progressDone and progressTotal as a pair, so getProgress never sees one updated
	 * without the other.
	 */
	private final Object progressLock = new Object();
	private int progressDone = 0;
	private int progressTotal = 0;
	private static final String LOGTAG = "McsEngineUpdate";
	private final McsScanEngine scanEngine;
	private McsEnv.McsProxy proxy;

	private final McsUpdate.Callback updateCallback = new McsUpdate.Callback() {		

		@Override
		public boolean updateStatus(McsUpdate.Status status) throws JSONException {		
			boolean bRet = true;
			int type;
			// A null status is ignored and the update goes on.
			if(status != null) {
				type = status.getUpdateStatus();
				// 5: download progress
				if(type == 5) {
					bRet = reportProgress(status.getCurrentSize(), status.getTotalSize(), status.getScannerID());
				}

				// Every status, progress ones included, is passed to each observer's report; this
				// happens even after reportProgress has returned false for it.
				for(UpdateObserver observer: observers.getSnapshot()) {
					observer.report(status);
				}

			}
			return bRet; //if return false, mcs update engine will be cancelled.
		}
	};

	public static interface UpdateObserver {
		void started();
		/**
		 * Progress callback for notifications
		 * @param currentSize current size of the downloaded engine file
		 * @param totalSize total size of the engine file being downloaded
		 * @param type id of the scanner being downloaded
		 */
		void progress(int currentSize, int totalSize, int type);

		/**
		 * When cancel() returns true, download is cancelled.
		 * @return true to cancel the update
		 */
		boolean cancel();
		void finished(boolean success, boolean isCancelled, boolean isVersionUpdated, McsUpdate.Result result);
		
		/**
		 * 
		 * @param status 
		 *     The object passed to this function is just used as a method for passing the status.
		 *    Client should not save any reference to this object and touch it afterwards.
		 * @throws JSONException 
		 */
		void report(McsUpdate.Status status) throws JSONException;
	}	

	public synchronized void updateFromFile(String file) {
		if(Tracer.isLoggable(LOGTAG,Tracer.DEBUG)){
			Tracer.d(LOGTAG, "updateFromFile path is " +  file);
		}
		
		// While an update is running the request is dropped silently, with no observer callback.
		if(updating.get()){
			return;
		}

		this.parameters = new McsParameter[1]; 
		// 7: path to the engine file
		this.parameters[0] = new McsParameter(7, file);
		startUpdateThread();
	}
	
	public synchronized void updateFromFile(String file, boolean isAllowDowngrade){
		if(Tracer.isLoggable(LOGTAG,Tracer.DEBUG)){
			Tracer.d(LOGTAG, "updateFromFile path is " +  file);
		}
		
		if(updating.get()){
			return;
		}
		
		List<McsParameter> p = new ArrayList<McsParameter>();
		p.add(new McsParameter(7, file));
		// 13: downgrade flag
		p.add(new McsParameter(13, Long.valueOf(isAllowDowngrade ? 1L : 0L)));
		this.parameters = p.toArray(new McsParameter[p.size()]);

		startUpdateThread();
	}

	public synchronized void updateFromURL(String pegNumber, String uvUrl, String mlURL, String mcsURL) {
		updateFromURL(pegNumber, uvUrl, mlURL, mcsURL, null);
	}
	
	public synchronized void updateFromURL(String pegNumber, String uvUrl, String mlURL, String mcsURL, McsEnv.McsProxy proxy) {
		if(Tracer.isLoggable(LOGTAG,Tracer.DEBUG)){
			Tracer.d(LOGTAG, String.format("updateFromURL PEG %s uvUrl %s mlUrl %s mcsUrl %s", pegNumber, uvUrl, mlURL, mcsURL));
		}
		
		if(updating.get()){
			return;
		}

		this.pegNumber = pegNumber;
		// With mcsURL null the array has three entries and no MCS slot, so updateFromURL(peg, uv,
		// ml, null) sends only the UV URL, the ML URL and the downgrade flag.
		if(mcsURL == null) {
			this.parameters = new McsParameter[3];
		} else {
			this.parameters = new McsParameter[4];
		}
		// For URL updates the flag comes from setAllowDATDowngrade; the one-argument
		// updateFromFile sends no downgrade flag at all.
		int isAllowDowngrade = this.isAllowDATDowngrade() ? 1 : 0;
		// 9: UV url, 10: ML url, 13: downgrade flag, 8: MCS url
		this.parameters[0] = new McsParameter(9, uvUrl);
		this.parameters[1] = new McsParameter(10, mlURL);
		this.parameters[2] = new McsParameter(13, isAllowDowngrade);
		if (mcsURL != null) {
			this.parameters[3] = new McsParameter(8, mcsURL);
		}
		
		this.proxy = proxy;
		startUpdateThread();
	}

	private McsEngineUpdate() {
		
		scanEngine = McsScanEngine.getInstance();
	}

	public static synchronized McsEngineUpdate getInstance() {
		if(instance == null) {
			instance = new McsEngineUpdate();
		}

		return instance;
	}

	private void startUpdateThread() {


		// This is set under the caller's lock before the thread starts, so an update call made
		// right after this one sees updating true. cancelRequested is cleared so a cancel left
		// from the previous run does not stop this one.
		updating.set(true);
		this.cancelRequested.set(false);
		Thread update_thread = new Thread() {
			@Override
			public void run() {

				// started and finished are delivered on this worker thread, not on the thread that
				// requested the update.
				notifyStarted();

				boolean succeeded = false;
				boolean isDatVersionUpdated = false;
				McsUpdate.Result rst = null;
				McsUpdate pUpdate = null;
				try {
					scanEngine.setPEGNumber(pegNumber);
					pUpdate = scanEngine.createUpdater(null, updateCallback, proxy);
					rst = pUpdate.update(parameters);
					if (rst != null) {
						McsUpdate.ScannerResult[] results = rst.getScannerResults();
						for (McsUpdate.ScannerResult result : results) {
							String newver = result.getNewVer();
							String oldver = result.getOldVer();

							// An old version "9001" with a new "9002" marks the DAT as updated; an
							// empty or unchanged new version does not.
							if(!newver.isEmpty() && !newver.equals(oldver)){
								isDatVersionUpdated = true; 
							}

							// One scanner with error 0 is enough to report success, even when the
							// others failed.
							if (result.getError() == 0) { //as long as one engine updates success, we take it as success
								succeeded = true;
							}
						}
					}

					scanEngine.refreshMcsVersion();
				} catch (Exception exc) {

					if (Tracer.isLoggable(LOGTAG, Tracer.ERROR)) {
						Tracer.e(LOGTAG, "onFinished exception:" + exc);
						if (exc instanceof McsException) {
							Tracer.e(LOGTAG,
									"onFinished error code:" + ((McsException) exc).getError());
						}
					}
				} finally {
					// This runs even when createUpdater threw, in which case pUpdate is still
					// null.
					scanEngine.destroyUpdater(pUpdate);
				}

				Tracer.d(LOGTAG, "onFinished succeeded is " + succeeded);
				notifyFinished(succeeded, isDatVersionUpdated, rst);
				// Observers are notified before the app records are cleared.
				if (isDatVersionUpdated) {
					scanEngine.clearAppRecords();
				}

			} 
		};

		update_thread.start();
		Tracer.i(LOGTAG, "update request kicked");
	}

	private void notifyFinished(boolean success, boolean isDatVersionUpdate, McsUpdate.Result result) {

		// The cancel state is read before updating is cleared. The progress values are zeroed so
		// getProgress returns 0 between runs.
		boolean cancel = cancelRequested.get();
		synchronized (progressLock) {
			progressDone = 0;
			progressTotal = 0;
		}
		updating.set(false);
		for(UpdateObserver observer: observers.getSnapshot()) {
			observer.finished(success, cancel, isDatVersionUpdate, result);
		}		
	}

	private boolean reportProgress(int current, int total, int type) {
		synchronized (progressLock) {
			progressDone = current;
			progressTotal = total;
		}

		// Once cancelled, this returns false without calling any observer, which tells the updater
		// to stop.
		if(cancelRequested.get()){
			return false;
		}

		for(UpdateObserver observer: observers.getSnapshot()) {
			observer.progress(current, total, type);
			// The first observer that asks to cancel ends the loop, so later observers get no
			// progress call for this status.
			if(observer.cancel()) {
				cancelRequested.set(true);
				return false;
			}
		}

		return true;
	}

	private void notifyStarted() {
		for(UpdateObserver observer: observers.getSnapshot()) {
			observer.started();
		}

	}

	public void addObserver(UpdateObserver observer) {
		observers.add(observer);
	}
	
	public void removeObserver(UpdateObserver observer) {
		observers.remove(observer);
	}

	public void cancel() {
		cancelRequested.set(true);
	}

	public String getDATVersion(){
		return scanEngine.getDATVersion();
	}

	public String getEngineVersion() {
		return scanEngine.getEngineVersion();
	}

	public float getProgress() {
		int current;
		int total;
		synchronized (progressLock) {
			current = progressDone;
			total = progressTotal;
		}

		// total stays 0 until the first progress status; 250 of 1000 bytes gives 0.25.
		if(total == 0) {
			return 0;
		} else {
			return ((float) current)/total;
		}
	}

	public String getUnifiedVersion() {
		return scanEngine.getUnifiedVersion();
	}

	public boolean isAllowDATDowngrade() {
		return allowDATDowngrade;
	}

	public boolean isUpdating() {
		return updating.get();
	}

	public void setAllowDATDowngrade(boolean allowDATDowngrade) {
		this.allowDATDowngrade = allowDATDowngrade;
	}

	public void setMcsUpdateConnectTimeOut(int timeOut) {
		// no-op: the timeout is ignored
	}

}
