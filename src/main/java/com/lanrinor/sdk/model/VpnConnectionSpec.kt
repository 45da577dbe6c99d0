package com.lanrinor.sdk.model

// The specification used when initializing the VPN.
class VpnConnectionSpec {

    // Packages on the white list
    var whiteListPackages: Set<String>? = null

    // Notification channel name
    var channelName = "VPN"

    // Icon for the notification bar
    var notificationBarIcon: Int = 0
        private set

    private var alwaysShowDefaultNotification: Boolean = false

    // Set through setBroadcast()
    var broadcastReceiver: String? = null
        private set

    // Status texts in order: initializing, connecting, reconnecting, connected, error
    val notificationStatuses: MutableList<String> = mutableListOf()

    // Text for the disconnect action
    val notificationActions: MutableList<String> = mutableListOf()

    var notificationId: Int = -1

    // Logging
    var loggingEnabled: Boolean = true

    var maxConnectionAttempts: Int = -1
    var networkInactivityTimeout: Long = -1

    // Automatic obfuscation
    var autoObfuscation: Boolean = false

    // Obfuscation
    var enableObfuscation: Boolean = false

    // Kill switch
    var enableKillSwitch: Boolean = false

    var useFallbackApi: Boolean = false

    var connectionPeriod: Int = 0

    var configActivity: String? = null

    fun alwaysShowDefaultNotification(): Boolean = alwaysShowDefaultNotification

    fun setAlwaysShowDefaultNotification() {
        alwaysShowDefaultNotification = true
    }

    fun setBroadcast(broadcast: String) {
        broadcastReceiver = broadcast
    }

    /**
     * Passing null leaves the action list empty; otherwise the list holds exactly one entry, the
     * disconnect prompt.
     */
    fun setNotificationAction(actions: NotificationAction?) {
        notificationActions.clear()
        if (actions != null) {
            notificationActions.add(actions.promptDisconnect())
        }
    }

    /**
     * Adds the texts in a fixed order, so index 0 is always the initializing text and index 3 the
     * connected text.
     */
    fun setNotificationStatuses(notifications: NotificationStatus) {
        notificationStatuses.clear()
        notificationStatuses.add(notifications.initializing())
        notificationStatuses.add(notifications.connecting())
        notificationStatuses.add(notifications.reconnecting())
        notificationStatuses.add(notifications.connected())
        notificationStatuses.add(notifications.error())
    }

    interface NotificationStatus {
        fun initializing(): String
        fun connecting(): String
        fun reconnecting(): String
        fun connected(): String
        fun error(): String
    }

    interface NotificationAction {
        fun promptDisconnect(): String
    }

    companion object {
        private const val TAG = "VpnConnectionSpec"
    }
}
