/*
 * Accepts analytics events, runs them through a chain of filter and transform pipes driven by
 * per-app policy, and saves them to a staging store or an upload store. report() applies the
 * semantics pipes on the caller's thread, then either queues the event for a single background
 * drain task or, when queueing is off, stages it directly. The drain runs each event through the
 * full pipe list and stores accepted ones for upload, while events whose app has no policy go back
 * to staging until handlePolicyRefresh() requeues them. initialize() must run first to enable
 * queueing and to build the pipes on a background thread.
 */
package com.zenrivio.csp.internal.base;

import android.content.Context;

import com.zenrivio.csp.internal.base.analytics.AnalyticsEvent;
import com.zenrivio.csp.internal.base.analytics.AnalyticsPipe;
import com.zenrivio.csp.internal.base.analytics.AnalyticsPolicy;
import com.zenrivio.csp.internal.base.analytics.AppUploadInfo;
import com.zenrivio.csp.internal.base.analytics.EventFormat;
import com.zenrivio.csp.internal.base.analytics.EventPolicy;
import com.zenrivio.csp.internal.base.analytics.IAnalyticsModel;
import com.zenrivio.csp.internal.base.analytics.IAnalyticsPipe;
import com.zenrivio.csp.internal.base.analytics.db.CspStagingStore;
import com.zenrivio.csp.internal.base.analytics.db.CspUploadStore;
import com.zenrivio.csp.internal.base.analytics.pipes.filters.GeneralFilter;
import com.zenrivio.csp.internal.base.analytics.pipes.filters.ModuleFilter;
import com.zenrivio.csp.internal.base.analytics.pipes.filters.RawFilter;
import com.zenrivio.csp.internal.base.analytics.pipes.filters.RegexFilter;
import com.zenrivio.csp.internal.base.analytics.pipes.filters.SemanticsFilter;
import com.zenrivio.csp.internal.base.analytics.pipes.filters.SizeRestrictionFilter;
import com.zenrivio.csp.internal.base.analytics.pipes.transforms.RawTransform;
import com.zenrivio.csp.internal.base.analytics.pipes.transforms.SemanticsTransform;
import com.zenrivio.csp.internal.base.analytics.pipes.transforms.SizeRestrictionTransform;
import com.zenrivio.csp.internal.base.analytics.upload.AnalyticsFrequencyFinder;
import com.zenrivio.csp.internal.base.analytics.upload.AnalyticsUploadTask;
import com.zenrivio.csp.internal.base.errorexception.CspErrorInfo;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.policy.CspPolicyClientV2;
import com.zenrivio.csp.internal.base.policy.CspPolicyInfo;
import com.zenrivio.csp.internal.base.scheduler.CspTaskScheduler;
import com.zenrivio.csp.internal.base.utils.DeviceUtils;
import com.zenrivio.csp.internal.base.utils.StringUtils;
import com.zenrivio.csp.internal.constants.BooleanMethodReturnType;
import com.zenrivio.csp.internal.constants.PolicyLookup;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

class AnalyticsModelImpl extends CspComponent implements IAnalyticsModel {
    private static final String TAG = "a";
    Context context = null;
    boolean frequencyInitEnabled;
    AnalyticsFrequencyFinder frequencyFinder;
    private CspErrorInfo lastErrorInfo;
    AnalyticsPolicy policy;
    /**
     * Set only by the init thread once the pipes exist; no drain is scheduled before that, since
     * processEvent iterates the pipe list.
     */
    private AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * True from initialize() with workers enabled until stop(); while true report() queues events,
     * while false it writes them straight to staging and no drains are scheduled.
     */
    private AtomicBoolean queueEnabled = new AtomicBoolean(false);
    /**
     * report() pushes to the front and handlePolicyRefresh() adds staged events to the back, while
     * the drain pops from the front, so freshly reported events are handled before requeued
     * staging events waiting with them.
     */
    private Deque<AnalyticsEvent> eventQueue;
    private ExecutorService executor;
    private ArrayList<IAnalyticsPipe> pipes;
    AnalyticsUploadTask uploadTask;
    boolean workersEnabled;
    /**
     * Empties the whole queue in one run, keeps the events processEvent accepted, and hands that
     * batch, even an empty one, to the frequency finder; the task scheduler is notified only if
     * the finder answers true, so one notify covers a batch of any size.
     */
    Runnable eventDrainTask = new Runnable() {
        public void run() {
            ArrayList<AnalyticsEvent> eventList = new ArrayList<>();
            // The deque is a concurrent deque. Callers push from their own threads while this
            // task, the only consumer, pops.
            while (AnalyticsModelImpl.this.eventQueue.size() > 0) {
                AnalyticsEvent event = AnalyticsModelImpl.this.eventQueue.pop();
                // Null events and events whose format is unknown are dropped here without being
                // stored anywhere.
                if (event != null && event.getEventFormat() != EventFormat.unknown) {
                    Tracer.i(AnalyticsModelImpl.getTag(), "analyticsModel handling new event");
                    if (AnalyticsModelImpl.this.processEvent(event)) {
                        eventList.add(event);
                    }
                }
            }
            if (AnalyticsModelImpl.this.frequencyFinder.onNewEvents(eventList)) {
                CspTaskScheduler.getInstance(AnalyticsModelImpl.this.context).notify(AnalyticsModelImpl.this.context);
            }
        }
    };

    public AnalyticsModelImpl(Context context, boolean workersEnabled, boolean frequencyInitEnabled) {
        this.context = context;
        this.workersEnabled = workersEnabled;
        this.frequencyInitEnabled = frequencyInitEnabled;
        this.eventQueue = new ConcurrentLinkedDeque<>();
        // A single worker thread means drain runs never overlap; extra submissions simply run
        // later and find the queue already empty.
        this.executor = Executors.newFixedThreadPool(1);
        this.policy = new AnalyticsPolicy(context);
        // The frequency finder and the upload task are given the same AnalyticsPolicy instance
        // this model refreshes.
        this.frequencyFinder = new AnalyticsFrequencyFinder(context, this.policy);
        this.uploadTask = new AnalyticsUploadTask(context, this.policy);
        this.name = "analyticsmodel";
        this.module = "core";
    }

    static String getTag() {
        return TAG;
    }

    /**
     * Order matters: processEvent walks the pipes in this order, so semantics pipes run before
     * size restriction, general, module, regex and raw pipes, and a block in an earlier pipe keeps
     * later ones from running.
     */
    private void createPipes() {
        Tracer.i(TAG, "creating AnalyticsPipes");
        this.pipes = new ArrayList();
        this.pipes.add(new SemanticsFilter());
        this.pipes.add(new SemanticsTransform());
        this.pipes.add(new SizeRestrictionFilter());
        this.pipes.add(new SizeRestrictionTransform());
        this.pipes.add(new GeneralFilter());
        this.pipes.add(new ModuleFilter());
        this.pipes.add(new RegexFilter());
        this.pipes.add(new RawFilter());
        this.pipes.add(new RawTransform());
    }

    /**
     * Returns true only when the event passed every pipe and the upload store accepted it; events
     * missing an app id or event type are rejected before any session is opened, and after that
     * the session is reported in finally on every path.
     */
    private boolean processEvent(AnalyticsEvent event) {
        if (event == null || !StringUtils.isValidString(event.getApplicationId()) || !StringUtils.isValidString(event.getEventType())) {
            return false;
        }
        CspTelemetrySessionWrap session = new CspTelemetrySessionWrap();
        try {
            String applicationId = event.getApplicationId();
            String eventType = event.getEventType();
            session.setOrigin(applicationId, this.module, this.name, "AnalyticsModel.onHandleEvent");
            EventPolicy policy = this.policy.getFilterPolicy(applicationId, eventType);
            if (policy == null) {
                // No policy yet: keep the event in staging until the policy arrives
                new CspStagingStore(this.context).insert(event);
                return false;
            }
            // Each pipe gets the event's policy and context before use; pipes whose type the event
            // already records as applied are skipped, so a pipe runs at most once per event.
            Iterator it = this.pipes.iterator();
            while (it.hasNext()) {
                IAnalyticsPipe pipe = (IAnalyticsPipe) it.next();
                pipe.setEventPolicy(policy);
                pipe.setContext(this.context);
                if (!event.isPipeApplied(pipe.getType())) {
                    // The pipe is marked applied before the transform and the block check, so it
                    // stays marked even when it blocks the event.
                    event.applyPipe(pipe.getType());
                    if (pipe.canTransForm(event)) {
                        pipe.applyTransform(event);
                    }
                    if (pipe.shouldBlock(event)) {
                        // Blocked "instru" events of this app are dropped without being recorded
                        if (!applicationId.equalsIgnoreCase("CSP_APP_ID_PLACEHOLDER") || !eventType.equalsIgnoreCase("instru")) {
                            session.PUSH_NAMED("Event_Blocked_by_filter");
                        }
                        return false;
                    }
                }
            }
            // Stamps the current device time as the staging-to-upload header; the result of
            // store() decides whether the event joins the batch handed to the frequency finder.
            event.setEventHeader("csp_stagingtoupload", String.valueOf(DeviceUtils.getCurrentTime()), true);
            boolean stored = new CspUploadStore(this.context).store(event);
            return stored;
        } finally {
            session.report();
        }
    }

    private void scheduleEventDrain() {
        // Drains only after the background init thread has built the pipes and set initialized.
        // Events queued earlier are drained once the init thread schedules a drain after setting
        // initialized.
        if (this.queueEnabled.get() && this.initialized.get() && this.executor != null && !this.executor.isShutdown()) {
            this.executor.submit(this.eventDrainTask);
        }
    }

    /**
     * Runs on the init thread before initialized is set: for each app known to the policy client
     * whose cached raw policy is a valid string, handlePolicyRefresh() requeues that app's staged
     * events, and a lookup that throws only skips that app.
     */
    private void pullExistingAppsBackToQueue() {
        CspPolicyClientV2 csppolicyClientV2 = createPolicyClient(this.context, false, true);
        ArrayList<String> appList = csppolicyClientV2.getPolicyApps();
        CspComponent component = new CspComponent();
        component.setModule("daemon");
        csppolicyClientV2.setParent(component);
        // policyStr is declared outside the loop and reset for each app, so an app whose lookup
        // returns null is skipped.
        String policyStr = null;
        Tracer.i(TAG, "Before first SD call");
        for (String appId : appList) {
            policyStr = null;
            try {
                CspPolicyInfo policyInfo = csppolicyClientV2.getRawPolicy(appId, PolicyLookup.cache);
                if (policyInfo != null) {
                    policyStr = policyInfo.getRawPolicyAsString();
                }
            } catch (Exception e) {
                Tracer.e(TAG, "CspGeneralException occurred in pullingExistingAppsBackToQueue");
                continue;
            }
            if (StringUtils.isValidString(policyStr)) {
                Tracer.i(TAG, "Policy for appId: " + appId);
                handlePolicyRefresh(appId);
            }
        }
    }

    public ArrayList<AppUploadInfo> getAllAppsToUpload() {
        return this.frequencyFinder.getAllAppsToUpload();
    }

    public CspUploadStore getCspUploadStore(Context context) {
        return new CspUploadStore(context);
    }

    public CspErrorInfo getErrorInfo() {
        return this.lastErrorInfo;
    }

    public AppUploadInfo getNextAppToUpload() {
        return this.frequencyFinder.getNextAppToUpload();
    }

    public SemanticsFilter getSemanticsFilter() {
        return new SemanticsFilter();
    }

    /**
     * Merges app ids from both stores: the staging list is reused as the result and upload ids are
     * appended only if absent, so staging [A, B] and upload [B, C] give [A, B, C]; repeats inside
     * the staging list are kept, and two null lists give an empty result.
     */
    public ArrayList<String> getUniqueApps() {
        ArrayList<String> finalApps = new ArrayList();
        CspStagingStore stagingStore = getStagingStore(this.context);
        ArrayList<String> stagingApps = stagingStore.getUniqueApps();
        CspUploadStore uploadStore = getCspUploadStore(this.context);
        ArrayList<String> uploadApps = uploadStore.getUniqueApps();
        if (stagingApps != null) {
            finalApps = stagingApps;
        }
        if (uploadApps != null) {
            Iterator it = uploadApps.iterator();
            while (it.hasNext()) {
                String pkg = (String) it.next();
                if (!finalApps.contains(pkg)) {
                    finalApps.add(pkg);
                }
            }
        }
        return finalApps;
    }

    /**
     * Clearing the flag makes later report() calls write to staging and stops new drains being
     * scheduled; the executor keeps running, so a drain already submitted still finishes.
     */
    public void stop() {
        this.queueEnabled.set(false);
        this.frequencyFinder.deinit();
    }

    public CspPolicyClientV2 createPolicyClient(Context context, boolean useCache, boolean refreshPolicy) {
        return new CspPolicyClientV2(context, useCache, refreshPolicy);
    }

    public CspStagingStore getStagingStore(Context context) {
        return new CspStagingStore(context);
    }

    public SemanticsTransform createSemanticsTransform() {
        return new SemanticsTransform();
    }

    /**
     * Returns at once if queueing is already on, and returns true on every path. Events left by an
     * older version in the upload store are moved back to staging so they pass the current pipes
     * again; with workers enabled, queueing starts at once while the pipes are built on a separate
     * thread, and events reported meanwhile wait in the queue.
     */
    public boolean initialize() {
        if (this.queueEnabled.get()) {
            return true;
        }
        CspUploadStore cspUploadStore = getCspUploadStore(this.context);
        ArrayList<AnalyticsEvent> oldEvents = cspUploadStore.getOldCspEvents();
        if (!(oldEvents == null || oldEvents.isEmpty())) {
            Tracer.i(TAG, "Moving old version csp events back to Staging count:" + oldEvents.size());
            getStagingStore(this.context).insert((ArrayList) oldEvents);
            cspUploadStore.deleteOldCspEvents();
        }
        if (this.frequencyInitEnabled) {
            this.frequencyFinder.init();
        }
        if (this.workersEnabled) {
            this.queueEnabled.set(true);
            // Pipes are created first because pullExistingAppsBackToQueue() queues events; its
            // drain requests have no effect until initialized is set, so the final
            // scheduleEventDrain() picks up everything queued so far.
            new Thread(new Runnable() {
                public void run() {
                    AnalyticsModelImpl.this.createPipes();
                    AnalyticsModelImpl.this.pullExistingAppsBackToQueue();
                    AnalyticsModelImpl.this.initialized.set(true);
                    AnalyticsModelImpl.this.scheduleEventDrain();
                }
            }).start();
        }
        return true;
    }

    /**
     * Does nothing unless workers are enabled. After refreshing the app's policy it reruns the
     * semantics pipes on each staged event for that app, queues those not blocked, then deletes
     * all of the app's staged events, blocked ones included. A drain is scheduled if any event was
     * queued; otherwise the scheduler is notified only when the frequency finder asked for it, and
     * with no staged events neither happens.
     */
    public void handlePolicyRefresh(String applicationId) {
        if (this.workersEnabled) {
            boolean stagingEventProcessed = false;
            Tracer.i(TAG, "PolicyRefresh handler for appID: " + applicationId);
            this.policy.refresh(applicationId);
            boolean frequencyScheduled = this.frequencyFinder.onPolicyRefresh(applicationId);
            CspStagingStore stagingStore = getStagingStore(this.context);
            ArrayList<AnalyticsEvent> stagingEvents = stagingStore.getEventsForAppId(applicationId);
            if (stagingEvents == null || stagingEvents.isEmpty()) {
                Tracer.e(TAG, "No action taken as there are no events for appid: " + applicationId);
                return;
            }
            Iterator it = stagingEvents.iterator();
            while (it.hasNext()) {
                AnalyticsEvent event = (AnalyticsEvent) it.next();
                // A fresh filter and transform are created per event; a blocked event is not
                // queued but is still removed by the delete below.
                IAnalyticsPipe filter = getSemanticsFilter();
                if (!filter.shouldBlock(event)) {
                    event.applyPipe(filter.getType());
                    IAnalyticsPipe transform = createSemanticsTransform();
                    if (transform.canTransForm(event)) {
                        transform.applyTransform(event);
                    }
                    event.applyPipe(transform.getType());
                    this.eventQueue.add(event);
                    stagingEventProcessed = true;
                }
            }
            getStagingStore(this.context).deleteEventsForAppId(applicationId);
            if (stagingEventProcessed) {
                scheduleEventDrain();
            } else if (frequencyScheduled) {
                CspTaskScheduler.getInstance(this.context).notify(this.context);
            }
        }
    }

    /**
     * Returns false only when the semantics filter blocks the event; otherwise it marks both
     * semantics pipes applied and returns true once queued, or the staging insert's result when
     * queueing is off.
     */
    public boolean report(AnalyticsEvent event) {
        if (getSemanticsFilter().shouldBlock(event)) {
            Tracer.e(TAG, "Event blocked in semantics filter");
            return false;
        }
        event.applyPipe(AnalyticsPipe.SEMANTICS_FILTER);
        IAnalyticsPipe transform = createSemanticsTransform();
        if (transform.canTransForm(event)) {
            transform.applyTransform(event);
        }
        event.applyPipe(AnalyticsPipe.SEMANTICS_TRANSFORM);
        if (this.queueEnabled.get()) {
            this.eventQueue.push(event);
            scheduleEventDrain();
            return true;
        }
        Tracer.i(TAG, "queue service is disabled.so move to store directly");
        return getStagingStore(this.context).insert(event);
    }

    /**
     * The task's returned value being true triggers onUploadFinish, while isResult() is what this
     * method returns; lastErrorInfo is overwritten with the task's error info on every call.
     */
    public boolean upload(AppUploadInfo appInfo) {
        BooleanMethodReturnType status = this.uploadTask.upload(appInfo);
        if (status.getValue() != null && ((Boolean) status.getValue()).booleanValue()) {
            this.frequencyFinder.onUploadFinish(appInfo);
        }
        this.lastErrorInfo = this.uploadTask.getCspErrorInfo();
        return status.isResult();
    }
}
