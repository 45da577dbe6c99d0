package com.zenrivio.sdk.pdc

/**
 * PDCManager Interface For PDC Service
 */
interface PDCManager {
    /**
     * PDC Scan Service
     */
    val scanService: PDCScanService
    /**
     * PDC User Profile Service
     */
    val userProfileService: PDCUserProfileService

    /**
     * PDCListener
     */
    interface PDCListener {
        /**
         * PDC Failed
         */
        fun onFailed(error: PDCError)
    }

    /**
     * PDC Params For other params
     */
    data class PDCOtherParams(val otherFields: MutableMap<String, Any> = mutableMapOf()) {

        /**
         * Stored under the "screen_name" key in otherFields, replacing any earlier value.
         */
        fun addScreenName(screenName: String) {
            otherFields["screen_name"] = screenName
        }

        /**
         * Falls back to "loader_pdc" when the key is missing or its value is not a String.
         */
        fun getScreenName(default: String = "loader_pdc") = otherFields["screen_name"] as? String
            ?: default

        companion object {

        }
    }
}
