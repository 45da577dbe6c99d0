/*
 * Common shape for a detected threat. The FROM source is fixed at construction, and subclasses
 * supply every other field.
 */
package com.zenrivio.onboarding.scan.fw.threats

abstract class DeviceThreat(val from: FROM) : Threat {
    abstract val id: String
    abstract val threatContentType: String
    abstract val risk: ThreatRisk
    abstract val name: String
    abstract val recordedTime: Long
    abstract val uri: String
    abstract val category: String?
    abstract val type: String
    abstract val threatId : String
}
