/*
 * Keeps the SDK's API services in one list sorted by their own ordering, with currentApiService
 * reading whatever sits at index 0. configureBaseApiService adds the base service and
 * enableBlueBear adds the US and FR gateway services. Callers then report each request's outcome
 * by service name, which updates that service's counters and re-sorts. configureBaseApiService
 * must run before any report, and enableBlueBear must also run unless the reported name is the
 * base service's, because the report methods read the lateinit fields in order.
 */
package com.lanrinor.sdk.api

import android.content.Context
import com.lanrinor.sdk.auth.Credential
import com.lanrinor.sdk.client.TBLog
import com.lanrinor.sdk.security.PinnedHostCertificateSet
import java.io.InputStream
import java.util.Collections

class ApiServicePriorityQueue {

    private lateinit var basicApiService: ApiService
    private lateinit var gatewayApiService: ApiService
    private lateinit var frGatewayApiService: ApiService

    /**
     * Shared by every method; the synchronized wrapper guards single calls, while compound steps
     * take an explicit lock.
     */
    private val apiServices = Collections.synchronizedList(mutableListOf<ApiService>())

    private fun reorderServices() {
        // Holding the monitor across sort, check, reset and re-sort keeps another reorder from
        // interleaving; index 0 exists because configureBaseApiService has already added a
        // service.
        synchronized(this) {
            apiServices.sort()

            // Once the top service reaches the minimum success count, reset every counter and sort again.
            val currentTopApiService = apiServices[0]
            // For example, with a minimum of 3, the reset happens on the report that brings the
            // top service's counter to exactly 3.
            if (currentTopApiService.fetchRequestSuccessCounter() == currentTopApiService.minRequestSuccessCounter) {
                apiServices.forEach { apiService: ApiService -> apiService.resetRequestSuccessCounter() }
                apiServices.sort()
            }
        }
    }

    fun configureBaseApiService(baseApiUrl: String, credential: Credential, pinnedHostCertificateSet: PinnedHostCertificateSet, certificateInputStream: InputStream?, context: Context, enableOkHttpRequestLogging: Boolean) {
        basicApiService = ApiService.BaseApi(baseApiUrl, credential, pinnedHostCertificateSet, certificateInputStream, context, enableOkHttpRequestLogging)
        apiServices.add(basicApiService)
        reorderServices()
    }

    fun enableBlueBear(credential: Credential, pinnedHostCertificateSet: PinnedHostCertificateSet, certificateInputStream: InputStream?, context: Context, enableOkHttpRequestLogging: Boolean) {
        gatewayApiService = ApiService.UsGatewayApi(credential, pinnedHostCertificateSet, certificateInputStream, context, enableOkHttpRequestLogging)
        frGatewayApiService = ApiService.FrGatewayApi(credential, pinnedHostCertificateSet, certificateInputStream, context, enableOkHttpRequestLogging)
        apiServices.add(gatewayApiService)
        apiServices.add(frGatewayApiService)
        reorderServices()
    }

    fun getApiServiceByName(name: String) : ApiService? {
        // Locks the list itself, the monitor Collections.synchronizedList uses, so the scan can't
        // see a concurrent add; returns null when no service has that name.
        return synchronized(apiServices) { apiServices.find { apiService: ApiService -> name == apiService.name } }
    }

    // DO NOT PROVIDE SETTER
    val currentApiService: ApiService
        get() = apiServices[0]

    val size: Int
        get() = apiServices.size

    fun requestFailed(apiServiceName: String) {
        TBLog.i(TAG, "PolarBear request failed using $apiServiceName")
        // A name that matches no service changes no counter but still triggers a re-sort.
        when (apiServiceName) {
            basicApiService.name -> {
                basicApiService.requestFailed()
            }
            gatewayApiService.name -> {
                gatewayApiService.requestFailed()
            }
            frGatewayApiService.name -> {
                frGatewayApiService.requestFailed()
            }
        }
        reorderServices()
    }

    fun requestSucceeded(apiServiceName: String) {
        TBLog.i(TAG, "PolarBear request succeeded using $apiServiceName")
        when (apiServiceName) {
            basicApiService.name -> {
                basicApiService.requestSucceeded()
            }
            gatewayApiService.name -> {
                gatewayApiService.requestSucceeded()
            }
            frGatewayApiService.name -> {
                frGatewayApiService.requestSucceeded()
            }
        }
        reorderServices()
    }

    companion object {
        private const val TAG = "ApiServicePriorityQueue"
    }
}
