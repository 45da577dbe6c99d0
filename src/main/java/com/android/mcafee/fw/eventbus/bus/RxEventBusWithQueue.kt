package com.android.mcafee.fw.eventbus.bus

import com.android.mcafee.eventsbus.Command
import com.android.mcafee.fw.eventbus.debug.Debug
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.PriorityBlockingQueue

/**
 * Every publish is queued first; while suspended, nothing is emitted, so queued events wait until
 * resume.
 */
class RxEventBusWithQueue<T : Command> : RxEventBus<T>()  {
    var isSuspended = false
        private set

    private val priorityQueue: PriorityBlockingQueue<T> = PriorityBlockingQueue<T>()

    // each bus emission is replaced by the highest-priority queued event
    private var observable: Observable<T> = mBus.map { priorityQueue.poll()!! }

    @Synchronized
    private fun publishToBus(event: T?, fromInternal: Boolean = false) {
        if (isSuspended) {
            Debug.d(TAG, "publishToBus isSuspended:$isSuspended, resumeBus:$fromInternal")
            //while processing custom event only allowed
            if (fromInternal.not()) return
            moveEventsFromQueueToBus()
        }
        event?.let {
            mBus.onNext(it)
        }
    }

    /**
     * Emits once per queued element in iterator order, stopping if the bus is suspended meanwhile;
     * the mapped observable then polls the queue
     * each time, so delivery follows priority rather than this order.
     */
    private fun moveEventsFromQueueToBus() {
        if (priorityQueue.isNotEmpty()) {
            Debug.d(TAG, "moveEventsFromQueueToBus queue is not empty")
            val iterator = priorityQueue.iterator()
            while (iterator.hasNext() && isSuspended.not()) {
                val command = iterator.next()
                mBus.onNext(command)
            }
            Debug.d(TAG, "moveEventsFromQueueToBus completed")
        }
    }

    fun suspend() {
        Debug.d(TAG, "suspend bus called")
        isSuspended = true
    }

    @Synchronized
    fun resume() {
        Debug.d(TAG, "resume isSuspended:$isSuspended")
        //already resumed
        if (isSuspended.not()) return

        //Publish with queue entries if available
        isSuspended = false
        moveEventsFromQueueToBus()
    }

    @Synchronized
    override fun publish(event: T) {
        Debug.d(TAG, "An event is published $event")
        priorityQueue.offer(event)
        publishToBus(event)
    }

    override fun getObservable(): Observable<T> {
        return observable
    }

    companion object {
        private const val TAG = "RxEventBusWithQ"
    }
}
