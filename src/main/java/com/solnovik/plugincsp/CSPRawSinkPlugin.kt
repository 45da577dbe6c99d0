/*
 * Turns one profile's event map into a raw payload plus a JSON header, and hands both to a report
 * event provider. post checks the profile's transport config and data indexes, adds a client id
 * and upload-time fields to the event map, and filters the map through RawSinkUtils by those
 * indexes. It then builds the header with getJSONHeader and calls reportRawEvent. initPlugin must
 * run before post, because post uses the provider that initPlugin stores. Building a header also
 * triggers a policy request once per app id, and the done flag for it is kept in PluginProperties.
 */
package com.solnovik.plugincsp

import com.zenrivio.solnovik.api.InitializationException
import com.zenrivio.solnovik.data.profiles.TransportConfig
import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging
import com.zenrivio.solnovik.plugincsp.CspProviderImpl
import com.zenrivio.solnovik.profile.ProfileBaseHelper
import com.zenrivio.solnovik.profile.protocol.IProfile
import com.zenrivio.solnovik.providers.protocol.IReportEventProvider
import com.zenrivio.solnovik.utils.Utility
import com.solnovik.plugincsp.data.PluginProperties
import com.solnovik.plugincsp.rawsink.CSPRawJsonKeys
import com.solnovik.plugincsp.rawsink.CSPRawTransportKeys
import com.solnovik.plugincsp.rawsink.RawSinkUtils

import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONException
import org.json.JSONObject

class CSPRawSinkPlugin : ProfileBaseHelper(), IProfile {

    /**
     * Set only by initPlugin; reading it from post before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var reportEventProvider: IReportEventProvider
    /**
     * Never cleared by uninitialize, so a later initPlugin call returns early and keeps the
     * provider obtained the first time.
     */
    private val isPluginInitialized = AtomicBoolean(false)

    /**
     * Call Policy for appId if not called
     */
    private fun callPolicyForAppId(appId: String) {
        val contextReference = context
        // The policy is requested only while no flag is stored for this app id. The flag is set
        // only on a non-null policy, so a null result makes the next header build ask again.
        if (PluginProperties.isPolicyCalled(contextReference, appId).not()) {
            val policy = CspProviderImpl.getInstance(contextReference).getPolicy(appId)
            AnalyticsLogging.d(TAG, "Policy for app id $appId : $policy")
            if (policy != null) {
                PluginProperties.setPolicyCalled(contextReference, appId)

            }
        }
    }

    /**
     * This method is used to get the current time as epoch
     */
    private fun getCurrentTime() = System.currentTimeMillis()

    private fun getHeaderKeys(profileName: String, cSPDataIndexing: List<String>): String {
        return RawSinkUtils.getHeaderKeys(profileName, cSPDataIndexing)
    }

    /**
     * Returns null when any of the four transport values (app id, event type, storage code, raw
     * version) is missing or empty, checked in that order. Otherwise it returns the header object
     * nested under the root event key, as a string.
     */
    private fun getJSONHeader(
        profileName: String,
        transportConfig: TransportConfig,
        cSPDataIndexing: List<String>
    ): String? {
        val root = JSONObject()
        try {
            val transportConfigTempMap = transportConfig.map
            val applicationId = transportConfigTempMap[CSPRawTransportKeys.APP_ID.value] as String?
            if (applicationId.isNullOrEmpty()) {
                AnalyticsLogging.e(TAG, "Application id is null or empty")
                return null
            }

            val eventType =
                transportConfigTempMap[CSPRawTransportKeys.EVENT_TYPE.value] as String?
            if (eventType.isNullOrEmpty()) {
                AnalyticsLogging.e(TAG, "Event Type is null or empty")
                return null
            }
            val storageCode =
                transportConfigTempMap[CSPRawTransportKeys.STORAGE_CODE.value] as String?
            if (storageCode.isNullOrEmpty()) {
                AnalyticsLogging.e(TAG, "Storage Code is null or empty")
                return null
            }
            val rawVersion =
                transportConfigTempMap[CSPRawTransportKeys.RAW_VERSION.value] as String?
            if (rawVersion.isNullOrEmpty()) {
                AnalyticsLogging.e(TAG, "Raw Version is null or empty")
                return null
            }
            val child = JSONObject()
            child.put(CSPRawJsonKeys.CSP_JSON_HEADER_KEY_APPLICATION_ID.value, applicationId)
            child.put(CSPRawJsonKeys.CSP_JSON_HEADER_KEY_EVENT_TYPE.value, eventType)
            child.put(
                CSPRawJsonKeys.CSP_JSON_HEADER_KEY_FIELD_NAME.value,
                getHeaderKeys(profileName, cSPDataIndexing)
            )
            // The timestamp is the current epoch time in milliseconds written as a decimal string.
            child.put(CSPRawJsonKeys.CSP_JSON_HEADER_KEY_TIMESTAMP.value, getCurrentTime().toString())
            child.put(CSPRawJsonKeys.CSP_JSON_HEADER_KEY_STORAGE_CODE.value, storageCode)
            child.put(CSPRawJsonKeys.CSP_JSON_HEADER_KEY_RAW_VERSION.value, rawVersion)

            root.put(CSPRawJsonKeys.CSP_JSON_HEADER_KEY_ROOT_EVENT.value, child)
            // Runs only after every header field has been put, so a missing transport value above
            // skips the policy request.
            callPolicyForAppId(applicationId)
        } catch (e: JSONException) {
            AnalyticsLogging.e(TAG, e.toString())
        }

        return root.toString()
    }

    private fun getReportEventProvider(): IReportEventProvider {
        return CspProviderImpl.getInstance(context)
    }

    override fun getPluginAttributes(): MutableMap<String, String>? {
        AnalyticsLogging.d(TAG, "Inside attach additional data")
        return null
    }

    /**
     * We can do any initialization required for the plugin here
     */
    @Throws(InitializationException::class)
    override fun initPlugin(globalConfig: HashMap<String, Any?>?) {
        AnalyticsLogging.d(TAG, "Initializing plugin with config : $globalConfig")
        // Cleared before the already-initialized check, so calling initPlugin after uninitialize
        // turns the shared flag back off even when setup is skipped.
        isUninitialized.set(false)
        if (isPluginInitialized.get()) {
            AnalyticsLogging.d(TAG, "Plugin already initialized")
            return
        }
        reportEventProvider = getReportEventProvider()
        AnalyticsLogging.d(TAG, "Inside initPlugin")
        isPluginInitialized.set(true)
    }


    override fun post(profileName: String, eventData: HashMap<String, String>) {

        AnalyticsLogging.d(TAG, "Inside post event with eventData :$eventData")

        val transportConfig = getTransportConfig(profileName)

        if (transportConfig == null) {
            AnalyticsLogging.e(TAG, "Transport config not found. returning...")
            return
        }
        val hit_GUID = eventData["hit_guid"]
        // An absent profile or a null data index list stops the post here, before the event map is
        // changed.
        val cspIndexes = getProfileData(profileName)?.dataIndexes ?: run {
            AnalyticsLogging.e(TAG,"Index is null. returning...")
            return
        }

        // addClientID comes from the base helper and works on eventData; a false result drops the
        // event.
        if (addClientID(eventData).not()) {
            AnalyticsLogging.e(TAG, "Client id adding failed")
            return
        }
        // Both times are read back to back from the same millisecond clock. The value stored under
        // __queue_time_milliseconds is therefore their difference, 0 when both reads fall in the
        // same millisecond, and hit_upload_time is the second read formatted to millisecond
        // precision.
        val __queue_time_milliseconds = System.currentTimeMillis()
        val __queue_time_datetimeinnano = System.currentTimeMillis()

        val formattedQueueTimeDate =
            Utility.formatDate(__queue_time_milliseconds, "yyyy-MM-dd'T'HH:mm:ss.SSS")
        val __hit_upload_time_date = Utility.formatDate(__queue_time_datetimeinnano, "yyyy-MM-dd'T'HH:mm:ss.SSS")

        // These fields are written into the caller's map, so RawSinkUtils sees them below and the
        // caller still holds them after post returns.
        eventData["__queue_time_milliseconds"] = (__queue_time_datetimeinnano - __queue_time_milliseconds).toString()
        eventData["hit_upload_time"] = __hit_upload_time_date

        AnalyticsLogging.d("Event_$hit_GUID", "$TAG Before Transformation -$eventData")
        val rawData =
            RawSinkUtils.validateEventDataFromIndexes(cspIndexes, eventData)

        AnalyticsLogging.d("Event_$hit_GUID", "$TAG after::rawData = $rawData")
        if (rawData.isNullOrEmpty()) {
            AnalyticsLogging.e(TAG, "rawData is null or empty")
            return
        }

        // Built after rawData, so the header's field names and the filtered data both come from
        // the same cspIndexes list.
        val header = getJSONHeader(profileName, transportConfig, cspIndexes)

        AnalyticsLogging.d("Event_$hit_GUID", "$TAG after::Header= $header")

        if (header.isNullOrEmpty()) {
            AnalyticsLogging.e(TAG, "RAW header is null or empty")
            return
        }
        // A missing hit_guid entry is passed on as the string "null".
        reportEventProvider.reportRawEvent(header, rawData,hit_GUID.toString())
    }

    override fun setAppInstallStatus(appInstallStatus: String) {
        AnalyticsLogging.d(TAG, "Inside Set app install status with $appInstallStatus")
    }

    override fun uninitialize() {
        AnalyticsLogging.d(TAG, "Uninitialize()")
        isUninitialized.set(true)
    }


    companion object {
        private const val ATTRIBUTE_SEPARATOR = 1.toChar()
        private val TAG = CSPRawSinkPlugin::class.java.simpleName
        /**
         * Shared by every instance of this class: uninitialize sets it and initPlugin clears it.
         */
        val isUninitialized = AtomicBoolean(false)
    }

}
