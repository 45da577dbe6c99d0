/*
 * Holds string constants for antivirus analytics: event ids for scan start, cancel, completion,
 * threat found, DAT update and threat remediation, plus trigger, category, screen and detail
 * values. They are companion-object vars, so any code can reassign them at runtime.
 */
package com.zenrivio.vsm.analytics

class AVAnalyticsConstants {
    companion object {
        var AV_SCAN_START_EVENT:String = "pps_avscan_start"

        var AV_SCAN_CANCEL_EVENT:String = "pps_avscan_cancel"

        var AV_SCAN_COMPLETED_EVENT:String = "pps_avscan_complete"

        var AV_SCAN_THREAT_FOUND_EVENT:String = "pps_threat_found"

        var AV_SCAN_DAT_UPDATE_EVENT:String = "pps_avdat_update"

        var AV_SCAN_THREAT_REMEDIATION_EVENT:String = "pps_threat_remediation"

        var AV_CELEBRATION_DETAIL = "after_scan_android_celebration_protection_score"

        var AV_ONBOARDING = "onboarding"

        var AV_BOTTOM_SHEET = "bottom_sheet"

        var AV_MANUAL = "manual"

        var AV_CELEBRATION_CATEGORY = "engagement"

        var AV_SCREEN_NAME_CELEBRATION = "celebration"

        var AV_EDUCTION = "education"

        var AV_PRIMER_SCREEN_DETAIL = "scan_primer_android_scan_protection_score"
    }
}
