/*
 * Holds one nullable threats adapter for each of five categories named like the ThreatTypes
 * constants.
 */
package com.zenrivio.vsm.fw.scan

import com.zenrivio.vsm.fw.scan.model.VSMThreatsAdapter

data class ThreatsResponse(
    val allTrusted: VSMThreatsAdapter?,
    val ignored: VSMThreatsAdapter?,
    val quarantinedApp: VSMThreatsAdapter?,
    val trustedApp: VSMThreatsAdapter?,
    val filtered: VSMThreatsAdapter?
)
