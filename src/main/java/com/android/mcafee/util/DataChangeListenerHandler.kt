/*
 * Keeps a list of OnDataChangeListener objects that subclasses register and unregister, and
 * broadcasts change maps to them through the shared BackgroundWorker handler, so listeners are
 * called asynchronously rather than on the caller's thread.
 */
package com.android.mcafee.util

import com.zenrivio.android.concurrent.BackgroundWorker
import com.zenrivio.android.concurrent.SnapshotArrayList

abstract class DataChangeListenerHandler {
    private val listeners = SnapshotArrayList<OnDataChangeListener>()

    companion object {
        @JvmStatic
        private fun dispatchDataChanged(listeners: Collection<OnDataChangeListener>, dataMap: Map<String, Any>?) {
            listeners.forEach { it.onDataChanged(dataMap) }
        }

    }

    protected fun getMListener() = listeners


    protected fun notifyOnDataChanged(dataMap: Map<String, Any>?) {
        // The listener collection is read here on the calling thread, and the posted task
        // dispatches to that value rather than reading the live list again.
        val listeners = getMListener().getSnapshot()
        BackgroundWorker.getSharedHandler().post{ dispatchDataChanged(listeners, dataMap)}
    }

    open fun register(listener: OnDataChangeListener) {
        getMListener().add(listener)
    }

    open fun unregister(listener: OnDataChangeListener) {
        getMListener().remove(listener)
    }
}
