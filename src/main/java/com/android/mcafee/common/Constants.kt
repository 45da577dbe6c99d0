package com.android.mcafee.common

/**
 * This class is used to store constant values.
 */

object Constants {
    /**
     * Value used when a notification carries no call-to-action destination.
     */
    const val NOTIFICATION_CTA_NONE = "DEFAULT"
    const val NOTIFICATION_CTA_ACTION_NAME = "custom_destination"
    const val AF_DEEPLINK_CTA_ACTION_NAME = "af_deeplink_destination"
    /**
     * Keys and values shared by responses that report a status and data payload.
     */
    const val SUCCESS = "success"
    const val DATA = "data"
    const val STATUS = "status"
}
