/*
 * Holds one process-wide screen name in a companion field that starts empty and is read and
 * written through HIT_TRIGGER_SCREEN_NAME.
 */
package com.android.mcafee.usermanagement.utils

class AnalyticsConstants {

    companion object {
        private var screenName: String = ""
        var HIT_TRIGGER_SCREEN_NAME: String
            get() = screenName
            set(value) {
                screenName = value
            }
    }
}
