package com.zenrivio.vsm.fw.scan.model

/**
 * Constants used for the EvraViaDefinition
 */
object VSMConstants {
    /**
     * These strings are the JSON keys EvraViaAdapter reads from each threat object, so renaming
     * one stops that field from being found.
     */
    const val INFECTED_OBJ_ID = "infected_id"
    const val ELEMENT_NAME = "element_name"
    const val INFECTED_OBJ_NAME = "infected_name"
    const val INFECTED_OBJ_URL = "infected_url"
    const val INFECTED_OBJ_CONTENT_TYPE = "infected_content_type"
    const val THREAT_TYPE = "threat_type"
    const val CATEGORY = "category"
    const val NAME = "name"
    const val RISK_LEVEL = "risk_level"
    const val THREAT_WEIGHT = "threat_weight"
    const val THREAT_VARIANT = "threat_variant"
    const val THREAT_REPORTED_TIME = "reported_time"
    /**
     * KEY_THREATS and KEY_STATUS are not read by the threat adapters shown here.
     */
    const val KEY_THREATS = "threats"
    const val KEY_STATUS = "status"
}
