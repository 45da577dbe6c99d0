// Stand-in for the marketing SDK's SDK configuration classes: the registry does not serve the library.
package com.moengage.core.config

class LogConfig @JvmOverloads constructor(val level: Int, val isEnabledForReleaseBuild: Boolean = false)

class NotificationConfig(
    val smallIcon: Int,
    val largeIcon: Int,
    val notificationColor: Int,
    val isMultipleNotificationInDrawerEnabled: Boolean
)

class DataSyncConfig(
    val isForegroundSyncEnabled: Boolean,
    val syncInterval: Long,
    val isBackgroundSyncEnabled: Boolean
)

class GeofenceConfig(val isGeofenceEnabled: Boolean)

class TrackingOptOutConfig(val isCarrierTrackingOptedOut: Boolean, val isDeviceAttributeTrackingOptedOut: Boolean)
