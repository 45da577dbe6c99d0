package com.zenrivio.sdk.scan

/**
 * A Threat in device scan operation. [Scanner] specific threat result should
 * extend this type.
 *
 */
abstract class DeviceScanThreat(val scanner: Scanner) {
    /**
     * Implementation should provide threat id.
     */
    abstract fun getId(): String

    /**
     * Implementation should provide name.
     */
    abstract fun getName(): String

    /**
     * Implementation should provide threat type.
     */
    abstract fun getThreatType(): String

    /**
     * Implementation should provide threat ID
     */
    abstract fun getThreatId(): String

    /**
     * Implementation should provide threat name.
     */
    abstract fun getThreatName(): String

    /**
     * Implementation should provide threat risk.
     * @see THREAT_RISK
     */
    abstract fun getRisk(): THREAT_RISK

    /**
     * Implementation should provide threat content type.
     */
    abstract fun getContentType(): String

    /**
     * Implementation should provide threat detected timestamp.
     */
    abstract fun getRecorderTime(): Long
}
