/*
 * Device-sync event. Its Boolean constructor records whether a license check should be launched.
 */
package com.android.mcafee.common.event

import com.android.mcafee.eventsbus.Event

class SyncDeviceEvent() : Event() {

    constructor(launchLicenseCheck: Boolean) : this() {
        data["launch_license_check"] = launchLicenseCheck
    }
}
