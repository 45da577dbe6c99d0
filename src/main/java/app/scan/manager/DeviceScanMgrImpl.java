package app.scan.manager;

import android.content.Context;

import com.zenrivio.android.concurrent.SnapshotArrayList;
import com.zenrivio.android.concurrent.SnapshotList;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.dsf.common.ContentType;
import com.zenrivio.dsf.scan.core.ContentEnumerator;
import com.zenrivio.dsf.scan.core.DeviceScan;
import com.zenrivio.dsf.scan.core.InfectedObj;
import com.zenrivio.dsf.scan.core.ObjectScanner;
import com.zenrivio.dsf.scan.core.ProgressReport;
import com.zenrivio.dsf.scan.core.ScanObj;
import com.zenrivio.dsf.scan.core.ScanPolicy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import virusscan.ScanManager;
import virusscan.ToggleableManager;

/**
 * Singleton scan manager that queues scan requests and runs at most maxConcurrent of them at once
 * (1 as set here). A task lives first in pendingTasks, then in activeTasks, and is removed from
 * activeTasks when its DeviceScan reports finished. Events go first to the task's own observers
 * and then, if the manager is enabled, to the manager-wide observers.
 */
public class DeviceScanMgrImpl extends ToggleableManager implements ScanManager {
	/** This class's LOCK object */
	private static Object LOCK = new Object();
	/** This class's singleton object instance */
	private static DeviceScanMgrImpl instance;
	/** This class's context object */
	private Context context = null;
	/** This object's LOCK object */
	private Object lock = new Object();
	/**
	 * Holds the collection of observers
	 * 
	 * Note: Used copy on write to handle multiple threads operating on the
	 * observers list.
	 */
	private SnapshotList<ScanEvents> observers = new SnapshotArrayList<>();
	/** Holds the active scans **/
	private final List<ScanTaskImpl> activeTasks = new LinkedList<>();
	/** Holds the pending scans **/
	private final List<ScanTaskImpl> pendingTasks = new LinkedList<>();
	/** max concurrent scans **/
	private int maxConcurrent = 1;

	/**
	 * Get DeviceScanMgrImpl instance
	 * 
	 * @return DeviceScanMgrImpl instance; null if no instance exists yet and
	 *         context is null.
	 */
	public static DeviceScanMgrImpl getInstance(Context context) {
		// The static LOCK serializes creation, so concurrent first calls never build two
		// instances.
		synchronized (LOCK) {
			if (instance == null) {
				// The first caller must supply a context; later callers may pass null and still
				// get the existing instance.
				if (context == null) {
					return null;
				}
				instance = new DeviceScanMgrImpl(context);
				Tracer.i("DeviceScanMgrImpl", "New DeviceScanMgrImpl instance");
			}

			return instance;
		}
	}

	/**
	 * Initializes the object by storing the application context of the
	 * specified {@code context} as a member variable
	 */
	private DeviceScanMgrImpl(Context context) {
		super();
		// Only the application context is kept, so the singleton does not hold on to a caller's
		// shorter-lived context.
		this.context = context.getApplicationContext();
	}

	/**
	 * Contains information about the active scan
	 * 
	 */
	private final class ScanTaskImpl implements ScanTask2, DeviceScan.ScanObserver {
		ScanRequest2 request = null;
		/**
		 * Holds the list of objects observing this scan.
		 * 
		 * Note: Used copy on write collection because this collection is
		 * accessed from multiple threads
		 */
		private final SnapshotList<ScanEvents> observers = new SnapshotArrayList<>(
				1);
		/** Holds the active scan object */
		private DeviceScan deviceScan = null;

		/**
		 * Set once the scan detaches, so progress stays readable after the DeviceScan reference is
		 * cleared.
		 */
		private volatile ProgressReport report;

		/**
		 * Get the progress report for this scan
		 * 
		 * @return progress report object
		 * @see com.zenrivio.dsf.scan.core.DeviceScan#getProgressReport()
		 */
		@Override
		public ProgressReport getProgress() {
			// Once detached, the final report is used; before attach, and while no report is
			// cached, null is returned.
			if (report != null) {
				return report;
			}

			DeviceScan scan;

			// The scan is read under the task monitor but queried outside it, so getProgressReport
			// never runs while the monitor is held.
			synchronized (this) {
				scan = deviceScan;
				if (scan == null) {
					return null;
				}
			}

			return scan.getProgressReport();
		}

		/**
		 * Attach the DeviceScan instance to this object
		 * 
		 * @param scan
		 *            DeviceScan instance
		 */
		void attach(DeviceScan scan) {
			// The reference is stored before the observer is registered, so a callback arriving
			// immediately already finds deviceScan set.
			synchronized (this) {
				this.deviceScan = scan;
				scan.addObserver(this);
			}
		}

		/**
		 * Get the scan request associated with this scan
		 * 
		 * @return ScanRequest2 object
		 */
		@Override
		public ScanRequest2 getRequest() {
			return request;
		}

		/**
		 * Cancel this task
		 */
		@Override
		public void cancel() {
			DeviceScanMgrImpl.this.cancelTask(this);
		}

		/**
		 * Contructor
		 * 
		 * @param request
		 *            ScanRequest2 object
		 * @param event
		 *            ScanEvent object
		 */
		public ScanTaskImpl(ScanRequest2 request, ScanEvents event) {
			this.request = request;
			if (event != null) {
				this.observers.add(event);
			}
		}

		/**
		 * Add an observer to this object
		 * 
		 * @param event
		 *            ScanEvent object
		 */
		void addObserver(ScanEvents event) {
			if (event != null) {
				this.observers.add(event);
			}
		}

		/**
		 * Remove an observer from this object
		 * 
		 * @param event
		 *            ScanEvent object
		 */
		void removeObserver(ScanEvents event) {
			if (event != null) {
				this.observers.remove(event);
			}
		}

		/**
		 * Notify this scan is cancelled.
		 * 
		 */
		void notifyCancelled() {
			// A cancelled pending task never ran, so observers get code 4 with an empty list and
			// never null.
			List<InfectedObj> result = Collections.emptyList();
			for (ScanEvents observer: observers.getSnapshot()) {
				observer.onInfectionsFound(this, 4, result);
			}
			DeviceScanMgrImpl.notifyObservers(DeviceScanMgrImpl.this, this, 4, result, 0);
		}

		/**
		 * Abort this scan
		 */
		void abort() {
			DeviceScan scan;

			// With no attached scan (still pending or already detached) abort does nothing;
			// abortScan is called outside the monitor.
			synchronized (this) {
				scan = deviceScan;
				if (scan == null) {
					return;
				}
			}

			scan.abortScan();
		}

		/**
		 * Detach DeviceScan instance from this scan
		 */
		void detach() {
			DeviceScan scan;

			synchronized (this) {
				scan = this.deviceScan;
				if (scan == null) {
					return;
				}

				this.deviceScan = null;
			}

			// The final report is cached before the observer is removed, so getProgress keeps
			// returning the last state.
			this.report = scan.getProgressReport();

			scan.removeObserver(this);
		}
		
		/**
		 * Notify scan is started.
		 */
		@Override
		public void started() {
			for (ScanEvents observer: observers.getSnapshot()) {
				observer.onScanStarted(this);
			}
			DeviceScanMgrImpl.notifyObservers(DeviceScanMgrImpl.this, this, 1, null, 0);
		}

		/**
		 * Notify scan is finished.
		 * 
		 * @param state
		 *            DoneState object
		 * @param result
		 *            List of InfectedObj
		 */
		@Override
		public void finished(DeviceScan.DoneState state, List<InfectedObj> result) {

			// Trusted apps are left out of the list sent to the manager's observers
			List<InfectedObj> infected = new LinkedList<>(result);
			// Trusted apps are filtered only from the copy; the task's own observers receive the
			// same filtered list below.
			if (infected.size() > 0) {
				TrustedAppManager appMgr = TrustedAppManager.getInstance(DeviceScanMgrImpl.getContext(DeviceScanMgrImpl.this));
				Iterator<InfectedObj> iter;
				// If no TrustedAppManager is available, nothing is filtered.
				if (appMgr != null) {
					for (iter = infected.iterator(); iter.hasNext(); ) {
						InfectedObj obj = iter.next();
						if (obj.getContentType().equals(ContentType.APP.getTypeString())) {
							if (appMgr.isTrusted(obj.getScanObj().getID())) {
								iter.remove();
							}
						}
					}
				}
			}
			
			// The order matters: detach, then leave activeTasks, then notify, then start the next
			// scan. Freeing the slot before notifying lets drainPending pick up the next pending
			// task, and listeners see isIdle reflect the finished scan.
			detach();
			
			DeviceScanMgrImpl.removeActiveTask(DeviceScanMgrImpl.this, this);

			// 6: finished, 4: cancelled
			int type = (state == DeviceScan.DoneState.FINISHED) ? 6 : 4;
			for (ScanEvents observer : observers.getSnapshot()) {
				observer.onInfectionsFound(this, type, infected);
			}

			DeviceScanMgrImpl.notifyObservers(DeviceScanMgrImpl.this, this, type, infected, 0);

			// Runs on the callback thread; the next scan's runScan is started from here.
			DeviceScanMgrImpl.startNextScan(DeviceScanMgrImpl.this);
		}

		@Override
		public void clean(ScanObj obj, int status) {
			for (ScanEvents observer : observers.getSnapshot()) {
				observer.onObjectProgress(this, obj, status);
			}
			DeviceScanMgrImpl.notifyObservers(DeviceScanMgrImpl.this, this, 5, obj, status);
		}

		@Override
		public void detected(InfectedObj result) {
			// Infections in trusted apps are not reported
			if (result.getContentType().equals(ContentType.APP.getTypeString())) {
				// The trusted check is skipped only for APP content. The instance returned here is
				// used without a null check, unlike in finished.
				if (TrustedAppManager.getInstance(DeviceScanMgrImpl.getContext(DeviceScanMgrImpl.this)).isTrusted(result.getScanObj().getID())) {
					return;
				}
			}
			for (ScanEvents observer : observers.getSnapshot()) {
				observer.onInfected(this, result);
			}

			DeviceScanMgrImpl.notifyObservers(DeviceScanMgrImpl.this, this, 3, result, 0);
		}

		@Override
		public void report(ObjectScanner scanner, ScanObj result) {			
		}
	}
	
	/**
	 * Static accessor the inner task uses to reach the outer fields.
	 */
	static Context getContext(DeviceScanMgrImpl engine) {
		return engine.context;
	}

	/**
	 * Notify observers of changes to a device scan object
	 * 
	 * @param engine
	 *            DeviceScanMgrImpl object
	 * @param task
	 *            ScanTask object
	 * @param execState
	 *            event code, see {@link #dispatchEvent}
	 * @param info
	 *            Object containing scanned file information
	 * @param status
	 *            an integer indicating the status of the object scanned
	 */
	static void notifyObservers(DeviceScanMgrImpl engine, ScanTaskImpl task,
			int execState, Object info, int status) {
		engine.dispatchEvent(task, execState, info, status);
	}

	/**
	 * Interface to remove an active scan task
	 * 
	 * @param engine
	 *            DeviceScanMgrImpl object
	 * @param task
	 *            ScanTask object to be removed
	 */
	static void removeActiveTask(DeviceScanMgrImpl engine, ScanTaskImpl task) {
		engine.removeRunningTask(task);
	}

	/**
	 * Interface to start the next pending scan task
	 * 
	 * @param engine
	 *            DeviceScanMgrImpl object
	 */
	static void startNextScan(DeviceScanMgrImpl engine) {
		engine.drainPending();
	}

	/**
	 * Notifies all the ScanEvents listener
	 * 
	 * @param task
	 *            the scan task the event belongs to
	 * @param infectionType
	 *            event code: 1 scan started, 2 onScanFinished, 3 infection
	 *            detected, 4 cancelled, 5 object cleaned, 6 finished, 7 object
	 *            scanned
	 * @param info
	 *            null, ScanObj, InfectedObj or a List of InfectedObj depending
	 *            on the event: InfectedObj for 3, List for 4 and 6, ScanObj for
	 *            5 and 7
	 * @param status
	 *            if "infectionType" is 5 then this contains an integer
	 *            indicating the status of the object scanned
	 */
	@SuppressWarnings("unchecked")
	private void dispatchEvent(ScanTaskImpl task, int infectionType, Object info, int status) {
		// While disabled, manager-wide observers get nothing, but the tasks' own observers have
		// already been notified by the caller.
		if (!isEnabled()) {
			return;
		}

		// Iterating a snapshot lets listeners add or remove themselves during dispatch without
		// affecting this loop.
		Collection<ScanEvents> observers = this.observers.getSnapshot();

		switch (infectionType) {
		case 5:
			for (ScanEvents observer : observers) {
				observer.onObjectProgress(task, (ScanObj) info, status);
			}
			break;

		case 4:
		case 6:
			for (ScanEvents observer : observers) {
				// Events 4 and 6 are forwarded only when info is a List; other values are dropped
				// silently.
				if (info instanceof List<?>) {
					observer.onInfectionsFound(task, infectionType,
							(List<InfectedObj>) info);
				}
			}
			break;

		case 3:
			for (ScanEvents observer : observers) {
				observer.onInfected(task, (InfectedObj) info);
			}
			break;

		case 1:
			for (ScanEvents observer : observers) {
				observer.onScanStarted(task);
			}

			break;

		case 2:
			for (ScanEvents observer : observers) {
				observer.onScanFinished(task);
			}
			break;

		case 7:
			for (ScanEvents observer : observers) {
				if (info instanceof ScanObj) {
					observer.onObjectScanned(task, (ScanObj) info);
				}
			}
			break;
		}
	}

	/**
	 * Initializes Device Scanner. This API calls the internal scan object's
	 * scan routine
	 * 
	 * @param task
	 *            ScanTask object
	 */
	private void runScan(ScanTaskImpl task) {
		// Each run gets a fresh DeviceScan. Every registration must precede attach and scan, or
		// the scan starts without them.
		DeviceScan scan = new DeviceScan(this.context);

		List<String> contentTypes = new LinkedList<>();
		for (ObjectScanner scanner : task.request.scanners) {
			scan.registerScanner(scanner);
		}

		for (ContentEnumerator trav : task.request.contents) {
			scan.registerContentEnumerator(trav);
			contentTypes.add(trav.getSupportedContentType());
		}

		for (ScanPolicy policy : task.request.policies) {
			scan.registerScanPolicy(policy);
		}

		// Attach before scan so callbacks that fire as soon as scanning begins reach this task.
		task.attach(scan);

		scan.scan(contentTypes);
	}

	/**
	 * Remove the specified scan task from the active task list
	 * 
	 * @param task
	 *            ScanTask object to be removed
	 */
	private void removeRunningTask(ScanTaskImpl task) {
		synchronized (this.lock) {
			this.activeTasks.remove(task);
		}
	}

	/**
	 * Start a new scan task
	 */
	private void drainPending() {
		// The task is picked under the lock but run outside it, so scanner callbacks that re-enter
		// the manager cannot deadlock on lock.
		ScanTaskImpl task = null;
		synchronized (this.lock) {
			// Starts at most one task per call; capacity freed later is filled by the next
			// finished or start call.
			if (this.activeTasks.size() < this.maxConcurrent
					&& !this.pendingTasks.isEmpty()) {
				task = this.pendingTasks.remove(0);
				this.activeTasks.add(task);
			}
		}

		if (task != null) {
			runScan(task);
		}
	}

	/**
	 * Cancel a specified scan
	 * 
	 * @param task
	 *            ScanTask object to be cancelled
	 */
	void cancelTask(ScanTaskImpl task) {
		Tracer.d("DeviceScanMgrImpl", "cancelDeviceScan.");

		// Ignored while disabled or for null.
		if (!isEnabled() || task == null) {
			return;
		}

		synchronized (this.lock) {
			// A pending task is removed and reported cancelled at once. An active one is only
			// aborted, and its finished callback does the cleanup.
			for (Iterator<ScanTaskImpl> iter = this.pendingTasks.iterator(); iter
					.hasNext();) {
				if (task == iter.next()) {
					iter.remove();
					task.notifyCancelled();
					return;
				}
			}

			// Also reached for a task that is neither pending nor active, where abort does nothing
			// if no scan is attached.
			task.abort();
		}
	}

	@Override
	public boolean isIdle() {
		synchronized (this.lock) {
			return this.activeTasks.isEmpty();
		}
	}

	@Override
	public ScanTask2 startScan(ScanRequest2 request, ScanEvents listener) {
		if (!isEnabled()) {
			return null;
		}

		// startScan always queues a new task, even when the queue is full; it waits for capacity.
		ScanTaskImpl task = new ScanTaskImpl(request, listener);

		synchronized (this.lock) {
			this.pendingTasks.add(task);
		}

		drainPending();

		return task;
	}

	@Override
	public ScanTask2 startBackgroundScan(ScanRequest2 request,
			ScanEvents listener) {
		if (!isEnabled()) {
			return null;
		}

		ScanTaskImpl task = null;

		synchronized (this.lock) {
			// When the active plus pending count reaches capacity, the listener joins an existing
			// task (active preferred, else the first pending) and the request is not used. With
			// maxConcurrent 1 and one active scan, a second background call returns that active
			// task.
			if (this.activeTasks.size() + this.pendingTasks.size() >= this.maxConcurrent) {
				if (!this.activeTasks.isEmpty()) {
					task = this.activeTasks.get(0);
				} else {
					task = this.pendingTasks.get(0);
				}

				task.addObserver(listener);
			} else {
				task = new ScanTaskImpl(request, listener);
				this.pendingTasks.add(task);
			}
		}

		// Called in both branches; it does nothing if no slot is free.
		drainPending();

		return task;
	}

	@Override
	public void addScanListener(ScanEvents listener) {
		Tracer.d("DeviceScanMgrImpl", "registerDeviceScanMgrObserver.");

		if (listener != null) {
			this.observers.add(listener);
		}
	}

	@Override
	public void removeScanListener(ScanEvents listener) {
		Tracer.d("DeviceScanMgrImpl", "unregisterDeviceScanMgrObserver.");

		if (listener == null) {
			return;
		}

		// The listener is also removed from every queued and running task, so it stops receiving
		// events from tasks it joined.
		this.observers.remove(listener);

		synchronized (this.lock) {
			for (ScanTaskImpl task : this.activeTasks) {
				task.removeObserver(listener);
			}

			for (ScanTaskImpl task : this.pendingTasks) {
				task.removeObserver(listener);
			}
		}
	}

	@Override
	public void cancelScans(ScanFilter filter, boolean abortActive) {
		Tracer.d("DeviceScanMgrImpl", "cancelDeviceScan.");

		if (!isEnabled()) {
			return;
		}

		synchronized (this.lock) {
			// With a filter, only matching pending tasks are cancelled. Without one, every pending
			// task is cancelled and then the queue is cleared. The second argument to accept tells
			// whether the task is active.
			if (filter != null) {
				for (Iterator<ScanTaskImpl> iter = this.pendingTasks.iterator(); iter
						.hasNext();) {
					ScanTaskImpl task = iter.next();
					if (filter.accept(task, false)) {
						iter.remove();
						task.notifyCancelled();
					}
				}
			} else {
				for (ScanTaskImpl task : this.pendingTasks) {
					task.notifyCancelled();
				}

				this.pendingTasks.clear();
			}

			// Active tasks are aborted, not removed; they leave activeTasks through their finished
			// callback.
			if (abortActive) {
				for (ScanTaskImpl task : this.activeTasks) {
					if (filter == null || filter.accept(task, true)) {
						task.abort();
					}
				}
			}
		}
	}
	
	/**
	 * Interface to return all active scans that match the filter criteria
	 * 
	 * @param filter ScanFilter object that used to determine which scans to retrieve 
	 * @return Collection of matching ScanTask objects
	 */
	@Override
	public Collection<ScanTask2> findScans(ScanFilter filter) {
		if (!isEnabled()) {
			return Collections.emptyList();
		}

		synchronized (this.lock) {
			if (filter == null) {
				// A copy is returned so callers can iterate it without holding lock; pending tasks
				// are never included.
				return new ArrayList<>(this.activeTasks);
			}

			LinkedList<ScanTask2> tasks = new LinkedList<>();
			for (ScanTask2 task : activeTasks) {
				if (filter.accept(task, true)) {
					tasks.add(task);
				}
			}

			return tasks;
		}
	}

	@Override
	protected void onDisabled() {
		// Pending tasks are notified while lock is held, so their listeners run under it. Because
		// notifyCancelled ends in the manager dispatch and isEnabled is presumably already false
		// here, only the task observers hear about it.
		synchronized (this.lock) {
			for (ScanTaskImpl task : this.pendingTasks) {
				task.notifyCancelled();
			}

			this.pendingTasks.clear();

			for (ScanTaskImpl task : this.activeTasks) {
				task.abort();
			}
		}
	}
}
