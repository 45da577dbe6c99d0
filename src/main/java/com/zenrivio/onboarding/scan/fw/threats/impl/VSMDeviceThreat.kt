package com.zenrivio.onboarding.scan.fw.threats.impl

import com.zenrivio.onboarding.scan.fw.threats.DeviceThreat
import com.zenrivio.onboarding.scan.fw.threats.FROM
import com.zenrivio.onboarding.scan.fw.threats.ThreatRisk
import com.zenrivio.vsm.fw.scan.model.BaseThreat
import com.zenrivio.vsm.fw.scan.model.RISK

/**
 * Wraps a BaseThreat, and every getter reads it live, so values track later changes to the wrapped
 * object.
 */
class VSMDeviceThreat(mVSMThreatsAdapter : BaseThreat) : DeviceThreat(FROM.VSM) {

    private val baseThreat = mVSMThreatsAdapter

    /**
     * Both id and threatId return baseThreat.threatId, so they are always equal here.
     */
    override val id: String
        get() = baseThreat.threatId
    override val threatContentType: String
        get() = baseThreat.infectedContentType.name
    override val risk: ThreatRisk
        get() = when(baseThreat.riskLevel){
            RISK.LOW -> ThreatRisk.LOW
            RISK.MEDIUM->ThreatRisk.MEDIUM
            RISK.HIGH->ThreatRisk.HIGH

        }
    override val name: String
        get() = baseThreat.infectedObjectName
    override val recordedTime: Long
        get() = baseThreat.recorderTime
    override val uri: String
        get() = baseThreat.infectedObjectUrl
    /**
     * Null when the wrapped threat has no category.
     */
    override val category: String?
        get() = baseThreat.category?.name
    override val type: String
        get() = baseThreat.threatType.name
    override val threatId: String
        get() = baseThreat.threatId
}
