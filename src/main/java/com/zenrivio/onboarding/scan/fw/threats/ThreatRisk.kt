/*
 * Three-level severity scale reported by DeviceThreat, kept separate from the scan model's RISK.
 */
package com.zenrivio.onboarding.scan.fw.threats

enum class ThreatRisk {
    LOW, MEDIUM, HIGH
}
