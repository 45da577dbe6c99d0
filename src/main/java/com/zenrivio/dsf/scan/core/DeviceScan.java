package com.zenrivio.dsf.scan.core;

import android.content.Context;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;

import com.zenrivio.android.concurrent.SnapshotArrayList;
import com.zenrivio.android.concurrent.SnapshotList;
import com.zenrivio.android.debug.TraceableWakeLock;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.dsf.common.ContentType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * DeviceScan drives the content enumeration and scanning of the device.
 *
 */
public class DeviceScan {
	private static final AtomicInteger scanCounter = new AtomicInteger(0);

	private static final Object pendingLock = new Object();

	private final Context context;

	private final List<ContentEnumerator> enumerators = new LinkedList<ContentEnumerator>();
	private final List<ObjectScanner> scanners = new LinkedList<ObjectScanner>();
	private final Map<String, ScanPolicy> scanPolicies = new HashMap<String, ScanPolicy>();

	private ScanPolicy defaultScanPolicy = new DefaultScanPolicy();
	private final SnapshotList<ScanObserver> observers = new SnapshotArrayList<ScanObserver>();

	private ScanState scanState = ScanState.STOPPED;

	private DoneState doneState = DoneState.UNDONE;

	private final ObjectScanner.ScanCB scanCallback = new ScanCallback();
	private final AtomicInteger batchScans = new AtomicInteger(0);
	private final AtomicInteger criticalScans = new AtomicInteger(0);
	private final AtomicInteger referenceScans = new AtomicInteger(0);

	/*
	 * the maximum time in seconds to wait for reference scans
	 */
	private int refWaitSeconds = 0;

	private int pendingLowWater = 20;
	private int pendingHighWater = 64;

	private final Map<ScanObj, InfectedObj> infectedObjects = new HashMap<ScanObj, InfectedObj>();

	private Integer scanSeqNum = 0;
	private ScanStatistics statistics = null;
	private final Object stateLock = new Object();

	private long cleanTimeMs = 0; // Time used to process clean notifications

	private long threatTimeMs = 0; // Time used to process threat notifications

	private TraceableWakeLock wakeLock = null;

	/**
	 * scan result code.
	 */
	public enum DoneState {
		/**
		 * Scan is not finished.
		 */
		UNDONE,
		/**
		 * Scan has finished.
		 */
		FINISHED,
		/**
		 * Scan has timed out.
		 */
		TIMEDOUT,
		/**
		 * Scan has been aborted.
		 */
		ABORTED
	}

	private enum ScanState {
		STOPPED, SCANNING, PAUSED, PARKING, ABORTING
	}

	private class ScanStatistics {
		private long endTime = 0L;
		private final long startTime;

		private final AtomicLong queuedItems = new AtomicLong(0L);
		private final AtomicLong threatObjects = new AtomicLong(0L);

		private final AtomicLong errorCount = new AtomicLong(0L);
		private final AtomicLong finishedItems = new AtomicLong(0L);
		private final AtomicLong scanTimeMs = new AtomicLong(0L);
		private final AtomicLong infectedCount = new AtomicLong(0L);
		private final AtomicLong threatCount = new AtomicLong(0L);

		private final Map<String, AtomicLong> finishedByType = new HashMap<String, AtomicLong>();
		private final Map<String, AtomicLong> scanTimeByType = new HashMap<String, AtomicLong>();
		private final Map<String, AtomicLong> infectedByType = new HashMap<String, AtomicLong>();
		private final Map<String, AtomicLong> threatsByType = new HashMap<String, AtomicLong>();

		private final Map<ContentEnumerator, Float> enumeratorProgress;

		private String currentType = "";
		private String currentName = "";
		private String currentDetail = "";
		private String appId = "";

		private final AtomicReference<ScanObj> currentObj = new AtomicReference<ScanObj>();

		public ScanStatistics(List<ContentEnumerator> enumerators) {
			enumeratorProgress = new HashMap<ContentEnumerator, Float>(enumerators.size());

			for (ContentEnumerator e : enumerators) {
				enumeratorProgress.put(e, 0F);
				finishedByType.put(e.getSupportedContentType(), new AtomicLong(0L));
				scanTimeByType.put(e.getSupportedContentType(), new AtomicLong(0L));
				infectedByType.put(e.getSupportedContentType(), new AtomicLong(0L));
				threatsByType.put(e.getSupportedContentType(), new AtomicLong(0L));
			}

			startTime = SystemClock.elapsedRealtime();
		}

		private void recordAppId(ScanObj o) {
			if (ContentType.APP.getTypeString().equals(o.getContentType())) {
				appId = o.getID();
			}
		}

		public long getElapsedMs() {
			long e = endTime;

			if (e == 0) {
				e = SystemClock.elapsedRealtime();
			}

			if (e > startTime) {
				return e - startTime;
			} else {
				// Elapsed time wraps as if the clock overflowed: for example startTime 100 and e
				// 40 give Long.MAX_VALUE - 60.
				return Long.MAX_VALUE - startTime + e;
			}
		}

		public void markEnd() {
			endTime = SystemClock.elapsedRealtime();
			currentObj.set(null);
		}

		public void markEnumeratorDone(ContentEnumerator enumerator) {
			enumeratorProgress.put(enumerator, 1F);
		}

		public float getProgress() {
			if (endTime != 0) {
				return 1F;
			}

			float total = 0F;
			float done = 0F;

			for (Map.Entry<ContentEnumerator, Float> entry : enumeratorProgress.entrySet()) {
				float w = entry.getKey().getWeight();
				total += w;

				Float progress = enumeratorProgress.get(entry.getKey());

				if (progress == null) {
					progress = 0F;
				}

				// Each enumerator contributes weight times its fraction done: weights 1 and 3 with
				// progress 1.0 and 0.5 give (1 + 1.5) / 4 = 0.625.
				done += w * progress;
			}

			// Dividing by the sum of enumerator weights: with no enumerators, or with weights that
			// sum to zero, this yields NaN rather than 0.
			return done / total;
		}

		public void itemFinished(ScanObj obj) {
			finishedItems.incrementAndGet();

			final AtomicLong finished = finishedByType.get(obj.getContentType());

			if (finished != null) {
				finished.incrementAndGet();
			} else {
				Tracer.w("DeviceScan.Statistics", "Logical error, itemFinished but was not belonged");
			}

			Float progress = (Float) obj.getToken("DeviceContentEnumerator.Progress");
			ContentEnumerator e = (ContentEnumerator) obj.getToken(TOKEN_ENUMERATOR);
			// The enumerator token is detached once the item is counted, so a later finish for the
			// same object finds no enumerator and leaves progress alone.
			obj.detachToken(TOKEN_ENUMERATOR);

			if (progress != null && e != null) {
				Float p = enumeratorProgress.get(e);

				// Progress only moves forward, so an item finishing out of order cannot pull an
				// enumerator's progress back.
				if (p != null && progress > p) {
					enumeratorProgress.put(e, progress);
				}
			}
		}

		public ProgressReport buildReport() {
			try {

				// Infected and threat totals are rebuilt from infectedObjects on every report,
				// because a policy may replace or drop an earlier verdict for an object.
				infectedCount.set(0);
				threatCount.set(0);
				for (AtomicLong i : infectedByType.values()) {
					i.set(0);
				}
				for (AtomicLong i : threatsByType.values()) {
					i.set(0);
				}

				// This copies the values before iterating, since scan callbacks may change
				// infectedObjects while a report is built.
				final List<InfectedObj> copy;
				synchronized (infectedObjects) {
					copy = new ArrayList<InfectedObj>(infectedObjects.values());
				}

				for (InfectedObj n : copy) {
					infectedCount.incrementAndGet();
					threatCount.addAndGet(n.getThreats().length);

					final String type = n.getContentType();

					AtomicLong c = infectedByType.get(type);
					if (c != null) {
						c.incrementAndGet();
					}

					c = threatsByType.get(type);
					if (c != null) {
						c.addAndGet(n.getThreats().length);
					}
				}

				// Everything is pending/waiting for
				// complete and nothing is currently scanned
				final boolean idle = (scanState == ScanState.PARKING) && (criticalScans.get() == 0) && (batchScans.get() == 0);

				return new ProgressReport(currentObj.get(), currentType, currentName, currentDetail, appId, getProgress(), getElapsedMs(),
						idle, queuedItems.get(), threatObjects.get(),
						errorCount.get(), finishedItems.get(), scanTimeMs.get(), infectedCount.get(), threatCount.get(),
						finishedByType, scanTimeByType, infectedByType, threatsByType);
			} catch (Exception e) {
				// Any failure while building the report yields null, the same value callers get
				// before any scan has started.
				return null;
			}
		}

		public void itemStarted(ScanObj obj, int pendingScans) {
			currentType = obj.getContentType();
			currentName = obj.getDisplayName();
			currentDetail = null;
			recordAppId(obj);
			currentObj.set(obj);
			// queuedItems grows by the number of scans submitted for this item, not by one per
			// item.
			queuedItems.addAndGet(pendingScans);
		}

		public void setStatus(String name, String detail) {
			currentName = name;
			currentDetail = detail;
			currentObj.set(null);
		}

		public void itemError(ScanObj obj, String error) {
			errorCount.incrementAndGet();
		}

		public void threatFound(InfectedObj obj) {
			threatObjects.incrementAndGet();
		}

		public void itemScanning(ScanObj obj, String scanner, long timeMs) {
			currentType = obj.getContentType();
			currentName = obj.getDisplayName();
			currentDetail = scanner;
			recordAppId(obj);
			currentObj.set(obj);
			scanTimeMs.addAndGet(timeMs);

			final AtomicLong t = scanTimeByType.get(obj.getContentType());

			if (t != null) {
				t.addAndGet(timeMs);
			}
		}
	}

	static final private String TOKEN_SEQNUM = "DeviceScan.SeqNum";
	static final private String TOKEN_NOTIFIES = "DeviceScan.PendingScans";
	static final private String TOKEN_ENUMERATOR = "DeviceScan.ByEnumerator";

	private class ScanCallback implements ObjectScanner.ScanCB {
		@Override
		public void error(ObjectScanner scanner, ScanObj obj, String errorMessage) {
			if (Tracer.isLoggable("DeviceScan:ScanCB", Log.ERROR)) {
				Tracer.e("DeviceScan:ScanCB", "[" + scanner.getScannerName() + "] " + (obj != null ? obj.getDisplayName() : "Unknown Object")
						+ " : error " + errorMessage);
			}

			if (scanState == ScanState.STOPPED) {
				return;
			}

			if (obj != null) {
				Integer seqNum = (Integer) obj.getToken(TOKEN_SEQNUM);

				// Callbacks carrying a missing or different sequence number belong to an earlier
				// scan and are ignored, so stale results never touch the current statistics.
				if (seqNum == null || !seqNum.equals(scanSeqNum)) {
					if (Tracer.isLoggable("DeviceScan:ScanCB", Log.INFO)) {
						Tracer.i("DeviceScan:ScanCB", "Scanner (" + scanner.getScannerName() + ") finished for object (" + obj.getDisplayName()
								+ ") that I do not own.");
					}
					return;
				}
			}

			statistics.itemError(obj, errorMessage);
		}

		@Override
		public synchronized void finished(ObjectScanner scanner, ScanObj obj, InfectedObj threatInfo,
				boolean shouldResolveInfectedObjects) {

			// finished() rejects a null object because the ownership check below reads its tokens.
			if (obj == null) {
				throw new IllegalArgumentException();
			}

			if (scanState == ScanState.STOPPED) {
				return;
			}

			Integer seqNum = (Integer) obj.getToken(TOKEN_SEQNUM);

			if (seqNum == null || !seqNum.equals(scanSeqNum)) {
				if (Tracer.isLoggable("DeviceScan:ScanCB", Log.INFO)) {
					Tracer.i("DeviceScan:ScanCB", "Scanner (" + scanner.getScannerName() + ") finished for object (" + obj.getDisplayName()
							+ ") that I do not own.");
				}

				return;
			}

			// Step 1: wake up the parked control thread and update the pending scan counters
			synchronized (infectedObjects) {
				// Lock order is infectedObjects, then stateLock. The control thread takes only
				// stateLock here, so this nesting cannot deadlock against it.
				synchronized (stateLock) {
					if (scanState == ScanState.PARKING) {
						// we want to stop if there is no more pending scans
						// after this is finished
						stateLock.notifyAll();
					}
				}

				statistics.threatFound(threatInfo);

				if (scanner.isCritical()) {
					// Take this code as a complete notification
					if (scanner.isBatchMode()) {
						batchScans.decrementAndGet();
					} else if (criticalScans.decrementAndGet() < pendingLowWater) {
						notifyPendingWaiters();
					}
				} else {
					referenceScans.decrementAndGet();
				}
	
				// Step 2: update the statistics
				boolean isItemDone = true;

				// The notify counter is read and decremented under the object's monitor, matching
				// the monitor used when the control thread attached it.
				synchronized (obj) {
					// count of pending notifications
					AtomicInteger notifies = (AtomicInteger) obj.getToken(TOKEN_NOTIFIES);

					if (notifies != null) {
						// only critical scans count towards the pending notifications
						if (scanner.isCritical()) {
							notifies.decrementAndGet();
						}

						// An item counts as done only when all of its critical scans have
						// reported. A missing counter makes every finish count as done.
						isItemDone = (notifies.get() == 0);
					}
				}

				// Batch-mode results do not call itemFinished, so progress and finished counts
				// come only from non-batch critical scanners.
				if (isItemDone && scanner.isCritical() && !scanner.isBatchMode()) {
					statistics.itemFinished(obj);
				}

				if (!shouldResolveInfectedObjects) {
					return; // nothing needs to be done in this case
				}

				if (threatInfo == null || threatInfo.getThreats() == null) {
					// no threat reported.
					obj.setSanityWeight(scanner.getWeight());
				}

				// step 3: resolve the scan result and notify possible infection
				final InfectedObj resolved = getPolicyFor(obj.getContentType()).resolveInfection(infectedObjects.remove(obj), threatInfo);

				if (resolved != null) {
					infectedObjects.put(obj, resolved);
					if (Tracer.isLoggable("DeviceScan:ScanCB", Log.WARN)) {
						Tracer.w("DeviceScan:ScanCB", "[" + scanner.getScannerName() + "] " + obj.getDisplayName() + " : threat detected");
					}
					notifyDetected(resolved);
				} else // the scan policy reported no infection
				{
					if (threatInfo != null) {
						if (Tracer.isLoggable("DeviceScan:ScanCB", Log.WARN)) {
							Tracer.w("DeviceScan:ScanCB", "[" + scanner.getScannerName() + "] " + obj.getDisplayName()
									+ " : threat detected, but ignored by scan policy");
						}
					}

					// The clean notification carries the reporting scanner's weight, even when a
					// threat was reported and the policy dismissed it.
					notifyClean(obj, scanner.getWeight());
				}
			}
		}

		@Override
		public void report(ObjectScanner scanner, ScanObj obj) {
			notifyReport(scanner, obj);
		}

		@Override
		public void scanning(ObjectScanner scanner, ScanObj obj, String detail, long timeMs) {
			if (scanState == ScanState.STOPPED) {
				return;
			}

			Integer seqNum = (Integer) obj.getToken(TOKEN_SEQNUM);

			if (seqNum == null || !seqNum.equals(scanSeqNum)) {
				if (Tracer.isLoggable("DeviceScan:ScanCB", Log.INFO)) {
					Tracer.i("DeviceScan:ScanCB", "Scanner (" + scanner.getScannerName() + ") finished for object (" + obj.getDisplayName()
							+ ") that I do not own.");
				}

				return;
			}

			statistics.itemScanning(obj, detail, timeMs);
		}
	}

	private class ControlThread extends Thread {
		private final List<ContentEnumerator> pending = new LinkedList<ContentEnumerator>();

		public ControlThread(List<String> contentTypes) {
			super("DeviceScan Ctrl");
			final List<ContentEnumerator> split = new LinkedList<ContentEnumerator>();

			for (String type : contentTypes) {
				if (type == null) {
					continue;
				}

				for (ContentEnumerator e : enumerators) {
					String eltType = e.getSupportedContentType();

					if (eltType == null) {
						// An enumerator without a type is split over all requested types. This
						// happens only once, however many types are requested.
						if (split.contains(e)) {
							continue;
						}
						split.add(e);
						pending.addAll(PassiveContentEnumerator.splitEnumerator(e, contentTypes));

						if (Tracer.isLoggable("DeviceScan:ScanThread", Log.WARN)) {
							Tracer.w("DeviceScan:ScanThread", "Enumerator [" + e.getEnumeratorName()
									+ "] does not specify a type. Performance penalty applied!");
						}
					} else if (eltType.equals(type)) {
						pending.add(e);
					}
				}
			}

			// Statistics are created on the caller's thread, before start(), so getProgressReport
			// sees the new scan's enumerators right away.
			statistics = new ScanStatistics(pending);
		}

		private boolean waitWhilePaused() {
			// Pause is checked outside the lock and again inside it, so a resume that lands
			// between the two checks does not leave this thread waiting forever.
			while (scanState == ScanState.PAUSED) {
				synchronized (stateLock) {
					try {
						if (scanState == ScanState.PAUSED) {
							stateLock.wait();
						}
					} catch (InterruptedException e) {
						// do nothing here.
					}
				}
			}
			// The return value tells callers to stop feeding objects because an abort was
			// requested.
			return (scanState == ScanState.ABORTING);
		}

		private void scanEnumerator(ContentEnumerator enumerator) {
			ContentEnumerator cachedEnumerator = null;
			List<ObjectScanner> rlist = null;  // non-batch scanner list
			List<ObjectScanner> blist = null;  // batch mode scanner list

			String type = enumerator.getSupportedContentType();
			enumerator.reset();

			if (!enumerator.hasNext()) {
				statistics.markEnumeratorDone(enumerator);
				return;
			}

			rlist = getScannersFor(type);

			if (rlist.size() == 0) {
				if (Tracer.isLoggable("DeviceScan:ScanThread", Log.WARN)) {
					Tracer.w("DeviceScan:ScanThread", "No scanner registered for " + type);
				}

				statistics.markEnumeratorDone(enumerator);
				return;
			}

			/*
			 * open all scanner first
			 */
			for (ObjectScanner s : rlist) {
				s.open();
			}

			Collections.sort(rlist, new Comparator<ObjectScanner>() {
				@Override
				public int compare(ObjectScanner sc1, ObjectScanner sc2) {
					// Scanners run in ascending priority order. Subtracting the values can
					// overflow for extreme priorities.
					return sc1.getPriority() - sc2.getPriority();
				}
			});

			/*
			 * separate batch mode scanners from the others
			 */
			blist = new LinkedList<ObjectScanner>();
			for (Iterator<ObjectScanner> it = rlist.iterator(); it.hasNext();) {
				ObjectScanner s = it.next();

				int t = s.getTimeOutVal();

				if (s.isBatchMode()) {
					it.remove();
					blist.add(s);
				}

				// The longest timeout of any non-critical scanner sets how long to wait for
				// reference scans at the end.
				if (!s.isCritical() && t > refWaitSeconds) {
					// keep the maximum timeout
					refWaitSeconds = t;
				}
			}

			// When batch scanners exist, objects are cached so the same sequence can be enumerated
			// twice, once for the batch pass and once for the others.
			final ContentEnumerator ee = !blist.isEmpty() ?
					(cachedEnumerator = new CachedContentEnumerator(enumerator)) :
						enumerator;

					if (cachedEnumerator != null) {
						// step 1: feed all objects to the batch mode scanners first
						while (cachedEnumerator.hasNext() && !waitWhilePaused()) {
							ScanObj n = cachedEnumerator.next();
							AtomicInteger toWaitFor = null;

							synchronized (n) {
								n.attachToken(TOKEN_SEQNUM, scanSeqNum);
								n.attachToken(TOKEN_NOTIFIES, new AtomicInteger(0));
								n.attachToken(TOKEN_ENUMERATOR, enumerator);
								toWaitFor = (AtomicInteger) n.getToken(TOKEN_NOTIFIES);
							}

							ScanPolicy.ScanCount count = getPolicyFor(type).scan(blist, n);

							toWaitFor.addAndGet(count.critical);
							// Critical batch scans are tracked separately from non-batch ones and
							// never trigger high-water throttling.
							batchScans.addAndGet(count.critical);
							referenceScans.addAndGet(count.reference);
							statistics.itemStarted(n, count.critical + count.reference);
						}

						for (ObjectScanner s : blist) {
							s.flush();
							s.close();
						}

						// Rewinding the cache lets the non-batch pass below see the same objects
						// again. Their tokens, including the notify counter, are attached afresh
						// there.
						cachedEnumerator.reset();
					}

					while (ee.hasNext() && !waitWhilePaused()) {
						ScanObj n = ee.next();
						AtomicInteger toWaitFor = null;

						synchronized (n) {
							n.attachToken(TOKEN_SEQNUM, scanSeqNum);
							n.attachToken(TOKEN_NOTIFIES, new AtomicInteger(0));
							n.attachToken(TOKEN_ENUMERATOR, enumerator);
							toWaitFor = (AtomicInteger) n.getToken(TOKEN_NOTIFIES);
						}

						ScanPolicy.ScanCount count = getPolicyFor(type).scan(rlist, n);

						/*
						 * The ScanPolicy.scan() decides which scanners to call and how many
						 * critical and reference scans are submitted.
						 */
						toWaitFor.addAndGet(count.critical);

						referenceScans.addAndGet(count.reference);
						statistics.itemStarted(n, count.critical + count.reference);

						// Step 4: now check if we need to wait for pending scans
						int criticalCount = criticalScans.addAndGet(count.critical);

						// Pending scanners are flushed before blocking, because results still
						// buffered inside a scanner would never arrive to lower the count.
						if (criticalCount > pendingHighWater) // flush before waiting for the pending scans
						{
							for (ObjectScanner s : rlist) {
								s.flush();
							}

							waitForPendingScans();
						}
					}

					for (ObjectScanner s : rlist) {
						s.flush();
						s.close();
					}
		}

		private void parkAndWait() {
			synchronized (stateLock) {
				if (scanState != ScanState.ABORTING) {
					scanState = ScanState.PARKING;
				}
			}

			// The outcome defaults to ABORTED and becomes FINISHED only when both critical
			// counters reach zero while parked.
			doneState = DoneState.ABORTED;

			/*
			 * wait for finished notification or scanning abort
			 */
			while (true) {
				synchronized (stateLock) {
					if (scanState != ScanState.PARKING) {
						break; // abort happened
					}

					try {
						// The one-second timeout keeps polling the counters even if no completion
						// notify arrives.
						stateLock.wait(1000L); // wait for potential abort

						if ((criticalScans.get() == 0) && (batchScans.get() == 0)) {
							doneState = DoneState.FINISHED;
							Tracer.i("DeviceScan:ScanThread", "Scan finished successfully");
							break; // all scans finished
						}
					} catch (InterruptedException e) {
						// do nothing here.
					}
				}
			}
		}

		private void waitForReferenceScans() {
			statistics.setStatus("", null);

			/*
			 * OK, the scan has finished, now wait for all reference
			 * scanners to finish (background threads only perform
			 * best-effort scan).
			 *
			 * For ill-constructed scanner (or background threads are blocked
			 * without good reason), we cannot wait forever to collect the
			 * full result from those reference scanners. We use the
			 * maximum timeout of all reference scanners.
			 */
			if (referenceScans.get() <= 0) {
				Tracer.i("DeviceScan:ScanThread", "No need to wait for reference scans");
				return;
			}

			int t = 0;
			// This is 0 after an abort, since abortScan resets refWaitSeconds, so no time is spent
			// waiting.
			int msWaitFor = refWaitSeconds * 1000;

			Tracer.i("DeviceScan:ScanThread", "Waiting for RefScans");

			while (t < msWaitFor && referenceScans.get() > 0) {
				if (scanState == ScanState.PARKING) // not aborting
				{
					synchronized (this) {
						try {
							wait(200L); // 200ms each increment
							t += 200;

							// This is a progress animation: t = 1400 gives n = 14, so 28 dots are
							// shown. The count cycles every 2 seconds.
							int n = (t / 100) % 20;
							StringBuilder sb = new StringBuilder();

							for (int i = 0; i < n; ++i) {
								sb.append("..");
							}

							statistics.setStatus(sb.toString(), null);
						} catch (InterruptedException e) {
							// do nothing here.
						}
					}
				} else {
					if (scanState == ScanState.ABORTING) {
						doneState = DoneState.ABORTED;
					}
					break;
				}
			}

			if (referenceScans.get() > 0) {
				for (ObjectScanner scanner : getScanners()) {
					// Reference scans still running after the wait are aborted on every registered
					// scanner.
					scanner.abort();
				}
			}

			if (referenceScans.get() <= 0) {
				Tracer.i("DeviceScan:ScanThread", "Reference scans finished");
			} else if (Tracer.isLoggable("DeviceScan:ScanThread", Log.WARN)) {
				Tracer.w("DeviceScan:ScanThread", "Reference scans did not finish, " + referenceScans.get() + " undone");
			}
		}

		protected void finalize() {
			Tracer.w("DeviceScan:ScanThread", "garbage collected");
		}

		@Override
		public void run() {
			Tracer.i("DeviceScan:ScanThread", "Thread started");
			acquireWakeLock();
			notifyStarted();

			for (ContentEnumerator e : pending) {
				e.open();
				scanEnumerator(e);
				e.close();

				if (waitWhilePaused()) {
					break;
				}
			}

			parkAndWait();
			waitForReferenceScans();

			// STOPPED is set before the finish notification, so callbacks that arrive late are
			// dropped and a new scan may already be started from an observer.
			scanState = ScanState.STOPPED;

			statistics.markEnd();

			long totalSec = statistics.getElapsedMs() / 1000;

			if (Tracer.isLoggable("DeviceScan:ScanThread", Log.INFO)) {
				Tracer.i("DeviceScan:ScanThread",
						"Device Scan finished in " + (totalSec / 60) + "m" + (totalSec % 60) + "s");

				// Time used by notifiers
				Tracer.i("DeviceScan:ScanThread",
						"Time used in clean notifications : " + String.format("%.2f", (cleanTimeMs) / 1000F));
				Tracer.i("DeviceScan:ScanThread",
						"Time used in threat notifications: " + String.format("%.2f", (threatTimeMs) / 1000F));
			}

			// Now send the finish notification.
			// Do NOT allow end scan to reset the infectedObjects, so synchronization is necessary.
			synchronized (infectedObjects) {
				notifyFinished(doneState, new LinkedList<InfectedObj>(infectedObjects.values()));
			}

			releaseWakeLock();
			if (Tracer.isLoggable("DeviceScan:ScanThread", Log.INFO)) {
				Tracer.i("DeviceScan:ScanThread", "Thread terminated, scan count = " + statistics.finishedItems);
			}
		}
	}

	public DeviceScan(Context context) {
		this.context = context.getApplicationContext();
	}

	private void acquireWakeLock() {
		try {
			if (context == null) {
				return;
			}

			if (wakeLock != null) {
				return;
			}

			// Only one wake lock is held at a time. If creating or acquiring it fails, the scan
			// continues without one.
			wakeLock = new TraceableWakeLock(context, PowerManager.PARTIAL_WAKE_LOCK, "VSM", "DeviceScan" + scanSeqNum);
			wakeLock.acquire();
			Tracer.i("DeviceScan", "wakelock acquired");
		} catch (Exception e) {
			wakeLock = null;
		}
	}

	public synchronized boolean canScan(String contentType) {
		boolean supportEnumerator = false;

		for (ContentEnumerator e : enumerators) {
			String type = e.getSupportedContentType();
			if (type != null && type.equals(contentType)) {
				supportEnumerator = true;
				break;
			}
		}

		if (!supportEnumerator) {
			return false;
		}

		for (ObjectScanner s : scanners) {
			List<String> types = s.getSupportedContentTypes();

			if (types != null && types.contains(contentType)) {
				return true;
			}
		}

		return false;
	}

	public boolean canScan(ScanObj obj) {
		if (obj == null) {
			return false;
		}

		return canScan(obj.getContentType());
	}

	private ScanPolicy getPolicyFor(String contentType) {
		ScanPolicy policy = null;

		synchronized (this) {
			policy = scanPolicies.get(contentType);
		}

		if (policy == null) {
			policy = defaultScanPolicy;
		}

		return policy;
	}

	private synchronized List<ObjectScanner> getScanners() {
		return scanners;
	}

	private List<ObjectScanner> getScannersFor(String contentType) {
		List<ObjectScanner> list = new LinkedList<ObjectScanner>();

		for (ObjectScanner s : getScanners()) {
			List<String> l = s.getSupportedContentTypes();

			if (l != null && l.contains(contentType)) {
				list.add(s);
			}
		}

		return list;
	}

	private void notifyClean(ScanObj obj, int weight) {
		long t0 = System.currentTimeMillis();
		for (ScanObserver o : observers.getSnapshot()) {
			o.clean(obj, weight);
		}
		long t1 = System.currentTimeMillis() - t0;

		cleanTimeMs += t1;
	}

	private void notifyFinished(DoneState doneState, List<InfectedObj> report) {
		for (ScanObserver o : observers.getSnapshot()) {
			o.finished(doneState, report);
		}
	}

	private void notifyPendingWaiters() {
		synchronized (pendingLock) {
			pendingLock.notifyAll();
		}
	}

	private void notifyReport(ObjectScanner scanner, ScanObj obj) {
		for (ScanObserver o : observers.getSnapshot()) {
			o.report(scanner, obj);
		}
	}

	private void notifyStarted() {
		for (ScanObserver o : observers.getSnapshot()) {
			o.started();
		}
	}

	private void notifyDetected(InfectedObj infobj) {
		long t0 = System.currentTimeMillis();
		for (ScanObserver o : observers.getSnapshot()) {
			o.detected(infobj);
		}
		long t1 = System.currentTimeMillis() - t0;

		threatTimeMs += t1;
	}

	/**
	 * Call it from the ScanThread.run()
	 */
	private void releaseWakeLock() {
		try {
			if (null != wakeLock && wakeLock.isHeld()) {
				wakeLock.release();
				Tracer.i("DeviceScan", "wakelock released");
			} else {
				Tracer.i("DeviceScan", "wakelock failed to release");
			}
		} catch (Exception e) {
		}

		// The field is cleared even if releasing the lock threw, so the next scan makes a new
		// lock.
		wakeLock = null;
	}

	private void waitForPendingScans() {
		// The outer loop stops waiting once the scan leaves SCANNING. The inner loop exits on
		// abort, and abortScan notifies pendingLock to make that happen.
		while (criticalScans.get() > pendingHighWater && scanState == ScanState.SCANNING) {
			long t0 = System.currentTimeMillis();
			synchronized (pendingLock) {
				while (criticalScans.get() > pendingHighWater && scanState != ScanState.ABORTING) {
					try {
						pendingLock.wait();
					} catch (InterruptedException ie) {
					}
				}
			}

			if (Tracer.isLoggable("DeviceScan", Log.DEBUG)) {
				t0 = System.currentTimeMillis() - t0;
				Tracer.d("DeviceScan", "Waited " + t0 + " ms for pending scans");
			}
		}
	}

	public synchronized void abortScan() {
		synchronized (stateLock) {
			if (scanState == ScanState.SCANNING ||
					scanState == ScanState.PAUSED ||
					scanState == ScanState.PARKING) {
				Tracer.w("DeviceScan", "abort device scan");
				// Zeroing the reference timeout makes the final wait for reference scans end at
				// once.
				refWaitSeconds = 0;
				scanState = ScanState.ABORTING;

				for (ObjectScanner scanner : scanners) {
					scanner.abort();
				}

				notifyPendingWaiters();
				stateLock.notifyAll();
			}
		}
	}

	public void addObserver(ScanObserver o) {
		observers.add(o);
	}

	@Override
	protected void finalize() {
		Tracer.w("DeviceScan", "garbage collected");
	}

	/**
	 * get scan progress information. The complete scanning progress information includes scanning status, threat
	 * information, dedicate scan progress information (the details of scanning status is scan module's internal stuff.)
	 * Caller can get the progress information anytime without synchronization.
	 * 
	 * @return If scan sequence is not started NULL will be returned, otherwise on going progress status.
	 */
	public ProgressReport getProgressReport() {
		if (statistics == null) {
			return null;
		}
		return statistics.buildReport();
	}

	public boolean isScanning() {
		return (scanState != ScanState.STOPPED);
	}

	public synchronized void pauseScan() {
		synchronized (stateLock) {
			if (scanState == ScanState.SCANNING) {
				Tracer.i("DeviceScan", "pause device scan");
				scanState = ScanState.PAUSED;
			}
		}
	}

	public synchronized void registerContentEnumerator(ContentEnumerator enumerator) {
		if (enumerator == null) {
			return;
		}

		if (scanState != ScanState.STOPPED) {
			Tracer.w("DeviceScan", "Cannot add content enumerator while scanning");
			return;
		}

		enumerators.add(enumerator);
	}

	public synchronized void registerScanPolicy(ScanPolicy policy) {
		if (policy == null) {
			return;
		}

		if (scanState != ScanState.STOPPED) {
			Tracer.w("DeviceScan", "Cannot add scan policy while scanning");
			return;
		}

		scanPolicies.put(policy.getSupportedContentType(), policy);
	}

	public synchronized void registerScanner(ObjectScanner scanner) {
		if (scanner == null) {
			return;
		}

		if (scanState != ScanState.STOPPED) {
			Tracer.w("DeviceScan", "Cannot add scanner while scanning");
			return;
		}

		scanners.add(scanner);
		scanner.setScanCB(scanCallback);
	}

	public synchronized void removeAllComponents() {
		removeAllContentEnumerators();
		removeAllScanners();
		removeAllScanPolicies();
	}

	public synchronized void removeAllContentEnumerators() {
		if (scanState != ScanState.STOPPED) {
			Tracer.w("DeviceScan", "Cannot remove content enumerator while scanning");
			return;
		}

		enumerators.clear();
	}

	public synchronized void removeAllScanPolicies() {
		if (scanState != ScanState.STOPPED) {
			Tracer.w("DeviceScan", "Cannot remove scan policy while scanning");
			return;
		}

		scanPolicies.clear();
	}

	public synchronized void removeAllScanners() {
		if (scanState != ScanState.STOPPED) {
			Tracer.w("DeviceScan", "Cannot remove scanner while scanning");
			return;
		}

		for (Iterator<ObjectScanner> it = scanners.iterator(); it.hasNext();) {
			ObjectScanner c = it.next();
			c.setScanCB(null);
			it.remove();
		}
	}

	public void removeObserver(ScanObserver o) {
		observers.remove(o);
	}

	/**
	 * Remove specific content enumerator.
	 *
	 * @param enumerator
	 *            specified content enumerator to be removed.
	 *
	 * @return true if content enumerator has been successfully removed, or false if cannot be removed when scanning.
	 */
	public synchronized boolean removeContentEnumerator(ContentEnumerator enumerator) {
		if (scanState != ScanState.STOPPED) {
			Tracer.w("DeviceScan", "Cannot remove content enumerator while scanning");
			return false;
		}

		return enumerators.remove(enumerator);
	}

	/**
	 * Remove specific content enumerator.
	 *
	 * @param contentType
	 *            content type of the content enumerator to be removed.
	 *            
	 * @return How many enumerator is removed, or 0 if cannot be removed when scanning.
	 */
	public synchronized int removeContentEnumerator(String contentType) {
		if (scanState != ScanState.STOPPED) {
			Tracer.w("DeviceScan", "Cannot remove content enumerator while scanning");
			return 0;
		}

		int nRemoved = 0;

		for (Iterator<ContentEnumerator> it = enumerators.iterator(); it.hasNext();) {
			ContentEnumerator c = it.next();
			String type = c.getSupportedContentType();
			if (type != null && type.equals(contentType)) {
				it.remove();
				nRemoved++;
			}
		}

		return nRemoved;
	}

	/**
	 * Remove all scanners for the specified class
	 *
	 * @param clazz
	 *            scanner class to be removed
	 */
	public synchronized void removeScanner(Class<?> clazz) {
		if (scanState != ScanState.STOPPED) {
			Tracer.w("DeviceScan", "Cannot remove scanner while scanning");
			return;
		}

		for (Iterator<ObjectScanner> it = scanners.iterator(); it.hasNext();) {
			ObjectScanner c = it.next();

			if (c.getClass() == clazz) {
				it.remove();
				c.setScanCB(null);
			}
		}
	}

	/**
	 * Remove specific scanner.
	 *
	 * @param scanner
	 *            specified scanner to be removed.
	 *
	 * @return true if scanner has been successfully removed, or false if scanner could not be removed when scanning.
	 */
	public synchronized boolean removeScanner(ObjectScanner scanner) {
		if (scanState != ScanState.STOPPED) {
			Tracer.w("DeviceScan", "Cannot remove scanner while scanning");
			return false;
		}

		if (scanners.remove(scanner)) {
			scanner.setScanCB(null);
			return true;
		}

		return false;
	}

	public synchronized ScanPolicy removeScanPolicy(String contentType) {
		if (scanState != ScanState.STOPPED) {
			Tracer.w("DeviceScan", "Cannot remove scan policy while scanning");
			return null;
		}

		return scanPolicies.remove(contentType);
	}

	public synchronized void resumeScan() {
		synchronized (stateLock) {
			if (scanState == ScanState.PAUSED) {
				Tracer.i("DeviceScan", "resume device scan");
				scanState = ScanState.SCANNING;
				stateLock.notifyAll();
			}
		}
	}

	public synchronized boolean scan(List<String> list) {
		synchronized (stateLock) {
			if (scanState != ScanState.STOPPED) {
				return false;
			}

			// Each scan gets a new sequence number, which lets callbacks from earlier scans be
			// recognised and dropped.
			scanSeqNum = scanCounter.incrementAndGet();

			if (Tracer.isLoggable("DeviceScan", Log.INFO)) {
				Tracer.i("DeviceScan", "Scanning with " + enumerators.size() + " enumerators, " + scanners.size() + " scanners, "
						+ scanPolicies.size() + " scan policies");
			}

			// Per-scan state is reset under stateLock before the control thread starts, so the
			// thread never sees counters left over from the previous run.
			infectedObjects.clear();
			criticalScans.set(0);
			batchScans.set(0);
			referenceScans.set(0);
			refWaitSeconds = 0;
			doneState = DoneState.UNDONE;

			cleanTimeMs = 0;
			threatTimeMs = 0;

			ControlThread scanThread = new ControlThread(list);
			// The state is set to SCANNING before the thread starts, so callbacks for its first
			// submitted scans are not dropped.
			scanState = ScanState.SCANNING;
			scanThread.start();
			return true;
		}
	}

	public synchronized boolean scanAll() {
		List<String> list = new LinkedList<String>();

		synchronized (enumerators) {
			for (ContentEnumerator e : enumerators) {
				String type = e.getSupportedContentType();

				// Each type appears once in the list. Enumerators without a type are picked up by
				// ControlThread anyway.
				if (type != null && !list.contains(type)) {
					list.add(type);
				}
			}
		}

		return scan(list);
	}

	/**
	 * Set default scan policy. When scanner scans an object, if a scan policy that matches the object content type has
	 * not {@link #registerScanPolicy(ScanPolicy) registered}, default scan policy will be used. Default scan policy is
	 * a {@link DefaultScanPolicy} object if it is not {@link #setDefaultScanPolicy(ScanPolicy) set}.
	 *
	 * @param policy
	 *            new default scan policy to be set.
	 */
	public synchronized void setDefaultScanPolicy(ScanPolicy policy) {
		if (policy == null) {
			return;
		}

		if (scanState != ScanState.STOPPED) {
			Tracer.w("DeviceScan", "Cannot set default scan policy while scanning");
			return;
		}

		defaultScanPolicy = policy;
	}

	/**
	 * Define the range of the critical scan queue. When more than 'highWater' critical scans are pending, the scan
	 * waits; waiting scans are woken up once the number of pending critical scans drops below 'lowWater'.
	 *
	 * @param lowWater
	 *            lower bound of pending queue
	 * @param highWater
	 *            higher bound of the pending queue
	 */
	public void setPendingScanBounds(int lowWater, int highWater) {
		// No check is made that low is below high. Waiters wake below lowWater and block above
		// highWater.
		pendingLowWater = lowWater;
		pendingHighWater = highWater;
	}

	/**
	 * ScanObserver define callback to notify scan status.
	 *
	 */
	public interface ScanObserver {
		
		
		/**
		 * Callback defined to notify scan started.
		 */
		void started();

		/**
		 * Callback defined to notify the observer the result of an scan operation.
		 *
		 * @param obj
		 *            file or object been scanned.
		 * @param sanityWeight
		 *            Sanity weight of scanned file or object.
		 */
		void clean(ScanObj obj, int sanityWeight);

		/**
		 * Callback defined to notify the observer a file or content is infected. Listeners will be notified a file or
		 * content is infected if and only if scanner driver detected it is infected and the scan policy resolved it
		 * as an infection.
		 *
		 * @param infObject
		 *            infected object.
		 *
		 * @see ScanPolicy#resolveInfection(InfectedObj, InfectedObj)
		 * @see DefaultScanPolicy#resolveInfection(InfectedObj, InfectedObj)
		 */
		void detected(InfectedObj infObject);

		/**
		 * Callback defined to resolve scan result. This callback will been called once a device scan operation
		 * completed.
		 *
		 * @param doneState
		 *            done state of device scan.
		 *
		 * @param infectedObjects
		 *            list of detected infected file or contents at device scan, could be a empty list to indicate
		 *            no threat file or contents are discovered.
		 */
		void finished(final DoneState doneState, List<InfectedObj> infectedObjects);

		/**
		 * Callback defined to report scanning result from a scanner.
		 *
		 * @param scanner	scanner that passed the report
		 * @param obj		result of a scan operation generated by the scanner
		 */
		void report(ObjectScanner scanner, ScanObj obj);
	}
}
