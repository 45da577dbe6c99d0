// Stand-in for the marketing SDK's public core API (the registry does not serve the library. Marketing (analytics, push,
// in-app) is not rebuilt: calls are accepted and nothing is sent.
package com.moengage.core

import android.app.Application
import android.content.Context
import com.moengage.core.config.DataSyncConfig
import com.moengage.core.config.GeofenceConfig
import com.moengage.core.config.LogConfig
import com.moengage.core.config.NotificationConfig
import com.moengage.core.config.TrackingOptOutConfig
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.listeners.OnLogoutCompleteListener
import com.moengage.core.model.AccountMeta
import com.moengage.core.model.LogoutData
import java.util.concurrent.CopyOnWriteArrayList

/** Log levels of the SDK's logger. */
object LogLevel {
    const val NO_LOG = 0
    const val ERROR = 1
    const val WARN = 2
    const val INFO = 3
    const val DEBUG = 4
    const val VERBOSE = 5
}

/** Attributes of a tracked event. */
class Properties {
    val attributes: MutableMap<String, Any?> = LinkedHashMap()
    var isInteractive: Boolean = true
        private set

    fun addAttribute(attributeName: String, attributeValue: Any?): Properties {
        attributes[attributeName] = attributeValue
        return this
    }

    fun addDateIso(attributeName: String, attributeValue: String): Properties {
        attributes[attributeName] = attributeValue
        return this
    }

    fun addDateEpoch(attributeName: String, attributeValue: Long): Properties {
        attributes[attributeName] = java.util.Date(attributeValue)
        return this
    }

    fun setNonInteractive(): Properties {
        isInteractive = false
        return this
    }
}

/** An initialised SDK instance's settings. */
class MoEngage private constructor(val builder: Builder) {

    class Builder(val application: Application, val appId: String) {
        var logConfig: LogConfig? = null
            private set
        var notificationConfig: NotificationConfig? = null
            private set
        var dataSyncConfig: DataSyncConfig? = null
            private set
        var geofenceConfig: GeofenceConfig? = null
            private set
        var trackingOptOutConfig: TrackingOptOutConfig? = null
            private set

        fun configureLogs(config: LogConfig): Builder = apply { logConfig = config }
        fun configureNotificationMetaData(config: NotificationConfig): Builder = apply { notificationConfig = config }
        fun configureDataSync(config: DataSyncConfig): Builder = apply { dataSyncConfig = config }
        fun configureGeofence(config: GeofenceConfig): Builder = apply { geofenceConfig = config }
        fun configureTrackingOptOut(config: TrackingOptOutConfig): Builder = apply { trackingOptOutConfig = config }
        fun build(): MoEngage = MoEngage(this)
    }

    companion object {
        @JvmStatic
        fun initialiseDefaultInstance(moEngage: MoEngage) {
            SdkInstanceManager.initialise(moEngage.builder.appId)
        }
    }
}

/** User session helpers. */
object MoECoreHelper {
    private val logoutListeners = CopyOnWriteArrayList<OnLogoutCompleteListener>()

    fun syncInteractionData(context: Context) {
    }

    fun addLogoutCompleteListener(listener: OnLogoutCompleteListener) {
        logoutListeners.addIfAbsent(listener)
    }

    /** Logs the user out locally and tells the logout listeners. */
    fun logoutUser(context: Context) {
        val data = LogoutData(AccountMeta(SdkInstanceManager.defaultInstance?.instanceMeta?.instanceId ?: ""))
        for (listener in logoutListeners) {
            listener.logoutComplete(data)
        }
    }
}

/** Switches device-id tracking on and off. */
object MoESdkStateHelper {
    @JvmStatic
    fun enableAdIdTracking(context: Context) {
    }

    @JvmStatic
    fun disableAdIdTracking(context: Context) {
    }

    @JvmStatic
    fun enableAndroidIdTracking(context: Context) {
    }

    @JvmStatic
    fun disableAndroidIdTracking(context: Context) {
    }
}
