/*
 * Builds a threat-count event that carries only integer totals and no threat lists. The Int
 * constructor stores the overall total, and each setter adds one per-category total for
 * quarantined, trusted-app, ignored or filtered threats; this class writes a category key only
 * when its setter is called.
 */
package com.zenrivio.vsm.events

import com.zenrivio.vsm.events.base.EventVSMScanWithThreatsBaseEvent

/**
 * Count-only counterpart of EventEvraViaList; its key strings match that class, so consumers can
 * read counts the same way from both.
 */
class EventEvraViaListCount : EventVSMScanWithThreatsBaseEvent {
    constructor()

    constructor(threatCount: Int) : this() {
        data.put(RESP_KEY_THREATS_COUNT, threatCount)
    }

    fun setQuarantinedThreatsCount(quarantinedThreatsCount: Int) {
        data.put(RESP_KEY_QUARANTINED_THREATS_COUNT, quarantinedThreatsCount)
    }

    fun setTrustedAppThreatsCount(trustedAppThreatsCount: Int) {
        data.put(RESP_KEY_TRUSTED_APP_THREATS_COUNT, trustedAppThreatsCount)
    }

    fun setIgnoredThreatsCount(ignoredThreatsCount: Int) {
        data.put(RESP_KEY_IGNORED_THREATS_COUNT, ignoredThreatsCount)
    }

    fun setFilteredThreatsCount(filteredThreatsCount: Int) {
        data.put(RESP_KEY_FILTERED_THREATS_COUNT, filteredThreatsCount)
    }

    /**
     * Only count keys are defined here; the list keys exist only in EventEvraViaList.
     */
    companion object {
        const val RESP_KEY_THREATS_COUNT = "threats_count"
        const val RESP_KEY_QUARANTINED_THREATS_COUNT = "quarantined_threats_count"
        const val RESP_KEY_TRUSTED_APP_THREATS_COUNT = "trusted_app_threats_count"
        const val RESP_KEY_IGNORED_THREATS_COUNT = "ignored_threats_count"
        const val RESP_KEY_FILTERED_THREATS_COUNT = "filtered_threats_count"
    }
}
