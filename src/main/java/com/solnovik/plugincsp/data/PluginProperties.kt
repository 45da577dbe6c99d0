/*
 * Resolves plugin settings from the "csp" profile's global config, with fallbacks from Constants,
 * and keeps per-app policy flags in shared preferences. Each numeric getter treats a missing value
 * and 0 alike as unset, so a configured 0 never takes effect. getClientID looks up the client_id
 * entry's params in the analytics configuration and asks the provider for the matching client id.
 */
package com.solnovik.plugincsp.data

import android.content.Context
import com.zenrivio.solnovik.AnalyticsContext
import com.zenrivio.solnovik.data.AnalyticsDictionaryHelper
import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging
import com.zenrivio.solnovik.providers.ProviderImpl
import com.zenrivio.solnovik.storage.SharedPrefUtils
import com.solnovik.plugincsp.Constants
import com.solnovik.plugincsp.Constants.GLOBAL_CONFIG_KEY

/**
 * Contains the plugin artifacts, like upload threshold count
 */
object PluginProperties {

    private val SHARED_PREF_POLICY_PREFIX = "policy.called."

    fun getBatchCountSize(): Int {
        val eventCount =
            AnalyticsDictionaryHelper.getGlobalConfigForProfile(
                "csp",
                GLOBAL_CONFIG_KEY.EVENT_THRESHOLD
            )
        // Example: a configured eventThreshold of 40 returns 40; null or 0 returns 150.
        if (null != eventCount && eventCount != 0) {
            return eventCount
        }
        return Constants.DEFAULT_BATCH_SIZE
    }

    /**
     * Reads eventBatchSize, a separate key from getBatchCountSize's eventThreshold, though both
     * fall back to the same 150.
     */
    fun getEventUploadCountSize(): Int {
        val eventBatchCount =
            AnalyticsDictionaryHelper.getGlobalConfigForProfile(
                "csp",
                GLOBAL_CONFIG_KEY.EVENT_BATCH_SIZE
            )
        if (null != eventBatchCount && eventBatchCount != 0) {
            return eventBatchCount
        }
        return Constants.DEFAULT_BATCH_SIZE
    }

    fun getRecurringEventUploadTimeMinutes() : Long {

        val eventUploadTime =
            AnalyticsDictionaryHelper.getGlobalConfigForProfile(
                "csp",
                GLOBAL_CONFIG_KEY.RECURRING_EVENT_UPLOAD_TIME
            )
        AnalyticsLogging.d("PluginProperties", "Upload time :${eventUploadTime}")
        // The Int config value is widened to Long, so 60 becomes 60L; null or 0 gives 1407.
        if (null != eventUploadTime && eventUploadTime != 0) {
            return eventUploadTime.toLong()
        }
        return Constants.RECURRING_EVENT_UPLOAD_TIME_MINS

    }


    fun getUploadIntervalSec(): Int {
        val uploadInterval =
            AnalyticsDictionaryHelper.getGlobalConfigForProfile(
                "csp",
                GLOBAL_CONFIG_KEY.SCHEDULER_INTERVAL
            )
        AnalyticsLogging.d("PluginProperties", "Upload Interval :${uploadInterval}")
        // Example: a configured schedulerInterval of 300 returns 300; null or 0 returns 180.
        if (null != uploadInterval && uploadInterval != 0) {
            return uploadInterval
        }
        return Constants.UPLOAD_INTERVAL_SEC
    }

    fun isPolicyCalled(context: Context, appID: String) : Boolean {
        // The key is the prefix, a space, then appID, so each app has its own flag. An absent key
        // reads as false until setPolicyCalled stores true.
        return SharedPrefUtils.getBoolean(context, SHARED_PREF_POLICY_PREFIX +" "+ appID, false)
    }

    fun setPolicyCalled(context: Context, appID: String) {
        SharedPrefUtils.setBoolean(context, SHARED_PREF_POLICY_PREFIX +" "+ appID, true)
    }

    fun getClientID(mContext: Context): String? {
        /**
         * How the client id is linked with policy ID in the source configuration,
         * Here , client id is registered to  policy ID
         */
        val registeredPolicyID =  AnalyticsContext.getInstance().jsonConfiguration.dataItems.data.get("client_id")?.params

        // registeredPolicyID is null when the configuration has no client_id entry, because
        // ?.params short-circuits. In that case, and when the provider returns null, the method
        // returns null.
        if(null != registeredPolicyID) {
            val clientId = ProviderImpl.getInstance(mContext).getClientID(registeredPolicyID)

            if (null != clientId) {
                return clientId
            }
        }
        return null
    }
}
