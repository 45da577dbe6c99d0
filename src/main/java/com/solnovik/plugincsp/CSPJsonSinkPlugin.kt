/*
 * Turns one analytics event map into a JSON report and hands it to the report provider. `post`
 * runs a fixed chain: it finds the profile's transport config, adds the client id, stamps app id,
 * event type, storage code and times from that config, and runs the base-class transform on a
 * copy. Each failed step logs and stops, so the event is never reported. `initPlugin` must run
 * before `post`, because it sets the provider once per instance. `isUninitialized` is shared by
 * every instance through the companion object.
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
import com.solnovik.plugincsp.rawsink.CSPRawJsonKeys
import com.solnovik.plugincsp.rawsink.CSPRawTransportKeys
import org.json.JSONObject
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

class CSPJsonSinkPlugin : ProfileBaseHelper(), IProfile {
    /**
     * Set only in `initPlugin`; a `post` before that throws `UninitializedPropertyAccessException`
     * when it reaches `reportJsonEvent`.
     */
    private lateinit var reportEventProvider: IReportEventProvider
    /**
     * Per instance: once true, later `initPlugin` calls return early, so the provider is fetched
     * only once.
     */
    private val isPluginInitialized = AtomicBoolean(false)

    companion object {
        // Set true by `uninitialize` and back to false at the start of every `initPlugin`, even
        // when that call skips setup.
        val isUninitialized = AtomicBoolean(false)

        private  val TAG = CSPJsonSinkPlugin::class.java.simpleName
    }

    /**
     * Gives no extra attributes: it only logs and returns null.
     */
    override fun getPluginAttributes(): Map<String, String>? {
        AnalyticsLogging.d(TAG, "Inside attach additional data")
        return null
    }

    @Throws(InitializationException::class)
    override fun initPlugin(globalConfig: HashMap<String, Any?>?) {
        AnalyticsLogging.d(TAG, "Initializing plugin with config : $globalConfig")
        // Cleared before the already-initialized check, so re-initializing after `uninitialize`
        // resets the flag without fetching the provider again.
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
        val guid = eventData["hit_guid"]
        AnalyticsLogging.d("Event_$guid", "$TAG :Inside post event with eventData :$eventData")
        val transportConfig = getTransportConfig(profileName)
                ?: return AnalyticsLogging.e("Event_$guid", "$TAG :Transport config not found. returning...")
        if (!addClientID(eventData)) {
            AnalyticsLogging.e(TAG, "Client id adding failed")
            return
        }
        // Stamps the transport values and times into the caller's `eventData` itself, not into a
        // copy.
        if (!attachAdditionalInfo(transportConfig, eventData)) return AnalyticsLogging.e("Event_$guid",
            "$TAG :Adding additional info failed")
        AnalyticsLogging.d("Event_$guid", "$TAG :Before Transformation -$eventData")
        // The transform gets a new `HashMap` copy, so it cannot change the caller's `eventData`.
        val transformedEventData = super.transform(profileName, HashMap(eventData))
        if (transformedEventData == null || transformedEventData.isEmpty()) {
            AnalyticsLogging.e("Event_$guid", "$TAG :transformedEventData is null or empty")
            return
        }
        // Each map entry becomes one top-level field of the JSON body.
        val jsonData = JSONObject(transformedEventData).toString()
        AnalyticsLogging.d("Event_$guid", "$TAG :after::Json Body= $jsonData")
        reportEventProvider.reportJsonEvent(jsonData)
    }

    override fun setAppInstallStatus(appInstallStatus: String) {
        AnalyticsLogging.d(TAG, "Inside Set app install status with " + appInstallStatus)
    }

    override fun uninitialize() {
        AnalyticsLogging.d(TAG, "Uninitialize()")
        isUninitialized.set(true)
    }

    /**
     * All three values must be present non-empty strings. The first missing one returns false
     * before any key is written. A non-String value in the config map makes the `as String?` cast
     * throw instead.
     */
    private fun attachAdditionalInfo(transportConfig: TransportConfig, eventData: HashMap<String, String>): Boolean {
        val rawJsonTransportChannelConfig = transportConfig.map
        val applicationId = rawJsonTransportChannelConfig[CSPRawTransportKeys.APP_ID.value] as String?
        if (applicationId.isNullOrEmpty()) {
            AnalyticsLogging.e(TAG, "Application id is null or empty")
            return false
        }
        val eventName = rawJsonTransportChannelConfig[CSPRawTransportKeys.EVENT_TYPE.value] as String?
        if (eventName.isNullOrEmpty()) {
            AnalyticsLogging.e(TAG, "Event Type is null or empty")
            return false
        }
        val storageCode = rawJsonTransportChannelConfig[CSPRawTransportKeys.STORAGE_CODE.value] as String?
        if (storageCode.isNullOrEmpty()) {
            AnalyticsLogging.e(TAG, "Storage Code is null or empty")
            return false
        }
        val sentTime = System.currentTimeMillis()
        val currentTime = System.currentTimeMillis()
        Utility.formatDate(sentTime, "yyyy-MM-dd'T'HH:mm:ss.SSS")
        val untransformedDateStr = Utility.formatDate(currentTime, "yyyy-MM-dd'T'HH:mm:ss.SSS")
        // Two back-to-back clock reads, so this is usually "0" or a few ms; reads of 1000 and 1001
        // give "1".
        eventData["__queue_time_milliseconds"] = (currentTime - sentTime).toString() + ""
        eventData["hit_upload_time"] = untransformedDateStr
        eventData[CSPRawJsonKeys.CSP_JSON_HEADER_KEY_APPLICATION_ID.value] = applicationId
        eventData[CSPRawJsonKeys.CSP_JSON_HEADER_KEY_EVENT_TYPE.value] = eventName
        // A third clock read, written as plain epoch milliseconds, so it can be a little later
        // than `hit_upload_time`.
        eventData[CSPRawJsonKeys.CSP_JSON_HEADER_KEY_TIMESTAMP.value] = getCurrentTime().toString() + ""
        eventData[CSPRawJsonKeys.CSP_JSON_HEADER_KEY_STORAGE_CODE.value] = storageCode
        return true
    }

    private fun getCurrentTime(): Long {
        return System.currentTimeMillis()
    }

    private fun getReportEventProvider(): IReportEventProvider {
         // Uses the `context` held by `ProfileBaseHelper`.
         return CspProviderImpl.getInstance(context)
    }
}
