/*
 * Shared string keys held as const vals, which Kotlin inlines at compile time. A changed value
 * therefore reaches only code that is recompiled.
 */
package com.zenrivio.scan.scanners.vsm.scan.model

object VSMConstants {

    const val THREAT_REPORTED_TIME: String = "reported_time"
    const val CATEGORY: String = "category"
    const val THREAT_WEIGHT: String = "threat_weight"
    const val THREAT_VARIANT: String = "threat_variant"
    const val ELEMENT_NAME: String = "element_name"

    const val INFECTED_OBJ_ID: String = "infected_id"
    const val INFECTED_OBJ_NAME: String = "infected_name"
    const val INFECTED_OBJ_URL: String = "infected_url"
    const val INFECTED_OBJ_CONTENT_TYPE: String = "infected_content_type"

    /**
     * ScanUpdatedDetail reads the same "status" key with a literal string, not this constant.
     */
    const val KEY_STATUS: String = "status"
    const val KEY_THREATS: String = "threats"

    const val NAME: String = "name"
    const val RISK_LEVEL: String = "risk_level"
    const val THREAT_TYPE: String = "threat_type"

    // response
    const val RESP_KEY_FILTERED_THREATS = "filtered_threats"

}
