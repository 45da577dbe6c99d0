package com.zenrivio.vsm.ui.scan.model

/**
 * This class contains all the constants that are used in this library.
 */
object VSMConstants {
    //Infected file
    const val THREAT_TYPE = "threat_type"
    const val THREAT_VARIANT = "threat_variant"
    const val THREAT_WEIGHT = "threat_weight"
    const val THREAT_REPORTED_TIME = "reported_time"
    const val INFECTED_OBJ_NAME = "infected_name"
    const val INFECTED_OBJ_URL = "infected_url"
    const val INFECTED_OBJ_ID = "infected_id"
    const val INFECTED_OBJ_CONTENT_TYPE = "infected_content_type"
    //Common
    const val NAME = "name"
    //Category
    const val CATEGORY = "category"
    const val ELEMENT_NAME = "element_name"
    const val RISK_LEVEL = "risk_level"
    //Scan Completed
    const val KEY_STATUS = "status"
    const val KEY_THREATS = "threats"
    /**
     * Mirrors CompletionStatus, which is what VSMScanCompletedDetails actually uses.
     */
    enum class COMPLETION_STATUS {
        FAILED,
        CANCEL,
        COMPLETED
    }
}
