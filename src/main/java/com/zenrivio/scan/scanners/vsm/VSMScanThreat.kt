/*
 * Adapts one engine threat record to DeviceScanThreat by passing each getter straight through to
 * EvraViaAdapter. Content and threat types become strings, and the three risk levels map one to
 * one.
 */
package com.zenrivio.scan.scanners.vsm

import com.zenrivio.scan.scanners.vsm.scan.model.RISK
import com.zenrivio.scan.scanners.vsm.scan.model.EvraViaAdapter
import com.zenrivio.sdk.scan.DeviceScanThreat
import com.zenrivio.sdk.scan.Scanner
import com.zenrivio.sdk.scan.THREAT_RISK

/**
 * Wrapper for VSM threats
 * @param[evraVia] VSM threat adapter
 */
internal class VSMScanThreat(
    private val evraVia : EvraViaAdapter): DeviceScanThreat(Scanner.VSM) {
    /**
     * The id is the infected object's URL, while getThreatName returns the infected object's name.
     */
    override fun getId() = evraVia.infectedObjectUrl

    override fun getName() = evraVia.name

    override fun getContentType() = evraVia.infectedContentType.toString()

    override fun getThreatId() = evraVia.threatId

    override fun getThreatName() = evraVia.infectedObjectName

    override fun getThreatType() = evraVia.threatType.name

    /**
     * The when is exhaustive over the three RISK values, so adding a new value fails to compile
     * until it is mapped here.
     */
    override fun getRisk() = when(evraVia.riskLevel){
        RISK.LOW -> THREAT_RISK.LOW
        RISK.MEDIUM -> THREAT_RISK.MEDIUM
        RISK.HIGH -> THREAT_RISK.HIGH
    }

    override fun getRecorderTime() = evraVia.recorderTime

}
