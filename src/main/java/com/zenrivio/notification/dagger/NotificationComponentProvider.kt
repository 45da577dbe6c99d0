/*
 * Exposes the NotificationComponent to code that injects notification actions.
 */
package com.zenrivio.notification.dagger

interface NotificationComponentProvider {
    fun getNotificationComponent(): NotificationComponent
}
