/*
 * Starts the CSP SDK and reports, through the event bus, exactly one initialization outcome per
 * run, unless the client fails to build. initializeCSP publishes a progress event, arms a
 * 30-second timeout on a background handler, then builds and connects the client. A successful
 * connection triggers a client-id request, and its callback stores the id before publishing
 * completion. Connection failure, a failed client-id result and the timeout all compete to publish
 * an outcome, and the shared outcomePublished flag lets only the first one through.
 */
package com.zenrivio.csp.services

import android.os.Handler
import com.android.mcafee.eventsbus.Command
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.android.concurrent.BackgroundWorker
import com.zenrivio.android.debug.McLog
import com.zenrivio.csp.common.api.ConnectionResult
import com.zenrivio.csp.common.api.CspApiClient
import com.zenrivio.csp.common.api.exception.CspGeneralException
import com.zenrivio.csp.common.interfaces.IResultCallback
import com.zenrivio.csp.common.interfaces.IServiceConnectionListener
import com.zenrivio.csp.core.CoreAPI
import com.zenrivio.csp.core.result.GetClientIdResult
import com.zenrivio.csp.data.ExternalDataProvider
import com.zenrivio.csp.event.CSPInitializationFailedEvent
import com.zenrivio.csp.event.CSPInitializationProgressEvent
import com.zenrivio.csp.event.CSPIntializationCompleteEvent
import com.zenrivio.csp.event.EulaAcceptAppsFlyerEvent
import com.zenrivio.csp.event.RegisterAppsFlyerCustomerIdEvent
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class CSPManager @Inject constructor(private val cspClientBuilder: CspApiClient.Builder,
                                     private val externalDataProvider: ExternalDataProvider){
    /**
     * Assigned in initializeCSP before connect(), so onSuccess can pass it to getClientId.
     */
    private lateinit var cspApiClient: CspApiClient
    /**
     * lateinit: the listener and callback use it, so initializeCSP must assign it before anything
     * is posted or connected.
     */
    private lateinit var handler : Handler
    /**
     * Set by compareAndSet in each outcome path, so only the first of timeout, connection failure
     * or client-id result publishes events for a run.
     */
    private val outcomePublished = AtomicBoolean(false)

    companion object {
        /**
         * Max time allow CSP SDK init API to respond back
         */
        private const val CSP_SDK_INIT_TIME_OUT = 1000 * 30
    }


    /**
     * Handler runnable to handle time out of
     * CSP SDK init API.
     */
    private val timeoutRunnable = Runnable {
        onInitTimeout()
    }

    /**
     * This function initialize CSP SDK .
     */
    fun initializeCSP() {
        Command.publish(CSPInitializationProgressEvent())
        handler = BackgroundWorker.getHandler()
        // Cleared before the timer is armed, so a new run can publish its own outcome.
        outcomePublished.set(false)
        // Armed before connect(), so a connection that never reports back still ends in a failure
        // event after 30 seconds.
        handler.postDelayed(timeoutRunnable, CSP_SDK_INIT_TIME_OUT.toLong())
        try {
            cspApiClient = cspClientBuilder
                .addAPI(CoreAPI.CORE_API_INSTANCE)
                .addServiceConnectionListener(connectionListener)
                .build()
            McLog.d("CSPManager", "fetching  CSP Client Id.")
            cspApiClient.connect()
        } catch (e: CspGeneralException) {
            // The timer is removed so it cannot publish a second failure after this one.
            handler.removeCallbacks(timeoutRunnable)
            McLog.d("CSPManager", "CspGeneralException ${e.message}")
            Command.publish(CSPInitializationFailedEvent("", "CSP Failed"))
            sendAppsFlyerEventWithCUID()
        }
    }
    /**
     * This listener class will handle connection result of
     * CSP SDK init API.
     */
    private val connectionListener: IServiceConnectionListener =
        object : IServiceConnectionListener {
            /**
             * This function will invoke if ConnectionResult fail to connect CSP SDK .
             * @param connectionResult Result code
             */
            override fun onFailure(connectionResult: ConnectionResult) {
                McLog.d("CSPManager", "CspApiClient = Failure:::::: ConnectionResult $connectionResult")
                // Removed before the guard, so the timer is cancelled even when another path
                // already published.
                handler.removeCallbacks(timeoutRunnable)
                // Returns when the timeout or client-id callback has already claimed the outcome.
                if (!outcomePublished.compareAndSet(false, true)) return

                // Analytics gets code "-1", while the published event carries an empty code.
                reportFailure("CSP SDK Init Failed", "-1")

                Command.publish(CSPInitializationFailedEvent("", "Internet Failure"))
                sendAppsFlyerEventWithCUID()
            }

            /**
             * This function will invoke if ConnectionResult stop to connect CSP SDK .
             * @param connectionResult Result code
             */
            override fun onStop(connectionResult: ConnectionResult) {
                McLog.d("CSPManager", "CspApiClient = onStop:::::: ConnectionResult $connectionResult")
            }

            /**
             * This function will invoke if ConnectionResult success to connect CSP SDK .
             * @param result of CSP service
             */
            override fun onSuccess(result: ConnectionResult) {
                McLog.d("CSPManager", "CspApiClient = Success: result=$result")
                // The timeout stays armed until this callback runs, so a slow client-id lookup can
                // still time out.
                CoreAPI.SERVICES.getClientId(
                    cspApiClient,
                    externalDataProvider.getCSPAppId()
                )
                    .setResultCallback(IResultCallback<GetClientIdResult> { getClientIdResult ->
                        handler.removeCallbacks(timeoutRunnable)
                        if (getClientIdResult.status.isSuccess) {
                            McLog.d("CSPManager", "CspApiClient = Success:::: Client Id = ${getClientIdResult.clientId}")
                            // The client id is stored before the completion event, so listeners
                            // reading it from the provider see the new value. A late one is still
                            // stored after a timeout.
                            externalDataProvider.setCSPCleintId(getClientIdResult.clientId)
                            // A result arriving after the timeout is stored above but publishes no
                            // completion event.
                            if (!outcomePublished.compareAndSet(false, true)) return@IResultCallback
                            Command.publish(CSPIntializationCompleteEvent("200", "OK"))
                            Command.publish(
                                RegisterAppsFlyerCustomerIdEvent(
                                    getClientIdResult.clientId
                                )
                            )
                        } else if (outcomePublished.compareAndSet(false, true)) {
                            // Reached only when the lookup failed and no outcome was published
                            // yet.
                            McLog.d("CSPManager", "CspApiClient = Failed")
                            Command.publish(CSPInitializationFailedEvent("", "CSP Failed"))
                            sendAppsFlyerEventWithCUID()
                        }
                    })
            }
        }

    private fun onInitTimeout() {
        // Runs on the handler thread and does nothing if a callback already claimed the outcome.
        if (!outcomePublished.compareAndSet(false, true)) return
        McLog.i("CSPManager", "CSP SDK init timeout occurred")
        reportFailure("CSP SDK init timeout occurred", "-3")

        Command.publish(CSPInitializationFailedEvent("-3", "CSP SDK init timeout occurred"))
        sendAppsFlyerEventWithCUID()
    }

    private fun reportFailure(errorDesc: String, errorCode: String) {
        // Swaps argument order: reportFailure takes (description, code), postFailure takes (code,
        // message).
        postFailure(errorCode, errorDesc, null)
    }

    /**
     * A null requestParam is sent as an empty string, and apiUrl defaults to "cspSDK".
     */
    fun postFailure(code:String, message: String, requestParam:String?, apiUrl:String = "cspSDK") {
        ErrorActionAnalytics(
            null,
            "loader_2",
            code,
            apiUrl,
            requestParam ?: "",
            ErrorActionAnalytics.ErrorOriginType.SDK,
            message
        ).publish()
    }

    /**
     * Called on each failure path; the success path publishes RegisterAppsFlyerCustomerIdEvent
     * instead.
     */
    fun sendAppsFlyerEventWithCUID() {
        Command.publish(EulaAcceptAppsFlyerEvent())
    }
}
