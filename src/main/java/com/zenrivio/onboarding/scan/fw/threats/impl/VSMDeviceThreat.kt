/*
 * Adapts a BaseThreat from the vsm scan model into a DeviceThreat tagged FROM.VSM. Each property
 * is a getter that reads the wrapped object on every access, so nothing is cached here. Enum-typed
 * fields are exposed as their name strings.
 */
package com.zenrivio.onboarding.scan.fw.threats.impl

import com.zenrivio.onboarding.scan.fw.threats.DeviceThreat
import com.zenrivio.onboarding.scan.fw.threats.FROM
import com.zenrivio.onboarding.scan.fw.threats.ThreatRisk
import com.zenrivio.vsm.fw.scan.model.BaseThreat
import com.zenrivio.vsm.fw.scan.model.RISK

class VSMDeviceThreat(mVSMThreatsAdapter : BaseThreat) : DeviceThreat(FROM.VSM) {

    private val baseThreat = mVSMThreatsAdapter

    /**
     * Both id and threatId return baseThreat.getThreatId(), so they are always equal here.
     */
    override val id: String
        get() = baseThreat.getThreatId()
    override val threatContentType: String
        get() = baseThreat.getInfectedContentType().name
    override val risk: ThreatRisk
        get() = when(baseThreat.getRiskLevel()){
            RISK.LOW -> ThreatRisk.LOW
            RISK.MEDIUM->ThreatRisk.MEDIUM
            RISK.HIGH->ThreatRisk.HIGH

        }
    override val name: String
        get() = baseThreat.getInfectedObjectName()
    override val recordedTime: Long
        get() = baseThreat.getRecorderTime()
    override val uri: String
        get() = baseThreat.getInfectedObjectUrl()
    /**
     * When getCategory() returns null, category is null rather than an empty string.
     */
    override val category: String?
        get() = baseThreat.getCategory()?.name
    override val type: String
        get() = baseThreat.getThreatType().name
    override val threatId: String
        get() = baseThreat.getThreatId()
}
