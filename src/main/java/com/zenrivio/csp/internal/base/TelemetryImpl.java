/*
 * Queues telemetry sessions posted by callers and hands them, on one background thread, to an
 * event handler backed by an aggregation model. The constructor runs init() to create and load
 * both, and post() accepts sessions only while initialized is set. Each drained session passes its
 * function call and then each of its raw events to the handler, all with the session origin.
 * deinit() tears everything down once, and syncMemoryItems() and upload() delegate to the
 * aggregation model.
 */
package com.zenrivio.csp.internal.base;

import android.content.Context;

import com.zenrivio.csp.internal.base.eventdispatcher.IEventDispatcher;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.telemetry.CspAggregationModel;
import com.zenrivio.csp.internal.base.telemetry.CspEventHandler;
import com.zenrivio.csp.internal.base.telemetry.CspTelemetryRawEvent;
import com.zenrivio.csp.internal.base.telemetry.CspTelemetrySession;
import com.zenrivio.csp.internal.base.telemetry.ITelemetry;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

class TelemetryImpl implements ITelemetry {
    private static final String TAG = "b";
    private CspAggregationModel aggregationModel;
    private Context context;
    private CspEventHandler eventHandler;
    private ExecutorService executor;
    private IEventDispatcher eventDispatcher;
    private AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Runs until the queue is empty, so one run can handle sessions posted after it was submitted,
     * and later submissions then find nothing to do.
     */
    Runnable sessionDrainTask = new Runnable() {
        public void run() {
            // sessionQueue is a concurrent deque, since post() pushes to it from caller threads
            // while this task pops.
            while (TelemetryImpl.this.sessionQueue.size() > 0) {
                CspTelemetrySession currentSession = TelemetryImpl.this.sessionQueue.pop();
                if (currentSession != null) {
                    TelemetryImpl.this.eventHandler.onHandleFunctionCall(currentSession.getOrigin(), currentSession.getFunctionCall());
                    Iterator it = currentSession.getEvents().iterator();
                    while (it.hasNext()) {
                        TelemetryImpl.this.eventHandler.onHandleRawEvent(currentSession.getOrigin(), (CspTelemetryRawEvent) it.next());
                    }
                }
            }
        }
    };
    private Deque<CspTelemetrySession> sessionQueue;

    public TelemetryImpl(Context context, IEventDispatcher eventDispatcher) {
        this.context = context;
        this.eventDispatcher = eventDispatcher;
        this.sessionQueue = new ConcurrentLinkedDeque();
        // One worker thread keeps sessions handled one at a time, in the order they are popped.
        this.executor = Executors.newFixedThreadPool(1);
        // init() returns true whenever it completes, so post() accepts sessions right after
        // construction.
        this.initialized.set(init());
    }

    public CspAggregationModel createAggregationModel() {
        return new CspAggregationModel(this.context);
    }

    public CspEventHandler createEventHandler(Context context, CspAggregationModel aggregationModel) {
        return new CspEventHandler(context, aggregationModel);
    }

    /**
     * Returns false if never initialized. After shutdown the executor is not recreated, and
     * initialized is cleared, so post() returns false instead of queueing sessions.
     */
    public boolean deinit() {
        // compareAndSet makes the teardown run at most once even with concurrent callers; the
        // model and handler are released before waiting sessions are cleared.
        if (this.initialized.compareAndSet(true, false)) {
            this.aggregationModel.deInit();
            this.eventHandler.unload();
            this.sessionQueue.clear();
            if (!(this.executor == null || this.executor.isShutdown())) {
                this.executor.shutdown();
            }
            return true;
        }
        return false;
    }

    public boolean init() {
        this.aggregationModel = createAggregationModel();
        this.aggregationModel.init();
        this.eventHandler = createEventHandler(this.context, this.aggregationModel);
        this.eventHandler.load(this.eventDispatcher);
        return true;
    }

    public boolean post(CspTelemetrySession session) {
        if (!this.initialized.get()) {
            return false;
        }
        // push() adds at the front and the drain pops from the front, so among sessions waiting
        // together the newest is handled first.
        this.sessionQueue.push(session);
        if (!(this.executor == null || this.executor.isShutdown())) {
            this.executor.submit(this.sessionDrainTask);
        }
        return true;
    }

    public boolean syncMemoryItems() {
        Tracer.i(TAG, "Syncing memory items to DB");
        return this.aggregationModel.syncMemoryItemToDB();
    }

    public boolean upload() {
        Tracer.i(TAG, "uploadinng telemtry store events");
        return this.aggregationModel.upload();
    }
}
