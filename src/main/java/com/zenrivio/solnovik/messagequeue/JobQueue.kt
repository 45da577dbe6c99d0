package com.zenrivio.solnovik.messagequeue

import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging
import com.zenrivio.solnovik.processor.EventProcessor

/**
 * FIFO of event maps, where each change to emptiness is pushed to the EventProcessor delegate.
 */
class JobQueue {

    private val queue: ArrayList<HashMap<String, String>> = ArrayList<HashMap<String, String>>()
    private var isQueueEmpty: Boolean by EventProcessor()

    fun enqueue(event: HashMap<String, String>) {
        // enqueue holds the same lock that dequeue uses.
        synchronized(this) {
            queue.add(event)
            // After an add this is always false, which signals the processor that work is pending.
            isQueueEmpty = queue.isEmpty()
        }
    }

    fun dequeue(): HashMap<String, String>? {
        synchronized(this) {
            if (queue.isEmpty())
                return null;
            try {
                // Removing index 0 shifts every remaining element, so the cost grows with queue
                // length.
                val event = queue.removeAt(0)
                // Only the removal of the last event is signalled; every assignment starts a drain.
                if (queue.isEmpty()) isQueueEmpty = true
                return event
            } catch (e: NullPointerException) {
                e.message?.let { AnalyticsLogging.e("JobQueue", it) }
            }
        }
        return null
    }

    fun queueSize(): Int {
        return queue.size
    }
}
