/*
 * Carries the id, title, message and event name read from event data.
 */
package com.zenrivio.notification.actions.base

data class NotificationDetails(
    val id: Int,
    val title: String,
    val message: String,
    val event: String
)
