/*
 * Holds string identifiers for the onboarding scan screens in a companion object.
 */
package com.zenrivio.onboarding.scan.utils

class OnboardScreenAnalyticsConstants {
    companion object {
       /**
        * These are var, so any code can reassign them at runtime, and every later reader sees the
        * new value.
        */
       var HOW_SCAN_WORKS = "faq"
       var SCAN_LATER = "scan_later"
       var SCAN_IN_PROGRESS = "scan_in_progress"
       var SCAN_COMPLETE = "scan_complete"
       var SCAN_THREATS_FOUND = "scan_threats_found"
       var SCAN_RESULTS= "scan_results"
       var SCAN_TRUST_APP_POPUP = "scan_trust_app_popup"
       var CHECKING_WIFI_SECURITY = "scanning_network"
       var SCANNING_SYSTEM ="scanning_apps"
        var FINISHING_YOUR_SCAN = "finishing_scan"
        var CELEBRATION_SCREEN = "celebration"
    }
}
