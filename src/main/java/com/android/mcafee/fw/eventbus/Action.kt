/*
 * Wraps an Event with an insertion-ordered string map of data; subclasses override run, and
 * callers use execute so that any Exception thrown by run is logged instead of propagating.
 */
package com.android.mcafee.fw.eventbus

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.fw.eventbus.debug.Debug

open class Action (val event: Event){
    companion object {
        private const val TAG = "Action"
    }
    var data: Map<String, String> = LinkedHashMap<String, String>()

    open fun run() {
    }

    open fun execute() {
        try {
            run()
        } catch (ex: Exception) {
            Debug.w(TAG,"EXCEPTION while executing:" + this::class.qualifiedName + ", $ex")
            ex.printStackTrace()
        }
    }
}
