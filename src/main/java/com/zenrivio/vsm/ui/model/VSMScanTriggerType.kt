/*
 * Names where a scan was started and turns stored text back into a constant.
 */
package com.zenrivio.vsm.ui.model

enum class VSMScanTriggerType {
    ONBOARDING,
    SERVICECARD,
    DASHBOARD,
    DASHBOARD_FILE_SCAN_NOT_DONE,
    NOTIFICATIONS,
    SETTINGS;

    companion object {
        /**
         * Compares each constant's name, ignoring case, so "dashboard" gives DASHBOARD; any
         * unmatched text, including an empty string, returns SERVICECARD.
         */
        fun getTriggerType(valueAsStr: String): VSMScanTriggerType {
            for (value in values()) {
                if (valueAsStr.equals(value.toString(), ignoreCase = true)) {
                    return value
                }
            }
            return SERVICECARD
        }
    }
}
