/*
 * Turns a list of FeaturesData into the plan details a purchase flow uses. getPurchaseDetail first
 * fills any missing status with "enabled" on each input item. It then hands the list to
 * buildFeatureList, which keeps only known feature names, drops status-gated features that are not
 * "enabled", renames some codes, and takes each limit from resolveDisplayLimit. getFeatureName
 * applies a similar renaming to a single feature with no status filter. getCurrentSubscriptionPlan
 * maps a plan name and a flag to one of three plan labels, and the object keeps no state.
 */
package com.android.mcafee.purchase

import com.android.mcafee.features.FeaturesData
import com.android.mcafee.purchase.data.Feature
import com.android.mcafee.purchase.data.Plan
import com.android.mcafee.purchase.data.PlanDetails
import com.android.mcafee.purchase.data.ProductSettings
import com.android.mcafee.subscription.PackageInfo

object PlanDataUtil {

    /**
     * Walks the input in order and appends one Feature for each recognised name, so the output
     * keeps input order and a name that appears twice yields two entries. Names with no branch are
     * skipped. Several names are emitted under a different code: "AV" becomes "ANTIVIRUS" and
     * "SAFE_WIFI" becomes "WIFI_SCAN".
     */
    private fun buildFeatureList(featureData: List<FeaturesData>): MutableList<Feature> {
        val androidFeatures = mutableListOf<Feature>()

        for (feature in featureData) {
            when (feature.name) {
                "NATIONALID_MONITORING" -> {
                    // Gated branches like this one keep the feature only when its status equals
                    // "enabled" ignoring case, so "Enabled" passes while "disabled" or a null
                    // status drops it. On the getPurchaseDetail path a null status has already
                    // become "enabled".
                    if (feature.status.equals("enabled", true))
                        androidFeatures.add(
                            Feature(
                                resolveDisplayLimit(feature),
                                "NATIONL_ID_MONITORING"
                            )
                        )
                }
                "PROTECTION_SCORE" -> androidFeatures.add(
                    Feature(
                        resolveDisplayLimit(feature),
                        "PROTECTION_SCORE"
                    )
                )
                "PERSONAL_DATA_CLEANUP" -> androidFeatures.add(
                    Feature(
                        resolveDisplayLimit(feature),
                        "PERSONAL_DATA_CLEANUP"
                    )
                )
                "SSN_MONITORING" -> {
                    if (feature.status.equals("enabled", true))
                        androidFeatures.add(
                            Feature(
                                resolveDisplayLimit(feature),
                                "SSN_MONITORING"
                            )
                        )
                }
                "PASSPORT_MONITORING" -> {
                    if (feature.status.equals("enabled", true))
                        androidFeatures.add(
                            Feature(
                                resolveDisplayLimit(feature),
                                "PASSPORT_MONITORING"
                            )
                        )
                }
                "FinancialTransactionMonitoring" -> {
                    // This branch and the other ungated ones add the feature whatever its status,
                    // so a "disabled" entry still appears in the list.
                    androidFeatures.add(
                        Feature(
                            resolveDisplayLimit(feature),
                            "FinancialTransactionMonitoring"
                        )
                    )
                }
                "AV" -> androidFeatures.add(Feature(resolveDisplayLimit(feature), "ANTIVIRUS"))
                "PHONE_MONITORING" -> {
                    if (feature.status.equals("enabled", true))
                        androidFeatures.add(
                            Feature(
                                resolveDisplayLimit(feature),
                                "PHONE_MONITORING"
                            )
                        )
                }
                "SAFE_BROWSING" -> androidFeatures.add(
                    Feature(
                        resolveDisplayLimit(feature),
                        "SAFE_BROWSING"
                    )
                )
                "HEALTHID_MONITORING" -> {
                    if (feature.status.equals("enabled", true))
                        androidFeatures.add(
                            Feature(
                                resolveDisplayLimit(feature),
                                "HEALTHID_MONITORING"
                            )
                        )
                }
                "IDENTITY_THEFT_INSURANCE" -> androidFeatures.add(
                    Feature(
                        resolveDisplayLimit(feature),
                        "IDENTITY_THEFT_INSURANCE"
                    )
                )
                "ID_RESTORATION" -> androidFeatures.add(
                    Feature(
                        resolveDisplayLimit(feature),
                        "ID_RESTORATION"
                    )
                )
                "BIRTHDAY_MONITORING" -> {
                    if (feature.status.equals("enabled", true))
                        androidFeatures.add(
                            Feature(
                                resolveDisplayLimit(feature),
                                "BIRTHDAY_MONITORING"
                            )
                        )
                }
                "CREDITCARD_MONITORING" -> {
                    if (feature.status.equals("enabled", true))
                        androidFeatures.add(
                            Feature(
                                resolveDisplayLimit(feature),
                                "CREDITCARD_MONITORING"
                            )
                        )
                }
                "EMAIL_MONITORING" -> {
                    if (feature.status.equals("enabled", true))
                        androidFeatures.add(
                            Feature(
                                resolveDisplayLimit(feature),
                                "EMAIL_MONITORING"
                            )
                        )
                }
                "TAXID_MONITORING" -> {
                    if (feature.status.equals("enabled", true))
                        androidFeatures.add(
                            Feature(
                                resolveDisplayLimit(feature),
                                "TAXID_MONITORING"
                            )
                        )
                }
                "USERNAME_MONITORING" -> {
                    // The input code USERNAME_MONITORING is emitted as USER_NAME_MONITORING, the
                    // same mapping getFeatureName uses.
                    if (feature.status.equals("enabled", true))
                        androidFeatures.add(
                            Feature(
                                resolveDisplayLimit(feature),
                                "USER_NAME_MONITORING"
                            )
                        )
                }
                "1B_REPORT" -> androidFeatures.add(Feature(resolveDisplayLimit(feature), "ONE_B_REPORT"))
                "SAFE_WIFI" -> androidFeatures.add(Feature(resolveDisplayLimit(feature), "WIFI_SCAN"))
                "DL_MONITORING" -> {
                    if (feature.status.equals("enabled", true))
                        androidFeatures.add(
                            Feature(
                                resolveDisplayLimit(feature),
                                "DL_MONITORING"
                            )
                        )
                }
                "SECURE_VPN" -> androidFeatures.add(Feature(resolveDisplayLimit(feature), "VPN"))
                "BANKACCOUNT_MONITORING" -> {
                    if (feature.status.equals("enabled", true))
                        androidFeatures.add(
                            Feature(
                                resolveDisplayLimit(feature),
                                "BANKACCOUNT_MONITORING"
                            )
                        )
                }
            }
        }
        return androidFeatures
    }

    /**
     * Prefers displayLimit, then limit, then an empty string. A feature with displayLimit null and
     * limit "5" gets "5", and one with both set shows displayLimit.
     */
    private fun resolveDisplayLimit(feature: FeaturesData): String {

        return feature.displayLimit ?: feature.limit ?: ""

    }

    /**
     * The basic check runs first, so it wins even when isAdvancePlusPlanAvailable is true, and the
     * name comparison ignores case. Any other plan name becomes "advanced+" when the flag is set
     * and "advanced" otherwise.
     */
    fun getCurrentSubscriptionPlan(currentPlan: String?, isAdvancePlusPlanAvailable: Boolean): String {
        return if (Plan.BASIC.planName.equals(currentPlan, true))
            "basic"
        else if (isAdvancePlusPlanAvailable)
            "advanced+"
        else
            "advanced"
    }

    /**
     * Maps one feature name to its output code with no status check. Names without a branch come
     * back unchanged, such as "1B_REPORT", which buildFeatureList turns into "ONE_B_REPORT", or
     * any unknown name, which buildFeatureList would drop.
     */
    fun getFeatureName(feature: FeaturesData): String {
        return when (feature.name) {
            "NATIONALID_MONITORING" -> "NATIONL_ID_MONITORING"
            "PROTECTION_SCORE" -> "PROTECTION_SCORE"
            "SSN_MONITORING" -> "SSN_MONITORING"
            "PASSPORT_MONITORING" -> "PASSPORT_MONITORING"
            "AV" -> "ANTIVIRUS"
            "PHONE_MONITORING" -> "PHONE_MONITORING"
            "SAFE_BROWSING" -> "SAFE_BROWSING"
            "HEALTHID_MONITORING" -> "HEALTHID_MONITORING"
            "BIRTHDAY_MONITORING" -> "BIRTHDAY_MONITORING"
            "CREDITCARD_MONITORING" -> "CREDITCARD_MONITORING"
            "EMAIL_MONITORING" -> "EMAIL_MONITORING"
            "TAXID_MONITORING" -> "TAXID_MONITORING"
            "USERNAME_MONITORING" -> "USER_NAME_MONITORING"
            "SAFE_WIFI" -> "WIFI_SCAN"
            "DL_MONITORING" -> "DL_MONITORING"
            "SECURE_VPN" -> "VPN"
            "BANKACCOUNT_MONITORING" -> "BANKACCOUNT_MONITORING"
            else -> feature.name
        }
    }

    /**
     * Builds PlanDetails from nullable inputs. A null feature list yields an empty feature list, a
     * null licence count becomes 0, and a null productSettings leaves the coverage amount and
     * account-freeze values null. Any exception thrown while preparing or building the details
     * makes the method return null instead of propagating.
     */
    fun getPurchaseDetail(
        plan: String,
        featureList: List<FeaturesData>?,
        packageInfo: PackageInfo?,
        deviceLicenseCount: Int?,
        productSettings: ProductSettings?
    ): PlanDetails? {

        return try {
            // Writes "enabled" into the caller's own FeaturesData objects wherever status is null,
            // so the change stays visible to the caller afterwards. It must run before
            // buildFeatureList, because that method's status gates would otherwise drop these
            // entries.
            featureList?.forEach {
                if (it.status == null) {
                    it.status = "enabled"
                }
            }
            // Arguments are positional, so their order must match the PlanDetails constructor:
            // plan, features, licence count, package info, coverage amount, account freeze.
            PlanDetails(
                plan,
                buildFeatureList(featureList?: emptyList()),
                deviceLicenseCount ?: 0,
                packageInfo,
                productSettings?.idpsTheftCoverageAmount,
                productSettings?.accountFreeze
            )
        } catch (e:Exception){
            null
        }
    }
}
