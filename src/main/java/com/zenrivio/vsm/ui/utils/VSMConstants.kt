/*
 * Holds one process-wide mutable navigation flag beside fixed string constants and a compile-time
 * boolean. The strings mix naming styles. Any code that reads them relies on their exact values,
 * so changing a value, not just the constant's name, changes behaviour for every reader.
 */
package com.zenrivio.vsm.ui.utils

object VSMConstants {
    /**
     * The only mutable member; as an object property it is shared by every caller in the process
     * and starts false on each launch.
     */
    var isNavigateFromScanScreen: Boolean = false
    const val RISK_LEVEL = "risk_level"
    const val NAME = "name"
    const val CATEGORY = "category"
    const val ELEMENT_NAME = "element_name"
    const val THREAT_VARIANT = "threat_variant"
    const val THREAT_WEIGHT = "threat_weight"
    const val THREAT_TYPE = "threat_type"
    const val INFECTED_OBJ_ID = "infected_id"
    const val INFECTED_OBJ_NAME = "infected_name"
    const val INFECTED_OBJ_URL = "infected_url"
    const val INFECTED_OBJ_CONTENT_TYPE = "infected_content_type"

    const val ThreatCategory = "threatCategory"
    const val ThreatName = "threatName"
    const val ThreatPackageName = "threatPackageName"
    const val ThreatInfectedObjectUrl = "threatInfectedObjectUrl"

    const val threatRiskType = "threatRiskType"
    const val threatReportingTime = "threatReportingTime"

    const val threatInfectedContentType = "threatInfectedContentType"
    const val isFromInAppServiceCard = "isFromInAppServiceCard"
    const val vsmScanTriggerType = "vsmScanTriggerType"

    // Feature flag for storage permission requirement
    const val ENABLE_RTS_MANAGEMENT_ON_STORAGE_PERMISSION = false
    
    // Parameter name for storage permission status
    const val STORAGE_PERMISSION_PROVIDED = "storeagePermissionProvided"

}
