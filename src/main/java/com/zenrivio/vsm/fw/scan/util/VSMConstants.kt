/*
 * Holds string constants for the JSON key names of threat fields, such as type, name, variant,
 * weight, infected-object id, name, URL and content type, and risk level.
 */
package com.zenrivio.vsm.fw.scan.util

object VSMConstants {
    const val THREAT_TYPE = "threat_type"
    const val NAME = "name"
    const val CATEGORY = "category"
    const val THREAT_REPORTED_TIME = "reported_time"
    const val THREAT_VARIANT = "threat_variant"
    const val THREAT_WEIGHT = "threat_weight"
    const val ELEMENT_NAME = "element_name"
    const val INFECTED_OBJ_ID = "infected_id"
    const val INFECTED_OBJ_NAME = "infected_name"
    const val INFECTED_OBJ_URL = "infected_url"
    const val INFECTED_OBJ_CONTENT_TYPE = "infected_content_type"
    const val RISK_LEVEL = "risk_level"
}
