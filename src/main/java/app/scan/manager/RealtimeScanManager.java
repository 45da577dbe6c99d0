/*
 * Runs on-access scans for incoming content enumerators, with at most three DeviceScans in flight
 * and further requests held in a first-in, first-out queue. Each request builds a DeviceScan from
 * the scanners and policies the ScannerProvider returns for its request type. A per-scan
 * ScanObserverAdapter relays clean and detection events to RealtimeObservers. On finish, the
 * adapter posts work to the shared background handler, which removes the task, drops infected apps
 * that TrustedAppManager trusts, reports the rest and starts the next queued request.
 * setScannerProvider must be called before any request reaches startScan.
 */
package app.scan.manager;

import android.content.Context;
import android.util.Log;

import com.zenrivio.android.concurrent.BackgroundWorker;
import com.zenrivio.android.concurrent.SnapshotArrayList;
import com.zenrivio.android.concurrent.SnapshotList;
import com.zenrivio.android.debug.TraceableRunnable;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.dsf.common.ContentType;
import com.zenrivio.dsf.scan.core.ContentEnumerator;
import com.zenrivio.dsf.scan.core.DeviceScan;
import com.zenrivio.dsf.scan.core.DeviceScan.DoneState;
import com.zenrivio.dsf.scan.core.DeviceScan.ScanObserver;
import com.zenrivio.dsf.scan.core.InfectedObj;
import com.zenrivio.dsf.scan.core.ObjectScanner;
import com.zenrivio.dsf.scan.core.ScanObj;
import com.zenrivio.dsf.scan.core.ScanPolicy;
import com.zenrivio.dsf.threat.ThreatManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import virusscan.RealtimeScanManager.RealtimeObserver;
import virusscan.RealtimeScanManager.ScannerProvider;
import virusscan.TrustedAppManager;
import virusscan.ToggleableManager;
import virusscan.VirusScanManager;

public class RealtimeScanManager extends ToggleableManager implements virusscan.RealtimeScanManager {
	private static final String TAG = "RealtimeScanMgrImpl";
	private static final Object lock = new Object();
	private static RealtimeScanManager instance = null;
	/**
	 * Queued requests carry only the type and enumerator, with null scanners and scan; running
	 * tasks also keep their scanners and DeviceScan.
	 */
	private static class ScanTask2 {
		public final String requestType;
		public final ContentEnumerator enumerator;
		public final List<ObjectScanner> scanners;
		public final DeviceScan scan;

		public ScanTask2(String requestType, ContentEnumerator enumerator, List<ObjectScanner> scanners, DeviceScan scan) {
			this.requestType = requestType;
			this.enumerator = enumerator;
			this.scanners = scanners;
			this.scan = scan;
		}
	}

	/**
	 * One instance is created per scan, and that instance is the key into scanTasks, so the finish
	 * callback can find its own task.
	 */
	private static class ScanObserverAdapter implements ScanObserver {
		private final RealtimeScanManager owner;

		public ScanObserverAdapter(Context context, RealtimeScanManager owner) {
			this.owner = owner;
		}

		public void clean(ScanObj obj, int result) {
			owner.notifyObserversClean(obj, result);
		}

		public void detected(InfectedObj obj) {
			owner.notifyObserversDetected(obj);
		}

		/**
		 * Scanner confirmation reports are ignored.
		 */
		public void report(ObjectScanner confirmingScanner, ScanObj obj) {}

		public void finished(DoneState doneState, final List<InfectedObj> infectedObjs) {
			// Finish handling is posted to the shared background handler instead of running inside
			// the callback; it may start the next queued scan.
			BackgroundWorker.getSharedHandler().post(new TraceableRunnable("VSM", "oas_finish") {
				@Override
				public void run() {
					owner.handleScanFinish(ScanObserverAdapter.this, infectedObjs);
				}
			});
		}

		public void started() {
		}
	}

	/** Observer collection instance. */
	private final SnapshotList<RealtimeObserver> scanObservers = new SnapshotArrayList<RealtimeObserver>();
	/**
	 * Pending requests, served oldest first and guarded by their own lock.
	 */
	private final List<ScanTask2> queuedRequests = new LinkedList<ScanTask2>();
	/**
	 * Running scans keyed by their adapter; the map size is the in-flight count that is compared
	 * with the limit of three.
	 */
	private final Map<ScanObserver, ScanTask2> scanTasks = new HashMap<ScanObserver, ScanTask2>();
	/**
	 * Null until setScannerProvider is called; startScan dereferences it without a check.
	 */
	private ScannerProvider policyProvider = null;

	private final Context appContext;

	/**
	 * Get instance of <code>RealtimeScanManager</code>
	 * @param context the application context
	 * @return the instance
	 */
	public static RealtimeScanManager getInstance(Context context) {
		synchronized (lock) {
			if (instance != null) {
				return instance;
			}

			if (context == null) {
				return null;
			}

			instance = new RealtimeScanManager(context);
			// init is called once, right after construction and under the lock; it only logs.
			instance.init();

			return instance;
		}
	}

	@Override
	public void addContentEnumerator(String requestType, ContentEnumerator enumerator) {
		if (Tracer.isLoggable(TAG, Log.DEBUG)) {
			Tracer.d(TAG, "scan:" + requestType + ",enumtr:" + enumerator.getEnumeratorName());
		}
		// A request arriving while disabled is dropped, not queued.
		if (!isEnabled()) return;

		handleRequest(requestType, enumerator);
	}


	@Override
	public void addObserver(RealtimeObserver observer) {
		// Null observers are silently ignored.
		if (observer != null) {
			this.scanObservers.add(observer);
		}
	}

	@Override
	public ScannerProvider getScannerProvider() {
		return this.policyProvider;
	}

	@Override
	public void removeObserver(RealtimeObserver observer) {
		this.scanObservers.remove(observer);
	}

	@Override
	public void scanObject(ScanObj obj, int result) {
		Tracer.d(TAG, "reportClean: report to threat manager.");
		// Reports straight to the ThreatManager singleton; RealtimeObservers are not notified by
		// this path.
		ThreatManager.getInstance().reportClean(obj.getScanObjectUri(), result);
	}

	@Override
	public void setScannerProvider(ScannerProvider provider) {
		this.policyProvider = provider;
	}

	private RealtimeScanManager(Context context) {
		this.appContext = context.getApplicationContext();
	}

	private boolean hasScanCapacity() {
		synchronized (scanTasks) {
			int size = scanTasks.size();
			if (Tracer.isLoggable(TAG, Log.DEBUG)) {
				Tracer.d(TAG, "mScanTaskMap size is: " + size);
			}
			// The limit is three running scans: with two in the map, 2 < 3 leaves capacity; with
			// three, no new scan starts.
			return size < 3;
		}
	}

	private void init() {
	    Tracer.d(TAG, "init.");
	}

	private void notifyObserversClean(ScanObj scanObj, int result) {
		Tracer.d(TAG, "notifyObserverScanClean.");

		if (!isEnabled()) return;

		for (RealtimeObserver o : scanObservers.getSnapshot()) {
			o.onObjectScanned(scanObj, result);
		}
	}

	private void notifyObserversDetected(InfectedObj obj) {
		Tracer.d(TAG, "notifyObserverScanDetect.");

		if (!isEnabled()) return;

		for (RealtimeObserver o : scanObservers.getSnapshot()) {
			o.onInfected(obj);
		}
	}

	private void notifyObserversFinished(String requestType, String objTypeName, List<InfectedObj> objs) {
		if (Tracer.isLoggable(TAG, Log.DEBUG)) {
			Tracer.d(TAG, "notifyObserverScanFinish for oasScannerType: " + requestType);
		}

		if (!isEnabled()) return;

		for (RealtimeObserver o : scanObservers.getSnapshot()) {
			o.onThreatsFound(requestType, objTypeName, objs);
		}
	}

	private void notifyObserversStarted(String requestType, String objTypeName) {
		Tracer.d(TAG, "notifyObserverScanStart.");
		if (!isEnabled()) return;

		for (RealtimeObserver o : scanObservers.getSnapshot()) {
			o.onStatus(requestType, objTypeName);
		}
	}

	private void handleRequest(String requestType, ContentEnumerator enumerator) {
		Tracer.d(TAG, "handleOasRequest.");

		// This check is not atomic with startScan, which checks the limit again under the
		// scanTasks lock.
		if (!hasScanCapacity()) {
			queueRequest(requestType, enumerator);
		}
		else {
			startScan(requestType, enumerator);
		}
	}

	private void handleScanFinish(ScanObserver observer, List<InfectedObj> threatList) {
		ScanTask2 task = null;
		synchronized (scanTasks) {
			Tracer.d(TAG, "handleScanTaskFinish.");
			// Removal happens under the lock. An adapter with no entry leaves task null, so
			// nothing is reported and the queue is not served.
			task = scanTasks.remove(observer);
		}

		if(task != null) {
			VirusScanManager manager = VirusScanManager.getInstance(this.appContext);
			TrustedAppManager trustedAppManager = null;
			if(manager != null) {
				// The trusted-app manager is looked up by its registered name and cast; if the
				// lookup yields null, no filtering is done.
				trustedAppManager = (TrustedAppManager) manager.getManager("sdk:TrustedThreatMgr");
			}
			// Filtering works on a copy, so the list passed in from the scan is not modified.
			List<InfectedObj> viewList = new LinkedList<InfectedObj>(threatList);
			
			// filter by trusted app list
			if(trustedAppManager != null) {
				Iterator<InfectedObj> iterator = viewList.iterator();
				while(iterator.hasNext()) {
					InfectedObj objItem = iterator.next();
					// Only entries of APP content type whose scan-object ID is trusted are
					// removed. Infected files and untrusted apps are still reported.
					if(objItem.getContentType().equals(ContentType.APP.getTypeString())
							&& trustedAppManager.isTrusted(objItem.getScanObj().getID())) {
						iterator.remove();
					}
				}
			}
					
			notifyObserversFinished(task.requestType,
					task.enumerator.getEnumeratorName(), viewList);

			// Each finished scan starts at most one queued request, replacing the slot it freed.
			serveQueuedRequests();
		}
	}
	
	@Override
	protected void onDisabled() {
	}

	private void queueRequest(String requestType, ContentEnumerator enumerator) {
		Tracer.d(TAG, "queueOasRequest.");

		synchronized (queuedRequests) {
			// Scanners and policies are not stored; they are fetched again from the provider when
			// the request is served.
			queuedRequests.add(new ScanTask2(requestType, enumerator, null, null));
		}

		// The re-check covers a scan that finished between handleRequest's check and this enqueue,
		// which would otherwise leave the request waiting for a later finish.
		if (hasScanCapacity()) {
			serveQueuedRequests();
		}
	}

	private void serveQueuedRequests() {
		Tracer.d(TAG, "serveQueuedRequests.");
		ScanTask2 task = null;

		synchronized (queuedRequests) {
			if (queuedRequests.size() > 0) {
				// The head of the list is the oldest request.
				task = queuedRequests.remove(0);
			}
		}

		if (task == null) {
			return;
		}

		// startScan may put the request back on the queue if all three slots filled up again
		// meanwhile.
		startScan(task.requestType, task.enumerator);
	}

	private void startScan(String requestType, ContentEnumerator enumerator) {
		List<String> enumeratorTypes = new LinkedList<String>();
		// Null results from the provider become empty lists, so the scan still runs with no
		// scanners or policies.
		List<ScanPolicy> policies = policyProvider.getPolicies(requestType);
		if (policies == null) {
			policies = new LinkedList<ScanPolicy>();
		}

		List<ObjectScanner> scanners = policyProvider.getScanners(requestType);
		if (scanners == null) {
			scanners = new LinkedList<ObjectScanner>();
		}

		DeviceScan scan = new DeviceScan(this.appContext);
		// Components are cleared before this request's enumerator, scanners and policies are
		// registered.
		scan.removeAllComponents();
		scan.registerContentEnumerator(enumerator);
		// The scan is restricted to the single content type this enumerator supports.
		enumeratorTypes.add(enumerator.getSupportedContentType());

		for (ObjectScanner scanner : scanners) {
			scan.registerScanner(scanner);
		}

		for (ScanPolicy policy : policies) {
			scan.registerScanPolicy(policy);
		}

		ScanObserverAdapter observer = new ScanObserverAdapter(this.appContext, this);
		scan.addObserver(observer);

		// The task is registered before scan() starts, so a finish callback always finds it in the
		// map.
		// The limit is checked again under the same lock as the insertion; a request that finds
		// three scans running goes to the queue instead.
		synchronized (scanTasks) {
			if (scanTasks.size() >= 3) {
				synchronized (queuedRequests) {
					queuedRequests.add(new ScanTask2(requestType, enumerator, null, null));
				}
				return;
			}
			scanTasks.put(observer, new ScanTask2(requestType, enumerator, scanners, scan));
		}

		// The scan is started outside the lock.
		scan.scan(enumeratorTypes);

		// Observers hear of the start only for scans that were not re-queued, and only after
		// scan() has been called.
		notifyObserversStarted(requestType, enumerator.getEnumeratorName());
	}
}
