/*
 * Builds a device sync success event whose data map holds "code", "status" and
 * "launch_license_check" when the three-argument constructor is used.
 */
package com.android.mcafee.activation.devicesync.events

import com.android.mcafee.eventsbus.Event

class EventDeviceSyncSuccess : Event {

    constructor() : super()

    constructor(code: Int, status:Boolean, lauchLicenseCheck: Boolean) : this() {
        data.put("code", code)
        data.put("status", status)
        data.put("launch_license_check",lauchLicenseCheck)
    }
}
