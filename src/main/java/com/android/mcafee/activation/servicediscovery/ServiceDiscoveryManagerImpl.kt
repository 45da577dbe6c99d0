/*
 * Fetches the list of service URLs from the cloud, stores each one through ExternalDataProvider
 * and schedules the next refresh from the returned ttl. syncServiceUrl() only reports progress and
 * publishes a GetCspTokenForSDApi command. The network call happens in
 * syncServiceUrl(securityHeader), which checks connectivity, enqueues an asynchronous Retrofit
 * request with the app ID and handles the callback. Success saves sd_info and publishes
 * ServiceDiscoverySuccess, while failures go through reportFailure. As a ScheduledRefresh,
 * execute() keeps the scheduler's listener in a companion field shared by all instances, and the
 * callbacks clear it once the request finishes.
 */
package com.android.mcafee.activation.servicediscovery

import android.app.Application
import com.android.mcafee.activation.providers.ExternalDataProvider
import com.android.mcafee.activation.scheduler.ScheduledRefresh
import com.android.mcafee.activation.scheduler.ScheduledRefreshHandler
import com.android.mcafee.activation.servicediscovery.cloudservice.ResponseModel
import com.android.mcafee.activation.servicediscovery.cloudservice.Sd_info
import com.android.mcafee.activation.servicediscovery.cloudservice.ServiceDiscoveryApi
import com.android.mcafee.activation.servicediscovery.events.GetCspTokenForSDApi
import com.android.mcafee.activation.servicediscovery.events.ServiceDiscoveryFailure
import com.android.mcafee.activation.servicediscovery.events.ServiceDiscoverySuccess
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.network.okhttp.utils.OkhttpUtils
import com.google.gson.Gson
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Impl class of ServiceDiscoveryManager
 * Used to make api call to get services url
 */
class ServiceDiscoveryManagerImpl(
    private val mApplication: Application,
    val service: ServiceDiscoveryApi,
    val externalDataProvider: ExternalDataProvider,
    private val mLedgerManager: LedgerManager
) : ServiceDiscoveryManager, ScheduledRefresh {

    companion object {
        /**
         * Held in the companion, so one listener is shared by every instance; it stays null unless
         * execute() ran, so manual syncs report to nobody.
         */
        private var syncListener : ScheduledRefresh.OnSyncListener? = null
    }

    /**
     * Initiate api call & get services urls
     */
    override fun syncServiceUrl() {
        syncListener?.onSyncProgress()
        // No request is made here; the call with headers is expected to arrive separately, for
        // example through SyncServiceDiscoveryWithHeadersAction once a CSP token event with the
        // matching id is delivered.
        Command.publish(GetCspTokenForSDApi())
    }

    /**
     * Initiate api call & get services urls
     * Having the security header parameters
     */
    override fun syncServiceUrl(securityHeader: Map<String, String>) {
        // Offline, the request is never enqueued, and the listener gets code "-1".
        if (!OkhttpUtils.isNetworkConnected(mApplication)) {
            Command.publish(ServiceDiscoveryFailure())
            syncListener?.onSyncFailed("-1", "No Internet")
            return
        }
        // enqueue runs the call asynchronously, so this method returns before any result and the
        // callbacks below run later.
        service.getServices(
            securityHeader,
            externalDataProvider.getAppID()
        ).enqueue(object : Callback<ResponseModel> {
            override fun onFailure(call: Call<ResponseModel>, t: Throwable) {
                // Header values are replaced with empty strings, so the logged request params show
                // which headers were sent but not their token values.
                val jsonObject = GetServicesRequestModel(securityHeader.mapValues { "" })
                reportFailure(
                    "",
                    t.message ?: "Internet Failure",
                    Gson().toJson(jsonObject),
                    call.request().url.toString()
                )
                // Clearing the listener ends this refresh cycle, so a later manual sync does not
                // report to the scheduler.
                syncListener = null
            }

            override fun onResponse(
                call: Call<ResponseModel>,
                response: Response<ResponseModel>
            ) {
                // A 2xx status with a null body is still treated as a failure, reported as "Empty
                // Data".
                if (response.isSuccessful) {
                    val responseModel = response.body()
                    if (responseModel != null) {
                        syncListener?.onSyncSuccess()
                        // Saving also schedules the next refresh from sd_info.ttl.
                        saveServiceInfo(responseModel.sd_info)
                        Command.publish(ServiceDiscoverySuccess())
                    } else {
                        val jsonObject = GetServicesRequestModel(securityHeader.mapValues { "" })
                        reportFailure(
                            "",
                            "Empty Data",
                            Gson().toJson(jsonObject),
                            call.request().url.toString()
                        )
                    }
                } else {
                    val jsonObject = GetServicesRequestModel(securityHeader.mapValues { "" })
                    reportFailure(
                        response.code().toString(),
                        response.message(),
                        Gson().toJson(jsonObject),
                        call.request().url.toString()
                    )
                    // The error body is closed because it is not read here.
                    OkhttpUtils.closeErrorBody(response.errorBody())
                }
                // Runs after both the success and the failure branch of a response.
                syncListener = null
            }
        })
    }

    /**
     * Shared by every failure path: publishes the failure event, notifies any listener and sends
     * an analytics error with the real code and message.
     */
    private fun reportFailure(code: String, message: String, requestParam: String?, apiUrl: String) {
        Command.publish(ServiceDiscoveryFailure())
        syncListener?.onSyncFailed("", "Empty Data")
        ErrorActionAnalytics(
            screenName = "post_registration_sync",
            errorCode = code,
            apiUri = apiUrl,
            requestParams = requestParam ?: "",
            errorOriginType = ErrorActionAnalytics.ErrorOriginType.REST_API,
            errorMessage = message
        ).publish()
    }

    /**
     * Save services url
     */
    private fun saveServiceInfo(sdInfo: Sd_info) {
        // The refresh is scheduled before the URLs are saved, so it is set even if saving a URL
        // throws.
        scheduleRefresh(sdInfo.ttl)
        sdInfo.urls.forEach {
            externalDataProvider.saveURL(it)
        }
    }

    /**
     * Converts the ttl from seconds to milliseconds for the scheduler; the 1000L multiplier makes
     * the product a Long, so large ttls cannot overflow Int.
     */
    private fun scheduleRefresh(ttl: Int) {
        var ttlInterval = ttl

        // If the ttl value is not positive, keep it as one day
        if (ttlInterval <= 0)
            // Example: a ttl of 0 becomes 86400 seconds, scheduled as 86,400,000 ms; a ttl of 3600
            // is scheduled as 3,600,000 ms.
            ttlInterval = 86400

        ScheduledRefreshHandler(this, mLedgerManager).schedule(
            ttlInterval * 1000L
        )
    }

    /**
     * Execute will be used by ScheduledRefresh to periodically refresh
     */
    override fun execute(listener: ScheduledRefresh.OnSyncListener) {
        // The listener must be set before the sync starts so the progress call and the later
        // callbacks reach it.
        Companion.syncListener = listener
        syncServiceUrl()
    }

    /**
     * Unique key for the states to store
     */
    override val notificationKey: String get() {
        // Key under which the scheduler stores this refresh's state.
        return "service_discovery"
    }

}
