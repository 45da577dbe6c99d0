/*
 * Holds the analytics event name for a dashboard identity restoration tap.
 */
package com.zenrivio.identityinsurancerestoration.utils

object IdentityRestorationConstants {
    const val PPS_DASHBOARD_IDENTITY_RESTORATION_TAP = "pps_dashboard_identity_restoration_tap"
}
