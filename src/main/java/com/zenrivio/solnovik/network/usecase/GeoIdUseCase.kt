/*
 * Fetches a geo id with a blocking call to the geo id endpoint, using the "device_geo_id" params,
 * and reads it from the "x-geoid" response header; otherwise it returns the last stored value.
 */
package com.zenrivio.solnovik.network.usecase

import com.zenrivio.solnovik.AnalyticsContext
import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging
import com.zenrivio.csp.internal.base.utils.NetworkUtils

/**
 * This Class will handle the service /x-geoid to get geoid
 * from server.
 */
class GeoIdUseCase {

    private val TAG: String = GeoIdUseCase::class.java.simpleName
    /**
     * Starts as "na". Failures and non-200 responses leave it unchanged, but a 200 response
     * without the header sets it to null.
     */
    var geoId: String? = "na"

    /*
    * Execute method is responsible to check if can make network call and manage network response.
    */
    fun execute(): String? {
        var netConnection =
            NetworkUtils.isNetworkAvailable(AnalyticsContext.instance.context)
        if (netConnection) {
            try {
                val dataItemsData =
                    AnalyticsContext.instance.jsonConfiguration.dataItems.data["device_geo_id"]
                val params = dataItemsData?.params
                // If the config entry or its params are missing or empty, no call is made and the
                // current value is returned.
                if (!params.isNullOrEmpty()) {
                    val response = AnalyticsContext.instance.apiService.fetchGeoId(params)
                        .execute()
                    if (response.code() == 200) {
                        geoId = response.raw().headers["x-geoid"]
                    }
                    // Both bodies are closed whatever the status code, so the response resources
                    // are released.
                    response.body()?.close()
                    response.errorBody()?.close()
                }
            } catch (e: Exception) {
                AnalyticsLogging.e(TAG, "Exception in geo id service ," + e.message)
            }
        } else {
            AnalyticsLogging.e(TAG, "Network connection not available")
        }
        return geoId
    }
}
