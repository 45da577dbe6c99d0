/*
 * Describes a Wi-Fi threat whose id, name and risk all come from its threat type string, while its
 * content type and threat type are always "WIFI".
 */
package com.zenrivio.scan.scanners.wifi

import com.zenrivio.sdk.scan.DeviceScanThreat
import com.zenrivio.sdk.scan.Scanner
import com.zenrivio.sdk.scan.THREAT_RISK

class WifiScanThreat(private val threatType: String) : DeviceScanThreat(Scanner.WIFI) {
    override fun getContentType(): String {
        return "WIFI"
    }

    /**
     * Unknown types share id "1" with NetworkAttack.
     */
    override fun getId(): String {
        return when(threatType) {
            "NetworkAttack" -> "1"
            "OpenNetwork" -> "2"
            else -> "1"
        }
    }

    override fun getName(): String {
        return threatType
    }

    /**
     * Returns the current time on each call, not the time the threat was created.
     */
    override fun getRecorderTime(): Long {
        return System.currentTimeMillis()
    }

    /**
     * Any unlisted type gets LOW risk.
     */
    override fun getRisk(): THREAT_RISK {
        return when (threatType) {
            "NetworkAttack" -> THREAT_RISK.HIGH
            "OpenNetwork" -> THREAT_RISK.MEDIUM
            else -> THREAT_RISK.LOW
        }
    }

    override fun getThreatId(): String {
        return threatType
    }

    override fun getThreatName(): String {
        return "Your Wi-Fi is Risky"
    }

    override fun getThreatType(): String {
        return "WIFI"
    }
}
