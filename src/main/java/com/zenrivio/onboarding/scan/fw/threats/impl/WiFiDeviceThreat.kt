/*
 * DeviceThreat tagged FROM.WIFI whose fields are all fixed constants: LOW risk, the WIFI content
 * type, id "1", and empty strings or zero everywhere else.
 */
package com.zenrivio.onboarding.scan.fw.threats.impl

import com.zenrivio.onboarding.scan.fw.threats.DeviceThreat
import com.zenrivio.onboarding.scan.fw.threats.FROM
import com.zenrivio.onboarding.scan.fw.threats.ThreatRisk
import com.zenrivio.onboarding.scan.ui.utils.ThreatContentType

class WiFiDeviceThreat : DeviceThreat(FROM.WIFI) {
    override val name: String
        get() = ""
    /**
     * Every instance has id "1", so ids cannot tell two WiFiDeviceThreat objects apart.
     */
    override val id: String
        get() = "1"
    override val threatContentType: String
        get() = ThreatContentType.WIFI.toString()
    override val risk: ThreatRisk
        get() = ThreatRisk.LOW
    override val recordedTime: Long
        get() = 0L
    override val uri: String
        get() = ""
    override val category: String?
        get() = ""
    /**
     * These two are stored values, unlike the getters above. threatId stays empty while id is "1",
     * so here the two differ.
     */
    override val type: String=""
    override val threatId: String= ""
}
