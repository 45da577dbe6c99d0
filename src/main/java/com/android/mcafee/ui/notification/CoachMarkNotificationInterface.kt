package com.android.mcafee.ui.notification

/**
 * Events of the notification list coach mark screen.
 */
interface CoachMarkNotificationInterface {
    /**
     * The user closed the coach mark.
     */
    fun pressBack()
}
