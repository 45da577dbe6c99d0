/*
 * Carries the outcome of a root check as an event result, filling the data map under the companion
 * keys.
 */
package com.zenrivio.rootdetector.events

import com.android.mcafee.eventsbus.events.EventResult

class EventCheckRootDetectionCompleted : EventResult {

    companion object {
        const val KEY_STATUS = "status"
        const val KEY_CODE   = "code"
        const val KEY_MESSAGE= "message"
        const val KEY_IS_DEVICE_ROOTED  = "is_device_rooted"
    }

    constructor() : super()

    constructor(isDevicesRooted: Boolean) : this() {
        isSuccess = true
        data[KEY_STATUS] = true
        data[KEY_IS_DEVICE_ROOTED] = isDevicesRooted
    }

    /**
     * Failure form; callers pass string codes, for example "-2" when attestation returns no JWS
     * result.
     */
    constructor(code: String, message: String) : this() {
        isSuccess = false
        data[KEY_STATUS] = false
        data[KEY_CODE] = code
        data[KEY_MESSAGE] = message
    }

}
