/*
 * Connects to the CSP service, runs a subclass's action once the connection succeeds, and hands
 * the outcome to onTaskFinished. execute builds a client with the APIs from addRequiredAPI,
 * registers this task as the connection listener and connects. onSuccess then calls doAction and
 * registers this task as the callback on the returned result. onResult reports that result and
 * disconnects, while a build error, a failed connection, or a null or throwing action reports null
 * instead.
 */
package com.zenrivio.ispsdk.csp.token

import android.content.Context

import com.zenrivio.android.debug.McLog
import com.zenrivio.csp.common.api.ConnectionResult
import com.zenrivio.csp.common.api.CspApiClient
import com.zenrivio.csp.common.interfaces.IResult
import com.zenrivio.csp.common.interfaces.IResultCallback
import com.zenrivio.csp.common.interfaces.IServiceConnectionListener
import com.zenrivio.csp.core.CoreAPI

/**
 *
 *  This class uses the CSP core API to connect, run a task and
 *  report its result.
 */
abstract class CSPTask<T : IResult> (
    private val context: Context
) : IServiceConnectionListener, IResultCallback<T> {
    /**
     * Assigned only in execute, so onSuccess and onResult depend on execute having run first, or
     * reading it throws.
     */
    private lateinit var client: CspApiClient
    private val logTag = CSPTask::class.java.simpleName

    /**
     * A null return or an exception here makes onSuccess disconnect and report null.
     */
    protected abstract fun doAction(cspClient: CspApiClient?): T

    /**
     * Overrides that add more APIs should call super to keep the core API.
     */
    protected open fun addRequiredAPI(builder: CspApiClient.Builder) {
        builder.addAPI(CoreAPI.CORE_API_INSTANCE)
    }

    /**
     * API to execute the CSP task.
     */
    fun execute() {
        try {
            val builder = CspApiClient.Builder(context)
            addRequiredAPI(builder)
            // Registered before build so that connection callbacks reach this task.
            builder.addServiceConnectionListener(this)
            client = builder.build()
            client.connect()
        } catch (e: Exception) {
            McLog.d(logTag, "execute()", e)
            // Reporting null here lets callers hear back even when building or connecting throws.
            onTaskFinished(null)
        }
    }

    /**
     * Notification that the connection is failed.
     */
    override fun onFailure(result: ConnectionResult) {
        McLog.d(logTag, "onFailure(" + result.statusMessage + ")")
        onTaskFinished(null)
    }

    /**
     * Notification that the connection has stopped.
     */
    override fun onStop(result: ConnectionResult) {
        // Only logs, and nothing is reported to onTaskFinished.
        McLog.d(logTag, "onStop(" + result.statusMessage + ")")
    }

    /**
     * Notification that the connection is successful.
     */
    override fun onSuccess(result: ConnectionResult) {
        McLog.d(logTag, "onSuccess(" + result.statusMessage + ")")
        // Only proceeds when the message equals that of a status-0 ConnectionResult; any other
        // message leaves the client connected and nothing reported.
        if (result.statusMessage == ConnectionResult(0).getStatusMessage()) {
            try {
                val res: T = doAction(client)
                if (res != null) {
                    res.setResultCallback(this)
                    // Returning keeps the client connected until onResult disconnects it.
                    return
                }
            } catch (e: Exception) {
                McLog.w(logTag, "doAction()", e)
            }
            // Reached when doAction returned null or threw.
            client.disconnect()
            onTaskFinished(null)
        }
    }

    /**
     * Notification that the result has been received.
     */
    override fun onResult(result: T) {
        if (result.getStatus().isSuccess()) {
            McLog.d(logTag, "onResult(true)")
        } else {
            McLog.d(logTag, "onResult(false) = " + "" + result.getErrorInfo().getErrorDescription())
        }
        try {
            onTaskFinished(result)
        } finally {
            // In a finally block so the client disconnects even if onTaskFinished throws.
            client.disconnect()
        }
    }

    /**
     * Notification that the task has finished.
     */
    protected open fun onTaskFinished(result: T?) {
    }
}
