/*
 * Builds the data for a subscription details screen: the list of protection features the plan
 * offers, the package's display name, and two eligibility checks. getSubscriptionItemList asks the
 * feature manager which features are visible, reads the account-freeze setting and the user role,
 * and checks the lazily parsed features metadata, adding one item per feature in a fixed order.
 * getSubscriptionPackageName combines the subscription level, the package id and a split-treatment
 * flag from app state to choose between two localized names and the package's own name.
 */
package com.zenrivio.identityinsurancerestoration.viewmodel

import android.app.Application
import android.content.res.Resources
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.featuresmetadata.FeaturesPlanMetadata
import com.android.mcafee.productsettings.ProductConfig
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.subscription.Subscription
import com.android.mcafee.util.SubscriptionUtils
import com.google.gson.Gson
import com.zenrivio.identityinsurancerestoration.R
import com.zenrivio.identityinsurancerestoration.data.SubsFeaturesList
import com.zenrivio.identityinsurancerestoration.data.SubscriptionDetailsItem
import javax.inject.Inject

class SubscriptionDetailsViewModel @Inject constructor(
    application: Application, mStateManager: AppStateManager, mFeatureManager: FeatureManager,
    mProductSettings: ProductSettings, subscription: Subscription
) : AndroidViewModel(application) {
    /**
     * Public and mutable, so callers can replace the subscription that getSubscriptionPackageName
     * reads; it starts as the injected one.
     */
    var subscription: Subscription
    private var appStateManager: AppStateManager
    private var featureManager: FeatureManager
    private val productSettings: ProductSettings

    /**
     * Parsed once on first use. Any exception from Gson gives null, and that null is kept, so
     * isInsuranceRestorationEnabled then stays false for this view model's life.
     */
    private val featuresMetadataLazy =
        lazy {
            try {
                Gson().fromJson(
                    appStateManager.featuresMetadata,
                    FeaturesPlanMetadata::class
                        .java
                )
            } catch (ex: java.lang.Exception) {
                null
            }
        }

    /**
     * True only when the split-treatment value is exactly "on" (case matters, so "ON" fails) and
     * the user is not an existing user. It is used only in the package id 663 branch of
     * getSubscriptionPackageName.
     */
    private fun isAdvancePlusEligible() =
        appStateManager.mcafeePlusAdvancePlanSplitTreatment.equals("on") && !appStateManager.isExistingUser

    /**
     * Copies the injected dependencies into the fields declared above. Those fields have no
     * initializers, so this block must run before any method uses them.
     */
    init {
        this.appStateManager = mStateManager
        this.featureManager = mFeatureManager
        this.productSettings = mProductSettings
        this.subscription = subscription

    }

    private fun getFeaturesMetadata(): FeaturesPlanMetadata? {
        return featuresMetadataLazy.value
    }

    fun getResources(): Resources {
        return getApplication<Application>().resources
    }

    /**
     * Items are added in a fixed order: antivirus, Wi-Fi scan, VPN, dark web monitoring, credit
     * monitoring, security freeze, identity restoration, safe browsing, parental control, then
     * financial transaction monitoring. Each check adds at most one item with a feature id, a
     * title and a description, and if no check passes the list is empty. The list is rebuilt on
     * every call, so it reflects the current feature and settings state.
     */
    fun getSubscriptionItemList(): List<SubscriptionDetailsItem> {
        var subscriptionsList: MutableList<SubscriptionDetailsItem> = ArrayList()

        if (featureManager.isFeaturesVisible(listOf(Feature.ANTIVIRUS))) {
            subscriptionsList.add(
                SubscriptionDetailsItem(
                    SubsFeaturesList.ANTIVIRUS_SCAN.featureId,
                    getResources().getString(R.string.subscription_details_list_anitivirus_scan),
                    getResources().getString(R.string.subscription_details_list_anitivirus_scan_desc)
                )
            )
        }
        if (featureManager.isFeaturesVisible(listOf(Feature.WIFI_SCAN))) {
            subscriptionsList.add(
                SubscriptionDetailsItem(
                    SubsFeaturesList.WIFI_SCAN.featureId, getResources().getString(
                        R.string.subscription_details_list_wifi_scan
                    ),
                    getResources().getString(R.string.subscription_details_list_wifi_scan_desc)
                )
            )
        }
        if (featureManager.isFeaturesVisible(listOf(Feature.VPN))) {
            subscriptionsList.add(
                SubscriptionDetailsItem(
                    SubsFeaturesList.SECURE_VPN.featureId, getResources().getString(
                        R.string.subscription_details_list_secure_vpn
                    ),
                    getResources().getString(R.string.subscription_details_list_secure_vpn_desc)
                )
            )
        }
        // The dark web monitoring item depends on the email-monitoring feature.
        if (featureManager.isFeaturesVisible(
                listOf(Feature.EMAIL_MONITORING)
            )
        ) {
            subscriptionsList.add(
                SubscriptionDetailsItem(
                    SubsFeaturesList.DARK_WEB_MONITORING.featureId, getResources().getString(
                        R.string.subscription_details_list_dwm
                    ),
                    getResources().getString(R.string.subscription_details_list_dwm_desc)
                )
            )
        }

        // All six credit-bureau features go in one call, so FeatureManager decides whether any or
        // all of them must be visible. Either way, at most one credit monitoring item is added.
        if (featureManager.isFeaturesVisible(
                listOf(
                    Feature.ONE_B_REPORT,
                    Feature.ONE_B_SCORE,
                    Feature.ONE_B_LOCK,
                    Feature.THREE_B_REPORT,
                    Feature.THREE_B_SCORE,
                    Feature.THREE_B_MONITORING
                )
            )
        ) {
            subscriptionsList.add(
                SubscriptionDetailsItem(
                    SubsFeaturesList.CREDIT_MONITOR.featureId, getResources().getString(
                        R.string.subscription_details_list_credit_monitoring
                    ),
                    getResources().getString(R.string.subscription_details_list_credit_monitoring_desc)
                )
            )
        }
        // The item is shown only when the setting is exactly "enabled" and the role is not
        // "child". The check is written as "child".equals(role), so a null role counts as not a
        // child and the item is still added.
        val accountFreeze = productSettings
            .getStringProductSetting(ProductConfig.ACCOUNT_FREEZE)
        if (accountFreeze == "enabled" && !"child".equals(
                appStateManager.userRole
            )) {
            subscriptionsList.add(
                SubscriptionDetailsItem(
                    SubsFeaturesList.SECURITY_FREEZE.featureId,
                    getResources().getString(R.string.subscription_details_list_security_freeze),
                    getResources().getString(R.string.subscription_details_list_security_freeze_desc)
                )
            )
        }


        if (featureManager.isFeaturesVisible(
                listOf(
                    Feature.PERSONAL_DATA_CLEANUP_MANUAL,
                    Feature.PERSONAL_DATA_CLEANUP
                )
            )) {
            subscriptionsList.add(
                SubscriptionDetailsItem(
                    SubsFeaturesList.PERSONAL_DATA_CLEANUP.featureId,
                    getResources().getString(R.string.subscription_details_list_pdc),
                    getResources().getString(R.string.subscription_details_list_pdc_desc)
                )
            )
        }
        // Depends on the parsed features metadata rather than on FeatureManager; see
        // isInsuranceRestorationEnabled.
        if (isInsuranceRestorationEnabled()) {
            subscriptionsList.add(
                SubscriptionDetailsItem(
                    SubsFeaturesList.RESTORATION_INSURANCE.featureId,
                    getResources().getString(R.string.subscription_details_list_identity_restoration),
                    getResources().getString(R.string.subscription_details_list_identity_restoration_desc)
                )
            )
        }
        if (featureManager.isFeaturesVisible(listOf(Feature.SAFE_BROWSING))) {
            subscriptionsList.add(
                SubscriptionDetailsItem(
                    SubsFeaturesList.SAFE_BROWSING.featureId, getResources().getString(
                        R.string.subscription_details_list_safe_browsing
                    ),
                    getResources().getString(R.string.subscription_details_list_safe_browsing_desc)
                )
            )
        }

        if (featureManager.isFeaturesVisible(
                listOf(Feature.PARENTAL_CONTROL)
            )) {
            subscriptionsList.add(
                SubscriptionDetailsItem(
                    SubsFeaturesList.PARENTAL_CONTROL.featureId, getResources().getString(
                        R.string.subscription_details_list_parental_control
                    ),
                    getResources().getString(R.string.subscription_details_list_parental_control_desc)
                )
            )
        }
        // Financial transaction monitoring is checked last, so its item always ends the list when
        // present.
        if (featureManager.isFeaturesVisible(listOf(Feature.FinancialTransactionMonitoring))) {
            subscriptionsList.add(
                SubscriptionDetailsItem(
                    SubsFeaturesList.FINANCIAL_TRANSACTION_MONITORING.featureId,
                    getResources().getString(R.string.subscription_details_ftm_title),
                    getResources().getString(R.string.subscription_details_ftm_desc)
                )
            )
        }

        return subscriptionsList
    }

    /**
     * A PAID_ADVANCED subscription with package id 535 gives the total-protection string. Package
     * id 663 with treatment "on" for a new user gives the advance-plus string, whatever the
     * subscription level. Anything else gives the package's own name, or an empty string when
     * there is no package info. With no package info, pkgId.toString() yields "null", which
     * matches neither id, so the call falls through to the last branch.
     */
    fun getSubscriptionPackageName(): String {

        return if (SubscriptionUtils.getSubscriptionLevel(
                subscription,
                productSettings
            ) == SubscriptionUtils.SubscriptionLevel.PAID_ADVANCED &&
            subscription.getPackageInfo()?.pkgId.toString().equals("535")
        ) {
            getResources().getString(R.string.subscription_details_total_protection)
        } else if ((subscription.getPackageInfo()?.pkgId.toString().equals("663"))
            && isAdvancePlusEligible()
        ) {
            getResources().getString(R.string.subscription_details_advance_plus)
        } else {
            subscription.getPackageInfo()?.packageName ?: ""
        }
    }

    /**
     * True when the plan's idRestoration block has restoration or insurance set. If the metadata,
     * its planMetadata or idRestoration is null, the result is false.
     */
    fun isInsuranceRestorationEnabled(): Boolean {
        return getFeaturesMetadata()?.planMetadata?.idRestoration?.let {
            it.restoration || it.insurance
        } ?: false
    }

    /**
     * Passes the insurance, lost-wallet and restoration features together. Unlike
     * isInsuranceRestorationEnabled, this checks FeatureManager, not the plan metadata.
     */
    fun isIDPSPlusEnable(): Boolean {
        return featureManager.isFeaturesVisible(
            listOf(
                Feature.IDENTITY_THEFT_INSURANCE,
                Feature.LOST_WALLET_PROTECTION,
                Feature.IDENTITY_RESTORATION
            )
        )
    }

    companion object

}
