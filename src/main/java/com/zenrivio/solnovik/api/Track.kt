package com.zenrivio.solnovik.api

import android.content.Context
import android.util.Log
import com.zenrivio.solnovik.AnalyticsContext
import com.zenrivio.solnovik.Logging.McLogBroadcaster
import com.zenrivio.solnovik.Logging.McPPLogger
import com.zenrivio.solnovik.api.trackers.EventTracker
import com.zenrivio.solnovik.api.trackers.ScreenTracker
import com.zenrivio.solnovik.api.trackers.UserAttributes
import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging

/**
 * Provides the core Analytics API to the developer.
 *
 */
object Track {
    private const val TAG = "Track"

    /**
     * Initializes the Analytics SDK
     *
     * @param context input context
     * @param map init parameters
     *
     * @return [Boolean] true if initialization is successful
     * @throws InitializationException if the context is null or initialization fails
     */
    @Throws(InitializationException::class)
    fun initializeSDK(context: Context?, map: Map<String, Any>): Boolean {
        // A null context is rejected before AnalyticsContext is touched.
        if (context == null) {
            throw InitializationException("Context is null")
        }
        val initialized: Boolean = AnalyticsContext.getInstance().initialize(context, map)

        // The method either throws or returns true, so callers never see false.
        if (!initialized) {
            AnalyticsLogging.e(TAG, "Init failed")
            throw InitializationException("Init failed", "Analytics SDK initialization failed")
        }

        return initialized
    }

    /**
     * Sets the Log broadcaster
     *
     * @param logBroadcaster [McLogBroadcaster]
     */
    fun setLogBroadcaster(logBroadcaster: McLogBroadcaster) {
        McPPLogger.setLogger(logBroadcaster)
    }

    /**
     * Set the app install status
     *
     * @param appInstallStatus App install status
     */
    fun setAppInstallStatus(appInstallStatus: String): Boolean {
        AnalyticsLogging.d(TAG, "setAppInstallStatus with status $appInstallStatus")

        // Checks only that init started, not that it finished.
        if (!AnalyticsContext.getInstance().isInitStarted) {
            AnalyticsLogging.e(TAG, "Analytics SDK not yet initialized")
            return false
        }

        AnalyticsContext.getInstance().profilePluginManager
            .setAppInstallStatus(appInstallStatus)
        return true
    }

    /**
     * Append, Update or Delete common context attributes
     *
     */
    fun commonContext() : UserAttributes {
        // Both commonContext and userAttribute return a fresh UserAttributes, so they reach the
        // same storage through this API.
        return UserAttributes()
    }

    /**
     * Append, Update or Delete Context attributes
     *
     */
    fun userAttribute() : UserAttributes {
        return UserAttributes()
    }

    /**
     * Tracking Event
     *
     */
    fun event(id: String?) : EventTracker {
        return EventTracker(id)
    }

    /**
     * Tracking Screen
     *
     */
    fun screen(screenName: String?) : ScreenTracker {
        // A null screenName throws NullPointerException here, not InitializationException.
        return ScreenTracker(screenName!!)
    }

    /**
     * Clears the stored user attributes; returns false if the SDK is not yet initialized.
     *
     */
    fun clearContext():Boolean {
        if (!AnalyticsContext.getInstance().isInitStarted) {
            // Logged twice: once to the Android log under "trk", and once through
            // AnalyticsLogging.
            Log.e("trk", "!init" )
            AnalyticsLogging.e(TAG, "Analytics SDK not yet initialized in clearContext()")
            return false
        }
        UserAttributes().clear()
        return true
    }

    /**
     * Get Moengage DeviceId
     *
     */
    fun getMoEngageId(): String {
        AnalyticsLogging.d(TAG, "Getting DeviceId")

        // Before init, and when deviceID is null, the result is an empty string, never null.
        if (!AnalyticsContext.getInstance().isInitStarted) {
            AnalyticsLogging.e(TAG, "Analytics SDK not yet initialized")
            return ""
        }

        return AnalyticsContext.getInstance().getDeviceID() ?: ""
    }
}
