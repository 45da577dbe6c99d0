package com.solnovik.pluginkong.data

import android.content.Context
import com.zenrivio.solnovik.AnalyticsContext
import com.zenrivio.solnovik.data.AnalyticsDictionaryHelper
import com.zenrivio.solnovik.data.dataItems.DataItemsData
import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging
import com.zenrivio.solnovik.providers.ProviderImpl
import com.zenrivio.solnovik.storage.SharedPrefUtils

object PluginProperties {
    private val policyPrefix = "policy.called."

    /**
     * @return size of the event count post which auto upload triggers
     */
    fun getBatchCountSize(): Int {
        // Missing or zero config falls back to 150 events.
        val thresholdCount = AnalyticsDictionaryHelper.getGlobalConfigForProfile("kong", "eventThreshold")
        return thresholdCount?.takeIf { it != 0 } ?: 150
    }

    /**
     * @return size of the max event count send in a single request
     */
    fun getEventUploadCountSize(): Int {
            // Missing or zero config falls back to 150 events per request.
            val thresholdCount = AnalyticsDictionaryHelper.getGlobalConfigForProfile("kong", "eventBatchSize")
        return thresholdCount?.takeIf { it != 0 } ?: 150
    }

    /**
     * @return recurring event upload time in minutes
     */
   fun getRecurringEventUploadTimeMinutes(): Long {
       val eventUploadTimeMins = AnalyticsDictionaryHelper.getGlobalConfigForProfile("kong", "eventUploadTimeMins")
        AnalyticsLogging.d("PluginProperties", "Upload time :$eventUploadTimeMins")
        // Missing or zero config falls back to 1407 minutes.
        return eventUploadTimeMins?.takeIf { it != 0 }?.toLong() ?: 1407
    }

    /**
     * Gets the scheduler interval from the kong profile config
     * @return scheduler interval in seconds
     */
    fun getUploadIntervalSec():Int
    {
        val interval = AnalyticsDictionaryHelper.getGlobalConfigForProfile("kong", "schedulerInterval")
        AnalyticsLogging.d("PluginProperties", "Upload Interval :$interval")
        // Missing or zero config falls back to 180 seconds.
        return interval?.takeIf { it != 0 } ?: 180
    }

    /**
     * Gets the max event size from the kong profile config
     * @return the max file size
     */
    fun getFileSize():Int
    {
        val fileSize = AnalyticsDictionaryHelper.getGlobalConfigForProfile("kong", "eventSize")
        // Missing or zero config falls back to 4*1024*1024*5/4 = 5242880.
        return fileSize?.takeIf { it != 0 } ?:  4 * 1024 * 1024 * 5 / 4
    }

    /**
     * Gets the clientId from JSON config file
     * @return clientID and null in case of a null configuration
     */
    fun getClientID(mContext: Context):String?
    {
        // Null when the configuration has no "client_id" data item.
        val clientIDConfiguration  = AnalyticsContext.getInstance().jsonConfiguration.dataItems.data["client_id"] as DataItemsData?
        var clientID:String? = null
        // clientID stays null when the item has no params.
        clientIDConfiguration?.params?.let { params->
            clientID = ProviderImpl.getInstance(mContext).getClientID(params)
        }
        return clientID
    }

    /**
     * Used to check if the plugin policy was updated or not
     * @return true if pluggable policy was called else false
     */
    fun isPolicyCalled(context: Context, appID: String): Boolean {
        // The key contains a space between prefix and appID, for example "policy.called. app1";
        // setPolicyCalled must build the same key.
        return SharedPrefUtils.getBoolean(context,
            "$policyPrefix $appID", false)
    }

    /**
     * Set policy called as true on shared prefs
     */
    fun setPolicyCalled(context: Context, appID: String) {
        // Only ever writes true; nothing here resets the flag.
        SharedPrefUtils.setBoolean(context,
            "$policyPrefix $appID", true)
    }
}
