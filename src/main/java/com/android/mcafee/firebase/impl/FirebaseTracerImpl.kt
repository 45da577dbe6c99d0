/*
 * Keeps Firebase Performance traces in a cache keyed by name, so callers can create, start and
 * stop traces by name and attach custom properties to them. newTrace must come first. For unknown
 * names, the other calls return false or null. Stopping a trace applies its properties and drops
 * it from the cache. On backgrounding, entries flagged clearWhenAppBackgrounded are discarded on a
 * background handler.
 */
package com.android.mcafee.firebase.impl

import com.android.mcafee.app.AppStateChangeManager
import com.android.mcafee.firebase.FirebaseTracer
import com.android.mcafee.firebase.FirebaseTracer.FirebaseTrace
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.zenrivio.android.concurrent.BackgroundWorker
import com.zenrivio.android.debug.McLog
import java.util.concurrent.ConcurrentHashMap

class FirebaseTracerImpl : FirebaseTracer, AppStateChangeManager.AppStateChangeListener {

    /**
     * The map is concurrent because the background handler removes entries while other calls may
     * be using it.
     */
    private val traces: MutableMap<String, FirebaseTrace> = ConcurrentHashMap()

    init {
        // Registers at construction so that onAppBackgrounded reaches this instance.
        AppStateChangeManager.getInstance().register(this)
    }

    private fun createTrace(traceName: String) = FirebasePerformance.getInstance().newTrace(traceName)

    private fun removeTraceEntry(traceName: String) = traces.remove(traceName) != null

    override fun newTrace(traceName: String, clearWhenAppBackgrounded: Boolean): Trace {
        val trace = createTrace(traceName)
        // Calling newTrace again with the same name replaces the earlier entry and discards its
        // properties.
        traces[traceName] = FirebaseTrace(trace, FirebaseTracer.FirebaseTraceProperties(clearWhenAppBackgrounded))
        return trace
    }

    override fun getFirebaseTrace(traceName: String) = traces[traceName]

    override fun getTrace(traceName: String): Trace? = traces[traceName]?.trace

    override fun removeTrace(traceName: String): Boolean = removeTraceEntry(traceName)

    override fun start(traceName: String): Boolean {
        return traces[traceName]?.let {
            it.trace.start()
            true
        } ?: false
    }

    override fun stop(traceName: String): Boolean {
        return traces[traceName]?.let { firebaseTrace ->
            McLog.d("FirebaseTracer", "stop:$traceName")
            // Properties are applied only when some were recorded. With none, the trace is simply
            // stopped.
            val properties = firebaseTrace.properties.properties
            if (properties.isNotEmpty()) {
                // Apply the collected custom properties as trace attributes
                firebaseTrace.trace.start()
                try {
                    properties.forEach { (name, value) ->
                        firebaseTrace.trace.putAttribute(name, value)
                    }
                } finally {
                    firebaseTrace.trace.stop()
                }
            }
            firebaseTrace.trace.stop()
            // The result of removing the entry becomes stop's return value.
            removeTraceEntry(traceName)
        } ?: false
    }

    override fun clear() {
        McLog.d("FirebaseTracer", "clear:" + traces.size)
        traces.clear()
    }

    override fun onAppBackgrounded() {
        BackgroundWorker.getSharedHandler().post { traces.clearBackgroundedTraces() }
    }

    override fun onAppForegrounded() {
        // No op
    }

    companion object {
        private fun MutableMap<String, FirebaseTrace>.clearBackgroundedTraces() {
            // The size before removal is kept for the log line below.
            val size = size
            val it = iterator()
            while (it.hasNext()) {
                val trace = it.next().value
                // Only entries created with clearWhenAppBackgrounded true are removed. True is the
                // interface's default for newTrace. Other entries survive backgrounding.
                if (trace.properties.clearWhenAppBackgrounded) {
                    it.remove()
                }
            }
            McLog.d("FirebaseTracer", "onAppBackgrounded size:$size newSize \$${this.size}")
        }
    }
}
