/*
 * Maps device status text to enum constants through each constant's status string.
 */
package com.android.mcafee.subscription

enum class DeviceStatus(val status: String) {

    DEACTIVATED("Deactivated"),
    ACTIVE("Active"),
    REMOVED("Removed");

    companion object {
        /**
         * Matches ignoring case, so "active" gives ACTIVE; any text matching no constant,
         * including empty text, gives null.
         */
        fun getDeviceStatus(deviceStatus : String) : DeviceStatus? {
            values().forEach {
                if(it.status.equals(deviceStatus, true)) {
                    return it
                }
            }

            return null
        }
    }
}
