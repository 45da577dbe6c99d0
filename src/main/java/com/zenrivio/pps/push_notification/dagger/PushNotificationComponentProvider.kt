package com.zenrivio.pps.push_notification.dagger

/**
 * Interface to hold the dagger component.
 */
interface PushNotificationComponentProvider {
    /**
     * Lets actions reach the component without knowing the class that builds it.
     */
    fun getPushNotificationComponent(): PushNotificationComponent
}
