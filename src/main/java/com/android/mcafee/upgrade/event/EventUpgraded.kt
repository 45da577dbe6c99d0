package com.android.mcafee.upgrade.event

import com.android.mcafee.eventsbus.Event

/**
 * An event which will be published to notify that upgrade is performed
 * successfully(app is upgraded to a newer version).
 */
class EventUpgraded : Event {
    companion object {
        const val UPGRADED_VERSION_CODE = "upgraded_version_code"
        const val UPGRADED_VERSION_NAME = "upgraded_version_name"
    }

    constructor() : super()

    /**
     * Carries the new version code and name under UPGRADED_VERSION_CODE and UPGRADED_VERSION_NAME,
     * which subscribers use as lookup keys.
     */
    constructor(upgradedVersionCode: Long, upgradedVersionName: String) : this() {
        data[UPGRADED_VERSION_CODE] = upgradedVersionCode
        data[UPGRADED_VERSION_NAME] = upgradedVersionName
    }
}
