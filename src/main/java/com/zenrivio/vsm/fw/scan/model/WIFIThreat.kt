/*
 * Provides a threat with fixed values: "WIFI" for every text field, WIFI content type and
 * category, UNCLASSIFIED type and LOW risk.
 */
package com.zenrivio.vsm.fw.scan.model

/**
 * WIFI Threat.
 */
class WIFIThreat internal constructor(data: String) : BaseThreat() {

    override fun getThreatId(): String {
        return "WIFI"
    }

    override fun getName(): String {
        return "WIFI"
    }

    override fun getElementName(): String {
        return "WIFI"
    }

    override fun getInfectedObjectName(): String {
        return "WIFI"
    }

    override fun getInfectedObjectUrl(): String {
        return "WIFI"
    }

    override fun getInfectedContentType(): VSMContentType {
        return VSMContentType.WIFI
    }

    /**
     * Returns a non-null Category, narrowing the nullable base return type.
     */
    override fun getCategory(): Category {
        return Category.WIFI
    }

    override fun getThreatType(): TYPE {
        return TYPE.UNCLASSIFIED
    }

    override fun getRiskLevel(): RISK {
        return RISK.LOW
    }

    override fun getThreatWeight(): String {
        return "WIFI"
    }

    override fun getThreatVariant(): String {
        return "WIFI"
    }

    /**
     * Reads the clock on each call, so two calls on one object can differ instead of giving one
     * stored report time.
     */
    override fun getRecorderTime(): Long {
        return System.currentTimeMillis()
    }
}
