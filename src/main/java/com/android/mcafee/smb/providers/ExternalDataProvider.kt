/*
 * Declares the account identifiers, subscription and onboarding flags, feature availability and
 * protection statuses that SMB code reads, plus a connectivity check that takes a Context.
 */
package com.android.mcafee.smb.providers

import android.content.Context

interface ExternalDataProvider {
    val accessToken: String

    val userRefID: String
    val subRefId: String
    val accountRefId: String
    val cSPClientId: String
    val provisionId: String
    val vpnEnabled: Boolean

    /**
     * These two flags are the only writable members; every other value is read-only to callers.
     */
    var smbOnboardStatus: Boolean
    var smbSubscriptionStatus: Boolean
    val vpnSettingSelectedOption: String
    val safeWifiEnabledStatus: Boolean
    val safeWifiAutoConnectStatus: Boolean

    val safeBrowsingActiveStatus: Boolean

    val safeBrowsingEnabledStatus: Boolean
    val avEnabledStatus: Boolean
    val smbEnrollmentStatus: Boolean

    val isValidAccount: Boolean
    val isSmbSubscription: Boolean
    val isWifiFeatureAvailable: Boolean
    val isAvFeatureAvailable: Boolean
    val isSafeBrowsingFeatureAvailable: Boolean
    val isVpnFeatureAvailable: Boolean

    fun vpnSetupComplete(): Boolean
    fun isAvEnabled(): Boolean

    fun isInternetAvailable(context: Context): Boolean
}
