package com.moengage.geofence.internal.repository.remote

import androidx.annotation.VisibleForTesting
import com.moengage.core.internal.model.NetworkResult
import com.moengage.core.internal.model.ResultFailure
import com.moengage.core.internal.model.ResultSuccess
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.rest.NetworkResponse
import com.moengage.core.internal.rest.ResponseFailure
import com.moengage.core.internal.rest.ResponseSuccess
import com.moengage.core.model.GeoLocation
import com.moengage.geofence.internal.model.CampaignData
import com.moengage.geofence.internal.model.GeoCampaign
import org.json.JSONObject

/**
 * Turns geofence API responses into results; any malformed input yields null or a failure rather
 * than an exception.
 */
internal class ResponseParser(
    private val sdkInstance: SdkInstance
) {
    companion object {
        // Response Keys
        private const val REQUEST_RESULT_KEY = "result"
        private val FENCES_INFO_KEY = "fencesInfo"
        private val GEOFENCE_ID_KEY = "geoId"
        private const val TRANSITION_TYPE_KEY = "transitionType"
        private const val LATITUDE_KEY = "lat"
        private const val LONGITUDE_KEY = "lng"
        private const val DISTANCE_KEY = "distance"
        private const val EXPIRY_TIME_KEY = "expiry"
        private const val LOITERING_DELAY_KEY = "ldelay"
        private const val RESPONSIVENESS_TIME_KEY = "responsiveness_time"
        private const val CAMPAIGN_ID_KEY = "cid"
    }

    private val logTag = "Geofence_3.1.0_ResponseParser"

    @VisibleForTesting
    fun campaignFromJson(campaignJson: JSONObject): GeoCampaign? {
        try {
            val transitionType =
                getTransitionTypeFromString(campaignJson.getString(TRANSITION_TYPE_KEY))
            val geoLocation = GeoLocation(
                campaignJson.getDouble(LATITUDE_KEY),
                campaignJson.getDouble(LONGITUDE_KEY)
            )
            val distance: Float = campaignJson.getDouble(DISTANCE_KEY).toFloat()
            // Missing expiry or loitering delay defaults to -1.
            val expiry: Long = campaignJson.optLong(EXPIRY_TIME_KEY, -1)
            val loiteringDelay: Int = campaignJson.optInt(LOITERING_DELAY_KEY, -1)
            val responsivenessTime = campaignJson.optInt(RESPONSIVENESS_TIME_KEY)
            // Raw geoId from the response, kept alongside the instance-scoped one built below.
            val goeId = campaignJson.getString(GEOFENCE_ID_KEY)
            val campaignId: String = campaignJson.optString(CAMPAIGN_ID_KEY)
            // Prefixing with the instance id keeps fences from different SDK instances distinct,
            // e.g. instance "a" and geoId "7" give "a_7".
            val geoId = "${sdkInstance.instanceMeta.instanceId}_${campaignJson.getString(GEOFENCE_ID_KEY)}"

            val campaign = GeoCampaign(
                transitionType,
                geoLocation,
                distance,
                expiry,
                loiteringDelay,
                responsivenessTime,
                goeId,
                campaignId,
                geoId
            )
            // a dwell campaign needs a loitering delay
            if (campaign.transitionType == 4 && campaign.loiteringDelay == -1)
                // Dwell is 4 from getTransitionTypeFromString; -1 means the delay was absent.
                return null
            return campaign
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$logTag campaignFromJson() : " }
            return null
        }
    }

    /**
     * Converts transition type string to its corresponding integer value
     * @param transitionString String value of transition type
     * @exception IllegalArgumentException thrown when transition is none of "enter", "exit", "dwell"
     * @return Integer value of transition type
     */
    @Throws(IllegalArgumentException::class)
    @VisibleForTesting
    fun getTransitionTypeFromString(transitionString: String) =
        when (transitionString) {
            "enter" -> 1
            "exit" -> 2
            "dwell" -> 4
            else -> throw IllegalArgumentException("Not a valid transition type")
        }

    /**
     * Checks "result" key in the api response.
     *
     * @param response Body of the api response.
     * @return True if "result" key is present and value against that key is "OK" else false.
     */
    @VisibleForTesting
    fun isValidAPIResponse(response: String?): Boolean {
        // A null or blank body counts as invalid; a body without "result" throws JSONException
        // instead.
        if (response.isNullOrBlank()) return false
        val jsonResponse = JSONObject(response)
        return "OK" == jsonResponse.getString(REQUEST_RESULT_KEY)
    }

    /**
     * Parse the response of fetch geofence request.
     *
     * @param response Response of the fetch geofence api.
     * @return [NetworkResult] object containing fetched geofence campaign data as success response
     * or a failure result.
     */
    fun parseFetchResponse(response: NetworkResponse): NetworkResult {
        try {
            if (response is ResponseSuccess) {
                // A successful HTTP response still fails unless "result" is "OK".
                if (!isValidAPIResponse(response.data)) return ResultFailure()
                val geofenceArray = JSONObject(response.data).getJSONArray(FENCES_INFO_KEY)
                val geofenceList = ArrayList<GeoCampaign>()
                // Invalid campaign entries are skipped individually, so one bad entry does not
                // drop the rest.
                repeat(geofenceArray.length()) {
                    val geoCampaignObject = geofenceArray.getJSONObject(it)
                    campaignFromJson(geoCampaignObject)?.run { geofenceList.add(this) }
                }
                return ResultSuccess(CampaignData(geofenceList))
            } else if (response is ResponseFailure) {
                return ResultFailure()
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$logTag parseFetchResponse() : " }
        }
        return ResultFailure()
    }

    /**
     * Parse the response of geofence hit request.
     *
     * @param response Response of the geofence hit api.
     * @return [NetworkResult] object containing boolean value as success response if api successfully
     * executed otherwise a failure result.
     */
    fun parseHitResponse(response: NetworkResponse): NetworkResult {
        try {
            return when (response) {
                is ResponseSuccess -> {
                    // Success here only means the request completed; the carried Boolean says
                    // whether the body reported "OK".
                    ResultSuccess(isValidAPIResponse(response.data))
                }
                is ResponseFailure -> {
                    ResultFailure()
                }
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$logTag parseHitResponse() : " }
        }
        // Reached only when parsing threw, for example a body lacking the "result" key.
        return ResultFailure()
    }
}
