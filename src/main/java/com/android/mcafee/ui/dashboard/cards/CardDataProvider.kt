/*
 * Gives card-building code its app name and version, the threat count, and lookups for strings,
 * spanned text and colors. It also exposes flags for enrollment, VPN setup, scans, storage
 * permission, feature visibility and whether the add-asset card applies.
 */
package com.android.mcafee.ui.dashboard.cards

import android.text.Spanned
import com.android.mcafee.features.Feature

interface CardDataProvider {
    val appName: String
    val threatCount: Int

    fun getString(accountBreachedCardTitle: Int): String

    fun getSpannedString(format: String): Spanned

    fun getSpannedString(cardDescriptionId: Int): Spanned

    val appVersion: String

    fun getColor(recommendedTextColor: Int): Int

    fun isDWSEnrollCompleted(): Boolean

    fun isVPNSetupDone(): Boolean

    val dWSEmailId: String

    fun isVSMScanPerformed(): Boolean

    fun getIsStoragePermissionGranted(): Boolean

    fun isFeatureAvailable(feature: Feature): Boolean

    fun shouldShowAddAssetCard(): Boolean
}
