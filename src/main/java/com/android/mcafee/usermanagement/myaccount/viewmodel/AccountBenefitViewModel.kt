/*
 * Builds the plus-plan benefit entries for an account from product settings, feature flags and the
 * user role. The identity-theft description is assembled once, in the init block, from the
 * individual feature flags and product-setting values. getPlusPlanFreezesData then reruns the
 * freeze check and the combined feature check on each call, publishing an analytics event and
 * adding one entry for each check that passes. The resources and IDPS* properties are recomputed
 * on every read and are not cached.
 */
package com.android.mcafee.usermanagement.myaccount.viewmodel

import android.app.Application
import android.content.res.Resources
import android.text.SpannableStringBuilder

import androidx.lifecycle.AndroidViewModel

import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.productsettings.ProductConfig
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.usermanagement.R
import com.android.mcafee.usermanagement.analytics.IDPSPlusScreenAnalytics
import com.android.mcafee.usermanagement.myaccount.data.PlusPlanFeature

import javax.inject.Inject

class AccountBenefitViewModel @Inject constructor(
    application: Application,
    val appStateManager: AppStateManager,
    var featureManager: FeatureManager, var productSettings: ProductSettings,
) : AndroidViewModel(application) {
    /**
     * Built once at construction and passed by reference into every identity-theft entry, so
     * appending to an entry's plusPlanDesc also changes this builder and all later entries.
     */
    val desc: SpannableStringBuilder

    /**
     * Parts are appended with no separator, so any spacing must come from the strings themselves;
     * for example, restoration and lost wallet on with theft insurance off gives description 2,
     * then 4, then 5.
     */
    init {
        desc = SpannableStringBuilder()
        if(isIDPSIdentityRestoration()) {
            desc.append(resources.getString(R.string.idps_plus_description_2))
        }
        if (isIDPSTheftInsurance()) {
            desc.append(resources.getString(R.string.idps_plus_description_3, IDPSCoverageAmount))
        }
        if (isIDPSLostWallet()) {
            desc.append(resources.getString(R.string.idps_plus_description_4))
        }
        // The support-number part is added regardless of the flags, so desc is never empty, even
        // when all three features are off.
        desc.append(resources.getString(R.string.idps_plus_description_5, IDPSSupportNumber))
    }

    /**
     * A getter with no backing field, so the init block can use it even though it is declared
     * later.
     */
    val resources: Resources
        get() = getApplication<Application>().resources

    /**
     * Builds the benefit entries for the enabled plus plan features.
     */
    fun getPlusPlanFreezesData(): MutableList<SubPlusFreezesData>{

        // Holds zero, one or two entries, with credit freeze first; an empty list means neither
        // check passed.
        val listOfPlusFreezeData: MutableList<SubPlusFreezesData> = mutableListOf()

        var creditFreezeData: SubPlusFreezesData?
        if(isAnyFreezeEnabled()) {
            IDPSPlusScreenAnalytics(
                trigger = "manual",
                screenName = "advance_plan_account",
                screenDetails = "advance_plan_account_my_subscription",
            ).publish()

            creditFreezeData = SubPlusFreezesData(
                PlusPlanFeature.CREDIT_FREEZE.plusPlanType,
                resources.getString(R.string.credit_freeze_title),
                SpannableStringBuilder(
                    resources.getString(R.string.credit_freeze_desc_text)
                ),
                resources.getString(R.string.txt_learn_more),
                true,
                false,
                "",)
            listOfPlusFreezeData.add(creditFreezeData)
        }

        // This gate uses the combined feature check, while the text in desc came from the
        // individual flags read at construction, so the two can disagree if flags change
        // afterwards.
        if(isIDPSPlusEnable()) {
            IDPSPlusScreenAnalytics(
                trigger = "dws_settings",
                screenName = "account_details"
            ).publish()
            creditFreezeData = SubPlusFreezesData(
                PlusPlanFeature.IDENTITY_THEFT.plusPlanType,
                resources.getString(R.string.identity_theft_title),
                desc,
                resources.getString(R.string.txt_learn_more),
                true,
                true,
                 ""
            )
            listOfPlusFreezeData.add(creditFreezeData)
        }

        return listOfPlusFreezeData
    }

    private fun isIDPSPlusEnable(): Boolean {
        return featureManager.isFeautresEnabled(listOf(
            Feature.IDENTITY_THEFT_INSURANCE,
            Feature.LOST_WALLET_PROTECTION,
            Feature.IDENTITY_RESTORATION
        ))
    }

    /**
     * Read from product settings on every access, but it is inserted into description 3 only once,
     * in init.
     */
    val IDPSCoverageAmount: String
        get() {
            return productSettings.getStringProductSetting(ProductConfig.IDPS_THEFT_COVERAGE_AMT)
        }

    val IDPSPlusSummaryOfBenefitsURL: String
        get() {
            return productSettings.getStringProductSetting(ProductConfig.IDPS_PLUS_SUMMARY_BENEFIT_URL)
        }

    val IDPSSupportNumber: String
        get() {
            return productSettings.getStringProductSetting(ProductConfig.IDPS_SUPPORT_NUMBER)
        }

    /**
     * Checks if account freeze is enabled and the user is not a child.
     * @return [Boolean]
     */
    fun isAnyFreezeEnabled(): Boolean {
        // Exact, case-sensitive match on "enabled"; any other value, or the role "child", removes
        // the credit-freeze entry.
        return (productSettings.getStringProductSetting(ProductConfig.ACCOUNT_FREEZE) ==
                "enabled") &&
                appStateManager.userRole != "child"
    }
    /**
     * Only the first element of the returned pair is used as the flag.
     */
    fun isIDPSIdentityRestoration() = featureManager.isFeatureEnabled(Feature.IDENTITY_RESTORATION).first
    fun isIDPSLostWallet() = featureManager.isFeatureEnabled(Feature.LOST_WALLET_PROTECTION).first
    fun isIDPSTheftInsurance() = featureManager.isFeatureEnabled(Feature.IDENTITY_THEFT_INSURANCE).first


    /**
     * Data for one plus plan benefit entry.
     * @param PlusPlanId - [Int] identifies which plus plan this entry is
     * @param PlusPlanTitle - [String] title
     * @param PlusPlanDesc - [SpannableStringBuilder] description
     * @param LearnMoreText - [String] learn more hyperlink text
     * @param shouldShowLearnMore - [Boolean] if we want to show learn more or not.
     * @param shouldShowCoverage - [Boolean], if we want the coverage tag or not
     * @param coverageText - [String], the coverage tag, of course if shouldShowCoverage is true.
     */
    data class SubPlusFreezesData (
        var plusPlanId: Int,
        var plusPlanTitle: String,
        var plusPlanDesc: SpannableStringBuilder,
        var learnMoreText: String,
        var shouldShowLearnMore: Boolean,
        var shouldShowCoverage: Boolean = false,
        var coverageText: String = "")

}
