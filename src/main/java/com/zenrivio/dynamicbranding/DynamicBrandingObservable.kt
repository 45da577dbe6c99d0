/*
 * Relays the branding lifecycle (start, primary finish, secondary finish, finish) to two observer
 * lists, and it receives these events by implementing the observer interface itself. Each event is
 * posted to the worker Handler, so observers are called on that handler's thread and not on the
 * caller's. The started and finished flags let a one-shot observer that joins late be replayed the
 * state so far. One-shot observers are dropped at each finish, while global observers stay until
 * removeObserver. All public methods are synchronized on the instance, so the flags, the lists and
 * the order of posted tasks change together.
 */
package com.zenrivio.dynamicbranding

import android.os.Handler
import com.zenrivio.android.concurrent.SnapshotArrayList

class DynamicBrandingObservable constructor(mWorkerHandler: Handler) : DynamicBrandingObserver {

    /**
     * Every dispatch in this class is posted here, never run inline.
     */
    private val workerHandler:Handler = mWorkerHandler

    /**
     * These three flags are set by their matching callbacks and cleared together on finish; only
     * addOneshotObserver reads them, to build a replay.
     */
    private var started:Boolean = false
    private var primaryFinished:Boolean = false
    private var secondaryFinished:Boolean = false
    /**
     * Global observers persist across runs; one-shot observers are cleared by
     * onDynamicBrandingFinish.
     */
    private val globalObservers:SnapshotArrayList<DynamicBrandingObserver> = SnapshotArrayList()
    private val oneshotObservers:SnapshotArrayList<DynamicBrandingObserver> = SnapshotArrayList()

    /**
     * Posts nothing when both lists are empty, so an event with no listeners costs no handler
     * task.
     */
    private fun notifyFinish(oneshot:Collection<DynamicBrandingObserver>, global: Collection<DynamicBrandingObserver>, result:Int) {
        if(!oneshot.isEmpty() || !global.isEmpty()) {
            workerHandler.post {
                dispatchFinish(
                    oneshot,
                    result,
                    global
                )
            }
        }
    }

    /**
     * One-shot observers are called before global ones, and the same order holds in every dispatch
     * method.
     */
    private fun dispatchFinish(
        oneshot: Collection<DynamicBrandingObserver>,
        result: Int,
        global: Collection<DynamicBrandingObserver>
    ) {
        for(o in oneshot) {
            o.onDynamicBrandingFinish(result)
        }
        for(o in global) {
            o.onDynamicBrandingFinish(result)
        }
    }

    private fun notifyStart(oneshot: Collection<DynamicBrandingObserver>, global: Collection<DynamicBrandingObserver>) {
        if(!oneshot.isEmpty() || !global.isEmpty()) {
            workerHandler.post { dispatchStart(oneshot, global) }
        }
    }

    private fun dispatchStart(
        oneshot: Collection<DynamicBrandingObserver>,
        global: Collection<DynamicBrandingObserver>
    ) {
        for(o in oneshot) {
            o.onDynamicBrandingStart()
        }
        for(o in global) {
            o.onDynamicBrandingStart()
        }
    }

    /**
     * Posts only if at least one flag is true; for example, an in-progress add before any start
     * passes four false values and nothing is posted.
     */
    private fun notifyObserverState(
        target: DynamicBrandingObserver,
        isDynamicBrandingStarted: Boolean,
        isPrimaryDynamicBrandingFinished: Boolean,
        isSecondaryDynamicBrandingFinished: Boolean,
        isDynamicBrandingFinished: Boolean
    ) {
        if(isDynamicBrandingStarted ||
                isPrimaryDynamicBrandingFinished ||
                isSecondaryDynamicBrandingFinished ||
                isDynamicBrandingFinished) {
            workerHandler.post {
                dispatchObserverState(isDynamicBrandingStarted,
                    isDynamicBrandingFinished,
                    target,
                    isPrimaryDynamicBrandingFinished,
                    isSecondaryDynamicBrandingFinished
                )
            }
        }
    }

    /**
     * Replays in lifecycle order and always passes 0, not the original result; for example,
     * started=true, primary=true, secondary=false, finished=false gives onDynamicBrandingStart
     * then onPrimaryDynamicBrandingFinish(0), while finished=true fires all four.
     */
    private fun dispatchObserverState(
        isDynamicBrandingStarted: Boolean,
        isDynamicBrandingFinished: Boolean,
        target: DynamicBrandingObserver,
        isPrimaryDynamicBrandingFinished: Boolean,
        isSecondaryDynamicBrandingFinished: Boolean
    ) {
        if(isDynamicBrandingStarted || isDynamicBrandingFinished) {
            target.onDynamicBrandingStart()
        }
        if(isPrimaryDynamicBrandingFinished || isDynamicBrandingFinished) {
            target.onPrimaryDynamicBrandingFinish(0)
        }
        if(isSecondaryDynamicBrandingFinished || isDynamicBrandingFinished) {
            target.onSecondaryDynamicBrandingFinish(0)
        }
        if(isDynamicBrandingFinished) {
            target.onDynamicBrandingFinish(0)
        }
    }

    private fun notifyPrimaryFinish(oneshot: Collection<DynamicBrandingObserver>, global: Collection<DynamicBrandingObserver>, result:Int) {
        if(!oneshot.isEmpty() || !global.isEmpty()) {
            workerHandler.post {
                dispatchPrimaryFinish(
                    oneshot,
                    result,
                    global
                )
            }
        }
    }

    private fun dispatchPrimaryFinish(
        oneshot: Collection<DynamicBrandingObserver>,
        result: Int,
        global: Collection<DynamicBrandingObserver>
   ) {
        for(o in oneshot) {
            o.onPrimaryDynamicBrandingFinish(result)
        }
        for(o in global) {
            o.onPrimaryDynamicBrandingFinish(result)
        }
    }

    private fun notifySecondaryFinish(oneshot: Collection<DynamicBrandingObserver>, global: Collection<DynamicBrandingObserver>, result:Int) {
        if(!oneshot.isEmpty() || !global.isEmpty()) {
            workerHandler.post {
                dispatchSecondaryFinish(
                    oneshot,
                    result,
                    global
                )
            }
        }
    }

    private fun dispatchSecondaryFinish(
        oneshot: Collection<DynamicBrandingObserver>,
        result: Int,
        global: Collection<DynamicBrandingObserver>
    ) {
        for(o in oneshot) {
            o.onSecondaryDynamicBrandingFinish(result)
        }
        for(o in global) {
            o.onSecondaryDynamicBrandingFinish(result)
        }
    }

    /**
     * Adds the observer with no replay, so it hears only events that arrive after this call.
     */
    @Synchronized
    fun addGlobalObserver(observer: DynamicBrandingObserver) {
        globalObservers.add(observer)
    }

    @Synchronized
    fun addOneshotObserver(observer: DynamicBrandingObserver, inProgress:Boolean) {
        // When not in progress the full finished state is replayed. In progress, the observer is
        // added and the state so far is replayed to it; add returns the new size, so an observer
        // already in the list leaves the size unchanged and gets no second replay.
        if(!inProgress || oneshotObservers.size() != oneshotObservers.add(observer)) {
            // When inProgress is false the observer is never stored, so this replay is all it
            // receives; the last argument, true, makes the replay fire every callback whatever the
            // flags say.
            notifyObserverState(
                observer,
                started,
                primaryFinished,
                secondaryFinished,
                !inProgress
            )
        }
    }

    @Synchronized
    override fun onDynamicBrandingFinish(result:Int) {
        // The snapshots are taken before the clear, so current one-shot observers still get this
        // finish and then no further events.
        val oshot = oneshotObservers.snapshot
        val global = globalObservers.snapshot
        notifyFinish(oshot, global, result)
        oneshotObservers.clear()
        // Resetting the flags means an in-progress add after this point replays nothing until the
        // next start.
        started = false
        primaryFinished = false
        secondaryFinished = false
    }

    @Synchronized
    override fun onDynamicBrandingStart() {
        // The flag is set before the add check can read it, and the post happens under the lock,
        // so a concurrent add sees either the flag or the observer in the snapshot.
        started = true
        val oshot = oneshotObservers.snapshot
        val global = globalObservers.snapshot
        notifyStart(oshot, global)
    }

    @Synchronized
    override fun onPrimaryDynamicBrandingFinish(result:Int) {
        // Same pattern as start: the flag is set first, then the event is posted to both lists.
        primaryFinished = true
        val oshot = oneshotObservers.snapshot
        val global = globalObservers.snapshot
        notifyPrimaryFinish(oshot, global, result)
    }

    @Synchronized
    override fun onSecondaryDynamicBrandingFinish(result:Int) {
        secondaryFinished = true
        val oshot = oneshotObservers.snapshot
        val global = globalObservers.snapshot
        notifySecondaryFinish(oshot, global, result)
    }

    /**
     * The observer is removed from both lists, since the same one may have been registered as
     * global and one-shot.
     */
    @Synchronized
    fun removeObserver(observer: DynamicBrandingObserver?) {
        globalObservers.remove(observer)
        oneshotObservers.remove(observer)
    }

}
