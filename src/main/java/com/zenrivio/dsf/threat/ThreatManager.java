/*
 * Keeps a process-wide registry of scanner-reported threats, indexed by infected object URI with
 * each entry mapped to its ThreatDB row id, and runs factory-supplied actions against them. A
 * reported threat may be handed to quarantine or passed through a per-content-type ThreatFilter.
 * It then either upgrades an existing record or is added, after which the ThreatChangePolicy
 * prunes the other records for that URI. Actions run as chained tasks on one of two single-thread
 * executors, or synchronously, with prerequisite and fallback actions found through the factory.
 * Threat and action observers hear of each change, and init must run before any store-backed call
 * because the store is created there.
 */
package com.zenrivio.dsf.threat;

import android.content.Context;
import android.util.Log;

import com.zenrivio.android.concurrent.SnapshotArrayList;
import com.zenrivio.android.concurrent.SnapshotList;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.dsf.common.ActionType;
import com.zenrivio.dsf.common.ContentType;
import com.zenrivio.dsf.scan.core.Threat;
import com.zenrivio.dsf.threat.quarantine.QuarantineAppUtils;
import com.zenrivio.dsf.threat.quarantine.QuarantineManager;
import com.zenrivio.dsf.threat.storage.VSMStorageManager;
import com.zenrivio.dsf.threat.storage.VSMStorageProvider;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ThreatManager
{
    public static final String THREAT_META_SCANNER = "ThreatMeta.Scanner";

    public static final String THREAT_META_MC_REP_RATING = "ThreatMeta.MCRepRating";

    public static final String THREAT_META_MC_RESPONSE_JSON = "ThreatMeta.MCResponseJSON";

    /**
     * Meta key that reportThreat sets on every report, holding System.currentTimeMillis() as a
     * decimal string.
     */
    public static final String THREAT_META_RECORDED_TIME = "ThreatMeta.RecordedTime";

    /**
     * Decides what happens to the other records of a URI when a threat is reported. Ignore refuses
     * any threat for an already infected URI. KeepWeighted keeps only the records of the top
     * weight. KeepSingleWeighted keeps only the newly added or upgraded one. KeepAll keeps every
     * record.
     */
    public enum ThreatChangePolicy {
        Ignore, KeepWeighted, KeepSingleWeighted, KeepAll
    }

    /**
     * started and finished receive the action's description, while failed and succeeded receive an
     * action type string, as the notify helpers pass them.
     */
    public interface ActionObserver
    {
        void failed(String actionType, Threat src);

        void finished(String actionType, Threat src, boolean succeed);

        void started(String actionType, Threat src);

        void succeeded(String actionType, Threat src);
    }

    /**
     * Receives the outcome of a chain, either on the executor thread that ends it or on the
     * caller's thread when doAction finds no action at all.
     */
    public interface ActionResultListener
    {
        void onActionFinished(String actionType, boolean succeed);
    }

    /**
     * An observer whose getCaredContentTypes returns null receives every content type; otherwise
     * it gets only threats whose infected object type is in its list.
     */
    public interface ThreatObserver
    {
        void added(Threat src);

        void changed(Threat oldSrc, Threat src);

        List<String> getCaredContentTypes();

        void removed(Threat src);
    }

    /**
     * Runs one step of an action chain on asyncExecutor, with no step limit. Each Action's
     * dependant link names the action to run after it succeeds, and every follow-up step is
     * submitted as a new task rather than run inline.
     */
    private class AsyncActionTask implements Runnable
    {
        private final Action action;

        private final Object param;

        private final ActionResultListener resultListener;

        private final Threat threat;

        public AsyncActionTask(Action action, Threat threat, Object param,
                ActionResultListener resultListener)
        {
            this.action = action;
            this.threat = threat;
            this.param = param;
            this.resultListener = resultListener;
        }

        /**
         * Walks to the end of the dependant chain and clears each link on the way, so the failure
         * is reported under the last queued action type. That is the requested action when
         * prerequisites were chained in front of it.
         */
        private void reportFailure()
        {
            Action nextAction = action;

            while (nextAction.getDependant() != null) {
                Action tmp = nextAction.getDependant();
                nextAction.setDependant(null);
                nextAction = tmp;
            }

            if (resultListener != null) {
                resultListener.onActionFinished(nextAction.getActionType(), false);
            }

            notifyActionFailed(nextAction.getActionType(), threat);
        }

        /**
         * Reached only when the current action has no dependant, so the action reported is the
         * last one in the chain.
         */
        private void reportSuccess()
        {
            if (resultListener != null) {
                resultListener.onActionFinished(action.getActionType(), true);
            }

            notifyActionSucceeded(action.getActionType(), threat);
        }

        @Override
        public void run()
        {
            // Asked every time a task runs, so an action reached again after its prerequisite
            // succeeded is asked afresh whether it still depends on something.
            String dependantAction = action.getDependedActionType(threat);

            if (dependantAction == null) // current action is directly
                                         // meaningful.
            {
                // Captured before execute, because this action's link is cleared once the
                // follow-up has been submitted.
                Action nextAction = action.getDependant();

                notifyActionStarted(action, threat);

                boolean succeed = action.execute(threat, param);

                if (succeed) {
                    // A destructive success drops the record, and announces the removal, before
                    // any follow-up runs or success is reported.
                    if (action.isDestructive()) {
                        removeThreat(threat);
                    }

                    if (nextAction == null) {
                        reportSuccess();
                    } else {
                        asyncExecutor.submit(
                                new AsyncActionTask(nextAction, threat, param, resultListener));
                    }
                } else {
                    // On failure the factory may supply a fallback for the same content type, and
                    // it takes over the rest of the chain. For example, chain P then A with P
                    // failing becomes F then A, where F is what the factory returns for P.
                    Action tmpAction = findDependantAction(action, threat.getInfectedObjType());

                    if (tmpAction != null) {
                        tmpAction.setDependant(nextAction);
                        asyncExecutor.submit(
                                new AsyncActionTask(tmpAction, threat, param, resultListener));
                    } else {
                        reportFailure();
                    }
                }

                // The chain now lives in the submitted task, so this action's own link is cleared.
                // Since asyncExecutor has one thread, the follow-up cannot start before the
                // finished notification below is sent.
                action.setDependant(null);

                notifyActionFinished(action, threat, succeed);
            } else {
                Action tmpAction = findActionInternal(dependantAction, threat.getInfectedObjType());
                // Run the action this one depends on first, chaining this one after it.
                if (tmpAction != null) {
                    tmpAction.setDependant(action);
                    asyncExecutor.submit(
                            new AsyncActionTask(tmpAction, threat, param, resultListener));
                } else {
                    // No action of the depended type exists for this content type, so the chain
                    // fails and is reported under its last action.
                    reportFailure();
                }
            }
        }
    }

    /**
     * Applies one action to every threat recorded for a URI, one threat at a time. It serves as
     * the listener for each single-threat doAction and starts the next threat only after the
     * previous one succeeded. The threat list is a copy taken at construction, so only the
     * vanished re-check shortens it.
     */
    private class BatchActionRunner implements ActionResultListener
    {
        private final String actionName;

        private final Object actionParam;
        private final ActionResultListener resultListener;
        private final List<Threat> pendingThreats;
        private final String uri;
        private final AtomicBoolean vanishedFlag = new AtomicBoolean(false);

        public BatchActionRunner(String actionName, String uri, Object actionParam,
                ActionResultListener resultListener)
        {
            this.actionName = actionName;
            this.uri = uri;
            this.pendingThreats = getThreats(uri);
            this.actionParam = actionParam;
            this.resultListener = resultListener;
        }

        /**
         * Logs a warning naming the action and URI when the runner is garbage collected.
         */
        @Override
        protected void finalize()
        {
            if (Tracer.isLoggable(LOG_TAG, Log.WARN)) {
                Tracer.w(LOG_TAG, "BatchAction garbage collected " + "[action = " + actionName
                        + "] " + "[ uri = " + uri + "]");
            }
        }

        /**
         * An empty list ends the batch with success, so a URI whose remaining threats have all
         * vanished counts as done.
         */
        private void processNext()
        {
            if (pendingThreats.isEmpty()) {
                resultListener.onActionFinished(actionName, true);
            } else {
                Threat threat = pendingThreats.remove(0);
                doAction(actionName, threat, actionParam, this);
            }
        }

        /**
         * pendingThreats is null when the URI had no records at construction, which is reported as
         * failure rather than as an empty success.
         */
        public void start()
        {
            vanishedFlag.compareAndSet(false, true);

            if (pendingThreats == null) {
                resultListener.onActionFinished(actionName, false);
            } else {
                processNext();
            }
        }

        @Override
        public void onActionFinished(String actionType, boolean succeed)
        {
            // The first failure ends the batch, and the remaining threats are left unprocessed.
            if (!succeed) {
                resultListener.onActionFinished(actionName, false);
            } else {
                // re-Check for vanished of all threat and remove vanished ones.
                Threat threat;
                // checkVanished runs the CheckVanished action synchronously and may remove the
                // record itself, so threats already cleared by the previous action are not acted
                // on again.
                for (Iterator<Threat> iterator = pendingThreats.iterator(); iterator.hasNext();) {
                    threat = iterator.next();
                    if (checkVanished(threat)) {
                        iterator.remove();
                    }
                }

                processNext();
            }
        }
    }

    /**
     * Holds the in-memory index together with its ThreatDB mirror. Public mutators synchronize on
     * the store. Policy enforcement calls back into ThreatManager.removeThreat while holding that
     * lock, which Java's reentrant monitors allow on the same thread.
     */
    private class ThreatStore
    {
        /**
         * Maps URI to a map of threat to database row id. Inner maps are created on first add and
         * dropped when emptied, so a URI key is present only while it has at least one record.
         */
        private final Map<String, Map<Threat, Long>> threatsByUri = new HashMap<String, Map<Threat, Long>>();

        private final AtomicBoolean checkingVanished = new AtomicBoolean(false);

        /**
         * Built from the outer appContext, so the store must be created after init has set it.
         */
        private final ThreatDB database = new ThreatDB(appContext);

        public ThreatStore()
        {
        }

        private void addRecord(Threat threat, long id)
        {
            Map<Threat, Long> threats = threatsByUri.get(threat.getInfectedObjUri());

            if (threats == null) {
                threats = new HashMap<Threat, Long>();
                threatsByUri.put(threat.getInfectedObjUri(), threats);
            }

            threats.put(threat, id);
        }

        private boolean containsRecord(Threat threat)
        {
            Map<Threat, Long> threats = threatsByUri.get(threat.getInfectedObjUri());

            if (threats == null) {
                return false;
            }

            /* Check exact Threat object */
            Long id = threats.get(threat);

            if (id != null) {
                return true;
            }

            /*
             * Fall back to equality comparison, counting a match only when the
             * weight is the same too.
             */
            for (Threat key : threats.keySet()) {
                // An equal threat counts as recorded only at the same weight. With weight 5
                // stored, an equal report of weight 5 is a duplicate, while one of weight 7 is not
                // and is handled as new.
                if (key.equals(threat)) {
                    if (key.getWeight() == threat.getWeight()) {
                        return true;
                    }
                }
            }

            return false;
        }

        /**
         * Returns -1 when the threat is not indexed, which every caller here treats as not found.
         */
        private long removeRecord(Threat threat)
        {
            Map<Threat, Long> threats = threatsByUri.get(threat.getInfectedObjUri());

            if (threats == null) {
                return -1L;
            }

            /* Check exact Threat object */
            Long id = threats.remove(threat);

            if (id == null) {
                return -1L;
            }

            if (threats.isEmpty()) {
                threatsByUri.remove(threat.getInfectedObjUri());
            }

            return id;
        }

        private void updateLastThreatFoundTime()
        {
            long now = System.currentTimeMillis();
            ((VSMStorageManager) VSMStorageProvider.getInstance()).setLastThreatFoundTime(now);
        }

        /**
         * A read-modify-write of the persisted counter, run inside the synchronized removeThreat
         * so removals through this store do not interleave their updates.
         */
        private void incrementRemovedCount()
        {
            long removedCount = ((VSMStorageManager) VSMStorageProvider.getInstance())
                    .getTotalThreatRemovedCount();
            removedCount++;
            ((VSMStorageManager) VSMStorageProvider.getInstance())
                    .setTotalThreatRemovedCount(removedCount);
        }

        /**
         * Rejects duplicates and, under Ignore, any threat for a URI that already has one. It then
         * writes to the database first and indexes only when the insert yields a row id.
         * Rejections are still logged, with id -1.
         */
        public synchronized boolean addThreat(Threat threat)
        {
            if (containsRecord(threat)) {
                logThreatEvent(-1L, threat);

                return false;
            }

            switch (threatChangePolicy) {
                case Ignore:
                    if (isInfected2(threat.getInfectedObjUri())) {
                        Tracer.i(LOG_TAG, "Threat ignored, already infected");
                        logThreatEvent(-1L, threat);

                        return false;
                    }
                    break;
                default:
                    break;
            }

            // An id of -1 from insertThreat means no row was written, so the threat is neither
            // indexed nor announced.
            long id = database.insertThreat(threat);

            if (id == -1) {
                return false;
            }

            addRecord(threat, id);

            updateLastThreatFoundTime();

            Tracer.i(LOG_TAG, "Threat Added");
            logThreatEvent(id, threat);

            /*
             * Re-apply the change policy for the infected object.
             */
            enforcePolicy(threat.getInfectedObjUri(), threat);

            // Records pruned by enforcePolicy have already been announced as removed, so observers
            // see those removals before reportThreat announces this addition.
            return true;
        }

        public synchronized void clear()
        {
            database.clearThreats();
            threatsByUri.clear();
        }

        /**
         * True only while the URI has at least one record, because empty inner maps are removed.
         */
        public synchronized boolean isInfected2(String uri)
        {
            Map<Threat, Long> threats = threatsByUri.get(uri);
            return threats != null;
        }

        /**
         * Returns Integer.MIN_VALUE for a URI with no records, so any weight compares at or above
         * it.
         */
        public synchronized int getMaxWeight(String uri)
        {
            Map<Threat, Long> threats = threatsByUri.get(uri);
            int weight = Integer.MIN_VALUE;

            if (threats == null) {
                return weight;
            }

            for (Threat threat : threats.keySet()) {
                if (threat.getWeight() > weight) {
                    weight = threat.getWeight();
                }
            }

            return weight;
        }

        /**
         * Counts URIs, not threats, so three threats on one URI count as one.
         */
        public int countInfectedUris()
        {
            return this.threatsByUri.size();
        }

        public synchronized List<String> getInfectedUris()
        {
            return new LinkedList<String>(threatsByUri.keySet());
        }

        /**
         * Among threats of equal weight, the one the HashMap iterates first wins, and HashMap does
         * not define that order.
         */
        public synchronized Threat getHighestWeightThreat(String uri)
        {
            Map<Threat, Long> threats = threatsByUri.get(uri);

            if (threats == null) {
                return null;
            }

            Threat targetThreat = null;

            for (Threat threat : threats.keySet()) {
                if (targetThreat == null || threat.getWeight() > targetThreat.getWeight()) {
                    targetThreat = threat;
                }
            }

            return targetThreat;
        }

        public synchronized int getThreatCountFor(String uri)
        {
            Map<Threat, Long> threats = threatsByUri.get(uri);

            if (threats == null) {
                return 0;
            }

            return threats.size();
        }

        /**
         * Returns a new list that callers may modify without touching the index. It returns null
         * rather than an empty list when the URI has no records.
         */
        public synchronized List<Threat> getThreatsFor(String uri)
        {
            Map<Threat, Long> threats = threatsByUri.get(uri);

            if (threats != null) {
                return new LinkedList<Threat>(threats.keySet());
            } else {
                return null;
            }
        }

        /**
         * Not synchronized; called once during initialization.
         */
        public void loadFromDatabase()
        {
            database.openRecords();

            while (database.hasNextRecord()) {
                ThreatDB.ThreatRecord record = database.nextRecord();

                // A null record is skipped rather than ending the load.
                if (record == null) {
                    continue;
                }

                addRecord(record.threat, record.id);

                logThreatEvent(record.id, record.threat);

                // Each loaded threat is checked at once, so records whose objects have disappeared
                // are removed during init, with removal notifications going to any observers
                // already registered.
                checkVanished(record.threat);
            }

            if (Tracer.isLoggable(LOG_TAG, Log.INFO)) {
                Tracer.i(LOG_TAG, threatsByUri.size() + " threat(s) initialized from DB");
            }

            database.closeRecords();
        }

        /**
         * The algorithm here is snapshot style, so that the lock is held
         * during the whole period.
         */
        public synchronized void checkAllVanished()
        {
            checkingVanished.compareAndSet(false, true);

            // The threats are copied out first because checkVanished can remove records, and
            // removing from threatsByUri while iterating it would throw
            // ConcurrentModificationException.
            List<Threat> targets = new LinkedList<Threat>();

            for (Map<Threat, Long> threats : threatsByUri.values()) {
                targets.addAll(threats.keySet());
            }

            for (Threat target : targets) {
                checkVanished(target);
            }

            checkingVanished.set(false);
        }

        /**
         * A threat not found in the index returns false and leaves the database untouched. Each
         * successful removal deletes its row and raises the persistent removed count by one.
         */
        public synchronized boolean removeThreat(Threat threat)
        {
            long id = removeRecord(threat);

            if (id == -1L) {
                return false;
            }

            database.deleteThreat(id);

            Tracer.i(LOG_TAG, "Threat Removed");

            logThreatEvent(id, threat);

            incrementRemovedCount();

            return true;
        }

        public synchronized void enforcePolicy(String uri, Threat addedThreat)
        {
            switch (threatChangePolicy) {
                /*
                 * KeepWeighted: keep only the threat records with the highest
                 * weight.
                 */
                case KeepWeighted:
                    // For example, weights 3, 5 and 5 give maxWeight 5, so the 3 is removed and
                    // both 5s stay. The list is a copy, so the removals do not disturb this loop.
                    List<Threat> threats = getThreatsFor(uri);
                    if (threats != null) {
                        int maxWeight = getMaxWeight(uri);

                        for (Threat t : threats) {
                            if (t.getWeight() < maxWeight) {
                                ThreatManager.this.removeThreat(t);
                            }
                        }
                    }
                    break;
                    /*
                     * KeepSingleWeighted: keep only the newly added threat
                     * record.
                     */
                case KeepSingleWeighted:
                    // Removal goes by equals, so records equal to the added threat survive along
                    // with it, whatever their weight.
                    threats = getThreatsFor(uri);
                    if (threats != null) {
                        for (Threat t : threats) {
                            if (!t.equals(addedThreat)) {
                                ThreatManager.this.removeThreat(t);
                            }
                        }
                    }
                    break;
                default:
                    // Do nothing;
                    break;
            }
        }

        /**
         * If policy is IGNORE, KEEP_ALL or KEEP_WEIGHTED, return null
         * indicating no need to upgrade. Otherwise the highest weighted record
         * is replaced by the new Threat when it qualifies, and the old one is
         * returned.
         */
        public synchronized Threat findUpgradeTarget(Threat newThreat)
        {
            Threat oldThreat = getHighestWeightThreat(newThreat.getInfectedObjUri());

            if (oldThreat == null) {
                return null;
            }

            switch (threatChangePolicy) {
                case Ignore:
                case KeepAll:
                case KeepWeighted:
                    return null;
                default:

                    // Only KeepSingleWeighted reaches here. With the heaviest record at weight 5,
                    // an equal threat of weight 7 replaces it, and so does a different threat of
                    // weight 5. A different threat of weight 7 does not; it is added, and
                    // enforcePolicy removes the rest. An equal threat of weight 5 does not either,
                    // and addThreat refuses it.
                    if ((newThreat.getWeight() > oldThreat.getWeight() && newThreat
                            .equals(oldThreat))
                            || (newThreat.getWeight() == oldThreat.getWeight() && !newThreat
                                    .equals(oldThreat))) {

                        Threat sealedOldThreat = oldThreat;

                        // A successful update returns the old threat, telling reportThreat to
                        // announce a change instead of adding. A failed update returns null, so
                        // the new threat falls through to addThreat.
                        if (updateThreatRecord(sealedOldThreat, newThreat)) {
                            oldThreat = sealedOldThreat;
                        } else {
                            oldThreat = null;
                        }

                    } else {

                        oldThreat = null;
                    }

                    break;
            }

            return oldThreat;
        }

        /**
         * Update threat entry without applying the ThreatChangePolicy.
         */
        public synchronized boolean updateThreatRecord(Threat oldThreat, Threat newThreat)
        {
            // The index entry is removed first so its row id can be reused for the new threat. If
            // the database update fails, the old entry is put back, keeping index and database in
            // step.
            long id = removeRecord(oldThreat);

            if (id == -1L) {
                return false;
            }

            if (!database.updateThreat(id, newThreat)) {
                addRecord(oldThreat, id);
                return false;
            }

            addRecord(newThreat, id);

            Tracer.i(LOG_TAG, "Threat Updated [OLD VALUE]");

            logThreatEvent(id, oldThreat);

            Tracer.i(LOG_TAG, "Threat Updated [NEW VALUE]");

            logThreatEvent(id, newThreat);

            return true;
        }
    }

    /**
     * Uses the same chain handling as AsyncActionTask but runs on actionExecutor, with ttl
     * counting the steps left. Starting from 10, tasks run with ttl 10 down to 0, eleven steps,
     * and a twelfth sees -1 and fails the chain.
     */
    private class TtlActionTask implements Runnable
    {
        private final Action action;

        private final Object param;

        private final ActionResultListener resultListener;

        private final Threat threat;

        private int ttl;

        public TtlActionTask(Action action, Threat threat, Object param,
                ActionResultListener resultListener, int ttl)
        {
            this.action = action;
            this.threat = threat;
            this.param = param;
            this.resultListener = resultListener;
            this.ttl = ttl;
        }

        private void reportFailure()
        {
            Action nextAction = action;

            while (nextAction.getDependant() != null) {
                Action tmp = nextAction.getDependant();
                nextAction.setDependant(null);
                nextAction = tmp;
            }

            if (resultListener != null) {
                resultListener.onActionFinished(nextAction.getActionType(), false);
            }

            notifyActionFailed(nextAction.getActionType(), threat);
        }

        private void reportSuccess()
        {
            if (resultListener != null) {
                resultListener.onActionFinished(action.getActionType(), true);
            }

            notifyActionSucceeded(action.getActionType(), threat);
        }

        @Override
        public void run()
        {
            // Finds the last action only for the log message and leaves the links in place;
            // reportFailure then walks and clears them.
            if (ttl < 0) {
                // report cutoff message
                Action nextAction = action;

                while (nextAction.getDependant() != null) {
                    nextAction = nextAction.getDependant();
                }

                if (Tracer.isLoggable(LOG_TAG, Log.ERROR)) {
                    Tracer.e(LOG_TAG,
                            "Action TTL expired : " + nextAction.getActionType() + " upon "
                                    + threat.getInfectedObjType() + "://"
                                    + threat.getInfectedObjID());
                }

                reportFailure();

                return;
            }

            // Decremented before any follow-up is created, so steps that only resolve a dependency
            // count against the limit as much as executed actions.
            ttl--;

            String dependantAction = action.getDependedActionType(threat);

            if (dependantAction == null) // current action is directly
                                         // meaningful.
            {
                Action nextAction = action.getDependant();

                notifyActionStarted(action, threat);

                boolean succeed = action.execute(threat, param);

                if (succeed) {
                    if (action.isDestructive()) {
                        removeThreat(threat);
                    }

                    if (nextAction == null) {
                        reportSuccess();
                    } else {
                        actionExecutor.submit(
                                new TtlActionTask(nextAction, threat, param, resultListener, ttl));
                    }
                } else {
                    Action tmpAction = findDependantAction(action, threat.getInfectedObjType());

                    if (tmpAction != null) {
                        tmpAction.setDependant(nextAction);
                        actionExecutor.submit(
                                new TtlActionTask(tmpAction, threat, param, resultListener, ttl));
                    } else {
                        reportFailure();
                    }
                }

                action.setDependant(null);

                notifyActionFinished(action, threat, succeed);
            } else {
                Action tmpAction = findActionInternal(dependantAction, threat.getInfectedObjType());
                // Run the action this one depends on first, chaining this one after it.
                if (tmpAction != null) {
                    tmpAction.setDependant(action);
                    actionExecutor.submit(
                            new TtlActionTask(tmpAction, threat, param, resultListener, ttl));
                } else {
                    reportFailure();
                }
            }
        }
    }

    private static final String LOG_TAG = "ThreatManager";

    /**
     * Created lazily by the synchronized getInstance, so one instance serves the process.
     */
    private static ThreatManager INSTANCE;

    /**
     * Threads are executed in a simple FIFO flavor.
     */
    private final ExecutorService actionExecutor = Executors.newSingleThreadExecutor();

    /**
     * Separate executor for asynchronous delete actions.
     */
    private final ExecutorService asyncExecutor = Executors.newSingleThreadExecutor();

    private final SnapshotList<ThreatObserver> threatObservers = new SnapshotArrayList<ThreatObserver>();

    private final SnapshotList<ActionObserver> actionObservers = new SnapshotArrayList<ActionObserver>();

    /**
     * Holds at most one filter per content type; adding a filter for a type replaces the previous
     * one and returns it.
     */
    private final Map<String, ThreatFilter> threatFilters = new ConcurrentHashMap<String, ThreatFilter>();

    private Context appContext = null;

    private ActionFactoryIF actionFactory = null;

    /**
     * Step limit handed to each new TtlActionTask; setActionTTL accepts only values above 1.
     */
    private int actionTtl = 10;

    private final AtomicBoolean initialized = new AtomicBoolean(false);

    private ThreatStore threatStore = null;

    /**
     * Read without locking by the store, reportThreat's helpers and reportClean, so a change
     * applies to the next report that reads it.
     */
    private ThreatChangePolicy threatChangePolicy = ThreatChangePolicy.KeepSingleWeighted;

    /**
     * The callback receives one final outcome under actionName. It is true only after every
     * recorded threat was processed or had vanished.
     */
    public void doAction(String actionName, String infectedUri, Object actionParam,
            ActionResultListener callback)
    {
        BatchActionRunner runner = new BatchActionRunner(actionName, infectedUri, actionParam,
                callback);
        runner.start();
    }

    /**
     * Runs the action on each recorded threat in turn on the calling thread and stops at the first
     * failure. It also returns false when the URI has no records.
     */
    public boolean doSyncAction(String actionName, String infectedUri, Object actionParam)
    {
        List<Threat> pendingThreats = getThreats(infectedUri);

        if (pendingThreats == null) {
            return false;
        }

        for (Threat threat : pendingThreats) {
            if (!doSyncAction(actionName, threat, actionParam)) {
                return false;
            } else {
                // re-Check for vanished of all threat and remove vanished ones.
                Iterator<Threat> iterator = pendingThreats.iterator();
                while (iterator.hasNext()) {
                    if (checkVanished(iterator.next())) {
                        iterator.remove();
                    }
                }
            }
        }
        return true;
    }

    // Runs the action on a placeholder threat built from the uri.
    public boolean doUnmanagedAction(String actionType, String threatUri, Object actionParam)
    {
        // Only the content type and id of the built threat come from the input; both are parsed
        // from the URI.
        String infectedObjType = Threat.getObjContentType(threatUri);
        String infectedObjId = Threat.getObjID(threatUri);

        Threat threat = Threat.create(infectedObjType, infectedObjId, Threat.Type.Other, "dummy",
                "dummy", "dummy", 0, "dummy");

        return doUnmanagedAction(actionType, threat, actionParam);
    }

    public void reportThreat(Threat threat)
    {
        reportThreat(threat, false);
    }

    public void reportThreat(Threat threat, boolean skipFilters)
    {
        if (threat == null) {
            return;
        }

        /*
         * A disabled system app is handed to the QuarantineManager instead of
         * being recorded.
         */
        if (ContentType.APP.getTypeString().equalsIgnoreCase(threat.getInfectedObjType())) {
            if (isQuarantinedSystemApp(threat.getInfectedObjID())) {
                QuarantineManager quarantineManager = QuarantineManager.getInstance(appContext);

                // When getInstance returns null, the threat is neither quarantined nor recorded.
                if (quarantineManager != null) {
                    quarantineManager.quarantineInfectedApp(threat);
                }

                return;
            }
        }

        if (!skipFilters) {
            // A filter may return a different threat or null, and null drops the report.
            threat = filterThreat(threat);
        }

        if (threat == null) {
            return;
        }

        /*
         * Always update the recorded time.
         */
        threat.putMeta(THREAT_META_RECORDED_TIME, Long.toString(System.currentTimeMillis()));

        // A non-null result means an existing record has already been rewritten in place, so only
        // a change is announced.
        Threat targetThreat = threatStore.findUpgradeTarget(threat);

        if (targetThreat != null) {
            notifyThreatChanged(targetThreat, threat);
            return;
        }

        /*
         * The conformance of policy is checked upon addThreat()
         */
        if (threatStore.addThreat(threat)) {
            notifyThreatAdded(threat);
        }
    }

    public void doAction(String actionName, Threat threat, Object actionParam,
            ActionResultListener callback)
    {
        Action action = findActionInternal(actionName, threat.getInfectedObjType());

        if (action != null) {
            // AsyncDelete actions run on their own executor without the TTL limit. Every other
            // action queues on actionExecutor behind earlier ones.
            if (action.getActionType().equals(ActionType.AsyncDelete.getTypeString())) {
                asyncExecutor
                        .submit(new AsyncActionTask(action, threat, actionParam, callback));
            } else {
                actionExecutor.submit(
                        new TtlActionTask(action, threat, actionParam, callback, actionTtl));
            }
        } else {
            // With no action for this content type, the callback runs at once on the caller's
            // thread.
            callback.onActionFinished(actionName, false);
            notifyActionFailed(actionName, threat);
        }
    }

    /**
     * Tries each matching action in order until one succeeds, first running any prerequisite by
     * recursion and skipping an action whose prerequisite fails. This method announces nothing to
     * observers and does not touch the store, even for a destructive action.
     */
    public boolean doUnmanagedAction(String actionName, Threat threat, Object actionParam)
    {
        List<Action> actionList = findActions(actionName, threat.getInfectedObjType());

        if (actionList == null) {
            return false;
        }

        boolean succeed = false;

        for (Action action : actionList) {
            String dependentActionType = action.getDependedActionType(threat);

            if (dependentActionType != null) {
                if (!doUnmanagedAction(dependentActionType, threat, actionParam)) {
                    continue;
                }
            }

            succeed = action.execute(threat, actionParam);

            if (succeed) {
                break;
            }
        }

        return succeed;
    }

    /**
     * Announces success or failure under the requested action name, whichever action in the
     * factory's list actually succeeded.
     */
    public boolean doSyncAction(String actionName, Threat threat, Object actionParam)
    {
        if (executeSyncChain(actionName, threat, actionParam)) {
            notifyActionSucceeded(actionName, threat);
            return true;
        } else {
            notifyActionFailed(actionName, threat);
            return false;
        }
    }

    private ThreatManager()
    {
    }

    /**
     * Builds the message only when info logging is enabled. An id of -1 marks threats with no
     * stored row, such as refused duplicates.
     */
    private static void logThreat(long id, Threat threat)
    {
        if (!Tracer.isLoggable(LOG_TAG, Log.INFO)) {
            return;
        }

        Tracer.i(LOG_TAG,
                "[" + id + "]" + threat.getInfectedObjUri() + "," + "Type:"
                        + threat.getType().getTypeString() + "," + "Path:"
                        + threat.getElementName() + "," + "Name:" + threat.getName() + ","
                        + "Var:" + threat.getVariant() + "," + "Wt:" + threat.getWeight());
    }

    /**
     * Observers hear of a removal only when the store actually held the threat.
     */
    private void removeThreat(Threat threat)
    {
        if (threatStore.removeThreat(threat)) {
            notifyThreatRemoved(threat);
        }
    }

    /**
     * The filter is picked by the content type parsed from the URI, matching how filterThreat
     * picks one by the threat's object type.
     */
    private void notifyFilterClean(String uri, int weight)
    {
        String type = Threat.getObjContentType(uri);
        ThreatFilter filter = threatFilters.get(type);

        if (filter != null) {
            filter.reportClean(uri, weight);
        }
    }

    public static synchronized ThreatManager getInstance()
    {
        if (INSTANCE == null) {
            INSTANCE = new ThreatManager();
        }

        return INSTANCE;
    }

    private Threat filterThreat(Threat threat)
    {
        final String type = threat.getInfectedObjType();

        ThreatFilter tf = threatFilters.get(type);

        if (tf == null) {
            return threat;
        }

        Threat newThreat = tf.reportThreat(threat);
        return newThreat;
    }

    /**
     * This is the synchronous counterpart of the task chains. Prerequisites run by recursion, and
     * the fallbacks are the later entries of the factory's list rather than findDependantAction.
     * Started and finished are announced for each attempted action, and a destructive success
     * removes the threat.
     */
    private boolean executeSyncChain(String actionName, Threat threat, Object actionParam)
    {
        List<Action> actionList = findActions(actionName, threat.getInfectedObjType());
        boolean succeed = false;

        if (actionList == null) {
            return false;
        }

        for (Action action : actionList) {
            String dependentActionType = action.getDependedActionType(threat);

            if (dependentActionType != null) {
                if (!executeSyncChain(dependentActionType, threat, actionParam)) {
                    continue;
                }
            }

            notifyActionStarted(action, threat);

            succeed = action.execute(threat, actionParam);

            notifyActionFinished(action, threat, succeed);

            if (succeed) {
                if (action.isDestructive()) {
                    removeThreat(threat);
                }

                break;
            }
        }

        return succeed;
    }

    /**
     * Used by the task chains to find an action to try after the given one has failed for that
     * content type.
     */
    private Action findDependantAction(Action action, String query)
    {
        return actionFactory.getAction(action, query);
    }

    private Action findActionInternal(String actionType, String query)
    {
        return actionFactory.getAction(actionType, query);
    }

    private List<Action> findActions(String actionType, String query)
    {
        return actionFactory.getActions(actionType, query);
    }

    /**
     * Both checks must hold; a disabled app that is not a system app goes on to be recorded as a
     * normal threat.
     */
    private boolean isQuarantinedSystemApp(String packageName)
    {
        return QuarantineAppUtils.isDisabled(appContext, packageName)
                && QuarantineAppUtils.isSystemApp(appContext, packageName);
    }

    private void notifyActionFinished(Action action, Threat threat, boolean succeed)
    {
        for (ActionObserver observer : actionObservers.getSnapshot()) {
            observer.finished(action.getDescription(), threat, succeed);
        }
    }

    private void notifyActionStarted(Action action, Threat threat)
    {
        for (ActionObserver observer : actionObservers.getSnapshot()) {
            observer.started(action.getDescription(), threat);
        }
    }

    private void notifyActionFailed(String actionType, Threat threat)
    {
        for (ActionObserver observer : actionObservers.getSnapshot()) {
            observer.failed(actionType, threat);
        }
    }

    private void notifyActionSucceeded(String actionType, Threat threat)
    {
        for (ActionObserver observer : actionObservers.getSnapshot()) {
            observer.succeeded(actionType, threat);
        }
    }

    /**
     * An observer with a null care list receives every threat; otherwise the threat's infected
     * object type must be in its list.
     */
    private void notifyThreatAdded(Threat threat)
    {
        for (ThreatObserver observer : threatObservers.getSnapshot()) {
            List<String> caredTypes = observer.getCaredContentTypes();

            if (caredTypes != null && !caredTypes.contains(threat.getInfectedObjType())) {
                continue;
            }

            observer.added(threat);
        }
    }

    /**
     * Filtering uses the new threat's type, not the old one's.
     */
    private void notifyThreatChanged(Threat oldThreat, Threat newThreat)
    {
        for (ThreatObserver observer : threatObservers.getSnapshot()) {
            List<String> caredTypes = observer.getCaredContentTypes();

            if (caredTypes != null && !caredTypes.contains(newThreat.getInfectedObjType())) {
                continue;
            }

            observer.changed(oldThreat, newThreat);
        }
    }

    private void notifyThreatRemoved(Threat threat)
    {
        for (ThreatObserver observer : threatObservers.getSnapshot()) {
            List<String> caredTypes = observer.getCaredContentTypes();

            if (caredTypes != null && !caredTypes.contains(threat.getInfectedObjType())) {
                continue;
            }

            observer.removed(threat);
        }
    }

    public void addActionObserver(ActionObserver ob)
    {
        actionObservers.add(ob);
    }

    public ThreatFilter addThreatFilter(ThreatFilter filter)
    {
        return threatFilters.put(filter.filteredContentType(), filter);
    }

    public void addThreatObserver(ThreatObserver ob)
    {
        threatObservers.add(ob);
    }

    /**
     * Runs the CheckVanished action synchronously. True means it succeeded, and in that case a
     * destructive CheckVanished has already removed the record.
     */
    public boolean checkVanished(Threat threat)
    {
        return doSyncAction(ActionType.CheckVanished.getTypeString(), threat, null);
    }

    public void clearThreatRecords()
    {
        threatStore.clear();
    }

    public int getInfectedObjCount()
    {
        return threatStore.countInfectedUris();
    }

    /**
     * Purges vanished records first, so the list can be shorter than a getInfectedObjCount taken
     * just before.
     */
    public List<String> getInfectedObjs()
    {
        threatStore.checkAllVanished();

        return threatStore.getInfectedUris();
    }

    /**
     * Returns the heaviest record, or null for a URI with no records.
     */
    public Threat getThreat(String infectedUri)
    {
        Threat threat = threatStore.getHighestWeightThreat(infectedUri);

        return threat;
    }

    public ActionFactoryIF getActionFactory()
    {
        return actionFactory;
    }

    public ThreatChangePolicy getThreatChangePolicy()
    {
        return threatChangePolicy;
    }

    public int getThreatCount(String infectedUri)
    {
        return threatStore.getThreatCountFor(infectedUri);
    }

    /**
     * Get all threats for specified infected object uri.
     * 
     * @param infectedUri
     *            The infected object uri.
     * @return All threats by the infected object uri, or null if there are
     *         none.
     */
    public List<Threat> getThreats(String infectedUri)
    {
        List<Threat> threats = threatStore.getThreatsFor(infectedUri);

        return threats;
    }

    /**
     * Uses List.contains, so unlike the store's duplicate check the weight is not compared.
     */
    public boolean hasRecord(Threat threat)
    {
        List<Threat> threats = getThreats(threat.getInfectedObjUri());

        if (threats == null) {
            return false;
        }

        return threats.contains(threat);
    }

    /**
     * Only the first call takes effect, and later calls keep the first context and factory;
     * setActionFactory can still replace the factory. The store loads from the database here, so
     * store-backed methods must not run before init.
     */
    public synchronized void init(Context ctx, ActionFactoryIF actionFactory)
    {
        if (initialized.get()) {
            return;
        }

        initialized.set(true);
        appContext = ctx.getApplicationContext();
        this.actionFactory = actionFactory;
        threatStore = new ThreatStore();

        threatStore.loadFromDatabase();
    }

    public boolean isInfected(String uri)
    {
        return threatStore.isInfected2(uri);
    }

    public void removeActionObserver(ActionObserver ob)
    {
        actionObservers.remove(ob);
    }

    public ThreatFilter removeThreatFilter(String type)
    {
        return threatFilters.remove(type);
    }

    public void removeThreatObserver(ThreatObserver ob)
    {
        threatObservers.remove(ob);
    }

    /**
     * objId is used as the infected object URI. Under either weighted policy, a clean report at or
     * above the heaviest record clears the URI. With records of weight 3 and 5, a clean at 5
     * removes both, while a clean at 4 removes none. Under Ignore and KeepAll only the filters see
     * the report.
     */
    public void reportClean(String objId, int infImpl)
    {
        /*
         * First we see if we can apply the report to some filters.
         */
        notifyFilterClean(objId, infImpl);

        switch (threatChangePolicy) {
            case KeepWeighted:
            case KeepSingleWeighted: {
                Threat threat = null;

                int maxWeight = threatStore.getMaxWeight(objId);

                if (infImpl >= maxWeight) {
                    List<Threat> threats = getThreats(objId);
                    if (threats != null) {
                        for (Iterator<Threat> iterator = threats.iterator(); iterator.hasNext();) {
                            threat = iterator.next();
                            removeThreat(threat);
                        }
                    }
                }
            }
                break;
            default:
                // Do nothing
                break;
        }
    }

    // to customize the action implementation. if the
    // param is null, the current one is kept.
    public void setActionFactory(ActionFactoryIF actionFactory)
    {
        if (actionFactory != null) {
            this.actionFactory = actionFactory;
        }
    }

    /**
     * Values of 1 or less are ignored, and the previous limit stays.
     */
    public void setActionTTL(int ttlMultiplier)
    {
        if (ttlMultiplier > 1) {
            actionTtl = ttlMultiplier;
        }
    }

    /**
     * Applies to later reports only; existing records are not pruned again.
     */
    public void setThreatChangePolicy(ThreatChangePolicy changePolicy)
    {
        threatChangePolicy = changePolicy;
    }

    /**
     * Bypasses the change policy. Observers hear of the change only when the old threat was stored
     * and the database update worked.
     */
    public boolean updateThreat(Threat oldThreat, Threat updateThreat)
    {
        if (threatStore.updateThreatRecord(oldThreat, updateThreat)) {
            notifyThreatChanged(oldThreat, updateThreat);
            return true;
        }

        return false;
    }

    /**
     * These package-level static accessors let other classes in this package reach the executors,
     * context, policy, lookups and notifications of a given instance.
     */
    static ExecutorService getActionExecutor(ThreatManager tm)
    {
        return tm.actionExecutor;
    }

    static ExecutorService getAsyncExecutor(ThreatManager tm)
    {
        return tm.asyncExecutor;
    }

    static Context getAppContext(ThreatManager tm)
    {
        return tm.appContext;
    }

    static ThreatChangePolicy getChangePolicy(ThreatManager tm)
    {
        return tm.threatChangePolicy;
    }

    static Action findDependantAction(ThreatManager tm, Action action, String query)
    {
        return tm.findDependantAction(action, query);
    }

    static Action findAction(ThreatManager tm, String actionType, String query)
    {
        return tm.findActionInternal(actionType, query);
    }

    static void notifyActionFinishedStatic(ThreatManager tm, Action action, Threat threat,
            boolean succeed)
    {
        tm.notifyActionFinished(action, threat, succeed);
    }

    static void notifyActionStartedStatic(ThreatManager tm, Action action, Threat threat)
    {
        tm.notifyActionStarted(action, threat);
    }

    static void notifyActionFailedStatic(ThreatManager tm, String actionType, Threat threat)
    {
        tm.notifyActionFailed(actionType, threat);
    }

    static void notifyActionSucceededStatic(ThreatManager tm, String actionType, Threat threat)
    {
        tm.notifyActionSucceeded(actionType, threat);
    }

    static void removeThreatStatic(ThreatManager tm, Threat threat)
    {
        tm.removeThreat(threat);
    }

    static void logThreatEvent(long id, Threat threat)
    {
        logThreat(id, threat);
    }
}
