/*
 * Implements CardDataProvider by reading resources through the Application, stored flags through
 * AppStateManager, and permission, feature and version checks through the injected helpers.
 * Nothing is cached: each property and call reads its source again, so the values follow the
 * current stored state.
 */
package com.android.mcafee.ui.dashboard.cards

import android.app.Application
import android.text.Spanned
import android.text.SpannedString
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.text.HtmlCompat
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.PermissionUtils
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class CardDataProviderImpl @Inject constructor(
    private val application: Application,
    private val mStateManager: AppStateManager,
    private val mPermissionUtils: PermissionUtils,
    private val mFeatureManager: FeatureManager,
    private val mCommonPhoneUtils: CommonPhoneUtils,
) : CardDataProvider {
    override val appName: String
        get() {
            val applicationInfo = application.applicationInfo
            val stringId = applicationInfo.labelRes
            // Uses the label resource when one is set; a labelRes of 0 means there is none, so the
            // non-localized label is used instead.
            return if (stringId == 0) applicationInfo.nonLocalizedLabel.toString() else application.getString(stringId)
        }

    override val threatCount: Int
        get() =
            mStateManager.onboardThreatCount

    override fun getString(accountBreachedCardTitle: Int) : String {
        val threatCount =  application.resources.getString(accountBreachedCardTitle)
        return threatCount
    }

    override fun getSpannedString(format: String): Spanned {
        // Flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY, so the markup in format is parsed into
        // styled spans.
        return HtmlCompat.fromHtml(
            format,
            0
        )
    }

    override fun getSpannedString(cardDescriptionId: Int): Spanned {
        // Wraps the resource string as it is, so markup in it is not parsed, unlike the String
        // overload.
        return SpannedString(application.resources.getString(cardDescriptionId))
    }

    override val appVersion: String
        get() = mCommonPhoneUtils.getAppVersionName(
            application.applicationContext,
            CommonPhoneUtils.VersionGroup.MINOR
        )

    override fun getColor(recommendedTextColor: Int) : Int {
        // Resolving against the application theme lets theme-dependent color resources take that
        // theme's values.
        val color = application.resources.getColor(recommendedTextColor, application.theme)
        return  color
    }

    override fun isDWSEnrollCompleted() : Boolean {
        return mStateManager.isUserEnrolledForDWS
    }

    override fun isVPNSetupDone() : Boolean {
        return mStateManager.vpnSetupComplete
    }

    override val dWSEmailId: String
        get() {
            // The leading newline puts the email on its own line wherever this string is appended
            // to other text.
            val email = "\n" + mStateManager.email
            return email
        }

    override fun isVSMScanPerformed() : Boolean {
        return mStateManager.isFirstTimeVSMScanDone
    }

    override fun getIsStoragePermissionGranted(): Boolean =
        mPermissionUtils.isStoragePermissionGranted()

    override fun isFeatureAvailable(feature: Feature): Boolean = mFeatureManager.isFeatureVisible(feature)

    override fun shouldShowAddAssetCard(): Boolean {
        // The add-asset card is offered only while not all asset limits have been reached.
        return !mStateManager.allAssetLimitsReached
    }
}
