/*
 * Decides whether each app feature is enabled or visible by combining two JSON lists kept in
 * AppStateManager. The first is a feature definition list, parsed into FeatureDetails with status,
 * sub-status, auto-renew flag and authentication rules. The second is an Einstein feature list
 * with per-feature boolean flags. Both are parsed into lookup maps at construction and rebuilt
 * whenever an update method stores new JSON, after which listeners are told through
 * notifyOnDataChanged. Queries first apply the definition rules against the current subscription
 * data and ledger states, then, only for logged-in users, narrow the answer with the Einstein map.
 * Personal data cleanup features are also hidden unless the device culture is English with a
 * listed country or no country.
 */
package com.android.mcafee.features

import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.einsteinpf.EinsteinFeatureDetails
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.purchase.data.EinsteinFeatures
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.subscription.Subscription
import com.android.mcafee.subscription.SubscriptionType
import com.android.mcafee.util.DataChangeListenerHandler
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog

/**
 * Interface implementation representing the logic to check a feature enablement
 */
@StabilityInferred(parameters = 0)
class FeatureManagerImplNew(
    private val appStateManager: AppStateManager,
    private val subscription: Subscription,
    private val ledgerManager: LedgerManager,
    private val userInfoProvider: UserInfoProvider
) : DataChangeListenerHandler(), FeatureManager {

    /**
     * Built from appStateManager.featureJSON by loadFeatures, keyed by Feature, and always holding
     * APP_DEFAULT. A feature missing from it is treated as disabled, blocked and invisible by
     * every enablement and visibility query.
     */
    private lateinit var featureMap: Map<Feature, FeatureDetails>
    /**
     * Built from appStateManager.einsteinFeatureListJSON. It is assigned after featureMap during
     * construction, which is why refreshEinsteinFeatureState checks isInitialized first. It is
     * empty when the stored JSON is empty.
     */
    private lateinit var einsteinFeatureMap: Map<Feature, EinsteinFeatureDetails>

    companion object {
        // Country codes accepted, case-insensitively, after the dash of an English device culture;
        // read only by isLocaleSupported.
        private val supportedCountries = listOf("us", "gb", "au", "ca")
    }

    /**
     * Order matters here. loadFeatures must run first because refreshEinsteinFeatureState reads
     * featureMap, and its own refresh call is skipped at this point since einsteinFeatureMap is
     * not yet assigned. loadEinsteinFeatures then performs the refresh and sends the
     * EinsteinFeature notification.
     */
    init {
        loadFeatures()
        loadEinsteinFeatures()
        McLog.d("FeatureManagerImplNew", "Notifying Feature card changes")
        notifyOnDataChanged(mapOf("feature" to featureMap))
    }

    /**
     * An empty list gives false, which makes isAutoRenewBlocked true. Otherwise the subscription's
     * flag, or the fallback from getDefaultAutoRenewFlag, must appear in the list with an exact
     * case-sensitive match. A null flag never matches: flags [No_Disabled] with no subscription
     * flag and no anonymous onboarding state gives false.
     */
    private fun isAutoRenewFlagSupported(supportedArFlags: List<String>): Boolean {
        return if (supportedArFlags.isNotEmpty()) {
            val arFlag = subscription.getSubscriptionData()?.autoRenewalFlag ?: getDefaultAutoRenewFlag()
            supportedArFlags.contains(arFlag)
        } else {
            false
        }
    }

    /**
     * Fallback used when the subscription yields no auto-renew flag. Once the ledger holds
     * anonymous_onboarding_completed, the flag is taken to be No_Disabled; otherwise it is null
     * and matches no supported flag.
     */
    private fun getDefaultAutoRenewFlag(): String? {
        return if (ledgerManager.isStatePresent("anonymous_onboarding_completed")) {
            "No_Disabled"
        } else {
            null
        }
    }

    /**
     * Same fallback as getDefaultAutoRenewFlag, applied to the sub-status. It yields the Free
     * sub-status after anonymous onboarding, and otherwise null, which isSubStatusSupported never
     * finds in a list.
     */
    private fun getDefaultSubStatus(): String? {
        return if (ledgerManager.isStatePresent("anonymous_onboarding_completed")) {
            SubscriptionType.Free.subStatusType
        } else {
            null
        }
    }

    /**
     * Turns one optional Einstein entry into an EinsteinFeatureDetails. A missing entry gives a
     * record whose two boolean flags are both false, so isEinsteinFeatureEnabled and
     * isEinsteinFeatureVisible report false for it. A present entry copies its string fields,
     * passes true as the first flag and passes the entry's enabled value as the second.
     */
    private fun toEinsteinFeatureDetails(featuresData: com.android.mcafee.purchase.data.FeaturesData?): EinsteinFeatureDetails {
        if(null == featuresData) {
            return EinsteinFeatureDetails(
                "", "", "", false,
                false, "", "", "", ""
            )
        }
        McLog.d(
            "FeatureManagerImplNew",
            "featuresData " + featuresData
        )
        McLog.d(
            "FeatureManagerImplNew",
            "featuresData.enabled " + featuresData.enabled
        )
        return EinsteinFeatureDetails(
            featuresData.name, featuresData.category, featuresData.entitled, true,
            featuresData.enabled, featuresData.asset_type, featuresData.exp_date, featuresData.version, featuresData.treatment
        )
    }

    /**
     * Maps each known key of the Einstein JSON to a Feature. Empty input gives an empty map, which
     * makes every Einstein lookup false. Keys absent from the JSON get the all-false record from
     * toEinsteinFeatureDetails. Gson errors are not caught here, so updateEinsteinFeatureListData
     * runs this method as a trial parse before storing anything.
     */
    private fun parseEinsteinFeatures(einsteinFeatureListJson: String): Map<Feature, EinsteinFeatureDetails> {
        val einsteinFeatureMap = hashMapOf<Feature, EinsteinFeatureDetails>()

        if(einsteinFeatureListJson.isEmpty()) {
            return einsteinFeatureMap;
        }

        val features = Gson().fromJson(einsteinFeatureListJson, EinsteinFeatures::class.java)

        val emailMonitoringEnabled = toEinsteinFeatureDetails(features.email_monitoring)
        // EMAIL_MONITORING_ONE_TIME gets its own copy of the email monitoring entry, so
        // refreshEinsteinFeatureState can set its enabled flag without changing the
        // EMAIL_MONITORING entry.
        val emailMonitoringOneTimeEnabled = emailMonitoringEnabled.copy()
        einsteinFeatureMap[Feature.EMAIL_MONITORING] = emailMonitoringEnabled
        einsteinFeatureMap[Feature.EMAIL_MONITORING_ONE_TIME] = emailMonitoringOneTimeEnabled

        val phoneMonitoringEnabled = toEinsteinFeatureDetails(features.phone_monitoring);
        einsteinFeatureMap[Feature.PHONE_MONITORING] = phoneMonitoringEnabled

        val vpnEnabled = toEinsteinFeatureDetails(features.secure_vpn)
        einsteinFeatureMap[Feature.VPN] = vpnEnabled

        val safeBrowsingEnabled = toEinsteinFeatureDetails(features.safe_browsing)
        einsteinFeatureMap[Feature.SAFE_BROWSING] = safeBrowsingEnabled

        // AV
        val avEnabled = toEinsteinFeatureDetails(features.av);
        einsteinFeatureMap[Feature.ANTIVIRUS] = avEnabled

        // AV child fetures
        val avManualScanEnabled = toEinsteinFeatureDetails(features.av_manual_scan);
        einsteinFeatureMap[Feature.AV_MANUAL_SCAN] = avManualScanEnabled

        val avRTSEnabled = toEinsteinFeatureDetails(features.av_rts_scan);
        einsteinFeatureMap[Feature.AV_RTS_SCAN] = avRTSEnabled

        val avScheduledScanEnabled = toEinsteinFeatureDetails(features.av_schedule_scan);
        einsteinFeatureMap[Feature.AV_SCHEDULE_SCAN] = avScheduledScanEnabled

        val wifiScanEnabled = toEinsteinFeatureDetails(features.safe_wifi);
        einsteinFeatureMap[Feature.WIFI_SCAN] = wifiScanEnabled

        val bankAccountMonitoringEnabled = toEinsteinFeatureDetails(features.bankaccount_monitoring)
        einsteinFeatureMap[Feature.BANKACCOUNT_MONITORING] = bankAccountMonitoringEnabled

        val passportENIEnabled = toEinsteinFeatureDetails(features.passport_monitoring)
        einsteinFeatureMap[Feature.PASSPORT_MONITORING] = passportENIEnabled

        val tinMonitoringEnabled = toEinsteinFeatureDetails(features.taxid_monitoring)
        einsteinFeatureMap[Feature.TAXID_MONITORING] = tinMonitoringEnabled

        val ssnMonitoringEnabled = toEinsteinFeatureDetails(features.ssn_monitoring)
        einsteinFeatureMap[Feature.SSN_MONITORING] = ssnMonitoringEnabled

        val dlMonitoringEnabled = toEinsteinFeatureDetails(features.dl_monitoring)
        einsteinFeatureMap[Feature.DL_MONITORING] = dlMonitoringEnabled

        val creditCardMonitoringEnabled = toEinsteinFeatureDetails(features.creditcard_monitoring)
        einsteinFeatureMap[Feature.CREDITCARD_MONITORING] = creditCardMonitoringEnabled

        val healthIDMonitoringEnabled = toEinsteinFeatureDetails(features.healthid_monitoring)
        einsteinFeatureMap[Feature.HEALTHID_MONITORING] = healthIDMonitoringEnabled

        val birthdayMonitoringEnabled = toEinsteinFeatureDetails(features.birthday_monitoring)
        einsteinFeatureMap[Feature.BIRTHDAY_MONITORING] = birthdayMonitoringEnabled

        val nationalIDMonitoringEnabled = toEinsteinFeatureDetails(features.nationalid_monitoring)
        einsteinFeatureMap[Feature.NATIONL_ID_MONITORING] = nationalIDMonitoringEnabled

        val usernameMonitoringEnabled = toEinsteinFeatureDetails(features.username_monitoring)
        einsteinFeatureMap[Feature.USER_NAME_MONITORING] = usernameMonitoringEnabled

        val protectionScoreEnabled = toEinsteinFeatureDetails(features.protection_score)
        einsteinFeatureMap[Feature.PROTECTION_SCORE] = protectionScoreEnabled

        val identityTheftInsuranceEnabled = toEinsteinFeatureDetails(features.identity_theft_insurance)
        einsteinFeatureMap[Feature.IDENTITY_THEFT_INSURANCE] = identityTheftInsuranceEnabled

        val lostWalletPEnabled = toEinsteinFeatureDetails(features.lost_wallet_protection)
        einsteinFeatureMap[Feature.LOST_WALLET_PROTECTION] = lostWalletPEnabled

        val identityRestorationEnabled = toEinsteinFeatureDetails(features.identity_restoration)
        einsteinFeatureMap[Feature.IDENTITY_RESTORATION] = identityRestorationEnabled

        val idRestorationEnabled = toEinsteinFeatureDetails(features.id_restoration)
        einsteinFeatureMap[Feature.ID_RESTORATION] = idRestorationEnabled

        val parentalControlEnabled = toEinsteinFeatureDetails(features.secure_parental_control)
        einsteinFeatureMap[Feature.PARENTAL_CONTROL] = parentalControlEnabled

        val homeProtectionEnabled = toEinsteinFeatureDetails(features.secure_home_protection)
        einsteinFeatureMap[Feature.HOME_PROTECTION] = homeProtectionEnabled

        val _1BReportEnabled = toEinsteinFeatureDetails(features.oneb_report)
        einsteinFeatureMap[Feature.ONE_B_REPORT] = _1BReportEnabled

        val _1BScoreEnabled = toEinsteinFeatureDetails(features.oneb_score)
        einsteinFeatureMap[Feature.ONE_B_SCORE] = _1BScoreEnabled

        val _1BLockEnabled = toEinsteinFeatureDetails(features.oneb_lock)
        einsteinFeatureMap[Feature.ONE_B_LOCK] = _1BLockEnabled

        val _3BMonitoringEnabled = toEinsteinFeatureDetails(features.threeb_monitoring)
        einsteinFeatureMap[Feature.THREE_B_MONITORING] = _3BMonitoringEnabled

        val _3BReportEnabled = toEinsteinFeatureDetails(features.threeb_repot)
        einsteinFeatureMap[Feature.THREE_B_REPORT] = _3BReportEnabled

        val _3BScoreEnabled = toEinsteinFeatureDetails(features.threeb_score)
        einsteinFeatureMap[Feature.THREE_B_SCORE] = _3BScoreEnabled

        val personalDataCleanupEnabled = toEinsteinFeatureDetails(features.personal_data_cleanup)
        einsteinFeatureMap[Feature.PERSONAL_DATA_CLEANUP] = personalDataCleanupEnabled

        val personalDataCleanupManualEnabled = toEinsteinFeatureDetails(features.personal_data_cleanup_manual)
        einsteinFeatureMap[Feature.PERSONAL_DATA_CLEANUP_MANUAL] = personalDataCleanupManualEnabled

        val ssnAddressCriminalEnabled = toEinsteinFeatureDetails(features.ssn_address_criminal)
        einsteinFeatureMap[Feature.SSNAddressCriminal] = ssnAddressCriminalEnabled

        val FinancialTransactionMonitoringEnabled = toEinsteinFeatureDetails(features.financial_transaction_monitoring)
        einsteinFeatureMap[Feature.FinancialTransactionMonitoring] = FinancialTransactionMonitoringEnabled

        val PayDayLoanEnabled = toEinsteinFeatureDetails(features.pay_day_loan)
        einsteinFeatureMap[Feature.PAY_DAY_LOAN] = PayDayLoanEnabled

        // APP_DEFAULT is always added with both flags true, so the fallback returned by
        // getVisibleFeatureName passes the Einstein checks for logged-in users.
        einsteinFeatureMap[Feature.APP_DEFAULT] = EinsteinFeatureDetails(
            "", "", "", true,
            true, "", "", "", ""
        )

        return einsteinFeatureMap
    }

    /**
     * Starts from the name and category, where a null category becomes an empty string. The
     * remaining FeatureDetails properties are overwritten only where the JSON value is non-null,
     * so absent fields keep the FeatureDetails defaults. Comma lists are split and trimmed:
     * supported_sub_status "Paid, Trial" gives [Paid, Trial].
     */
    private fun toFeatureDetails(featuresData: FeaturesData) : FeatureDetails {
        val featureDetails = FeatureDetails(featuresData.name, featuresData.category ?: "")

        featuresData.status?.let {
            featureDetails.status = it
        }

        featuresData.requires_authentication?.let {
            featureDetails.requires_authentication = it
        }

        featuresData.supported_sub_status?.let {
            featureDetails.supported_sub_status = splitCommaList(it)
        }

        featuresData.supported_ar_flags?.let {
            featureDetails.supported_ar_flags = splitCommaList(it)
        }

        featuresData.limit?.let {
            featureDetails.limit = it
        }

        featuresData.displayLimit?.let {
            featureDetails.displayLimit = it
        }

        return featureDetails
    }

    /**
     * Builds the definition map from the parsed list. Every branch stores one FeatureDetails under
     * one Feature, except EMAIL_MONITORING, which fills two keys.
     */
    private fun buildFeatureMap(featureJson: List<FeaturesData>) : Map<Feature, FeatureDetails> {
        val featureMap = hashMapOf<Feature, FeatureDetails>()

        featureJson.forEach {

            // Names are trimmed but matched case-sensitively, so " AV " matches while "av" does
            // not. Names with no branch are skipped, and a repeated name replaces the earlier
            // entry.
            when(it.name.trim()) {
                "AV" -> {
                    val avEnabled = toFeatureDetails(it)
                    featureMap[Feature.ANTIVIRUS] = avEnabled
                }

                "AV_MANUAL_SCAN" -> {
                    val subfeatureEnabled = toFeatureDetails(it)
                    featureMap[Feature.AV_MANUAL_SCAN] = subfeatureEnabled
                }


                "AV_SCHEDULE_SCAN" -> {
                    val subfeatureEnabled = toFeatureDetails(it)
                    featureMap[Feature.AV_SCHEDULE_SCAN] = subfeatureEnabled
                }

                "AV_RTS_SCAN" -> {
                    val subfeatureEnabled = toFeatureDetails(it)
                    featureMap[Feature.AV_RTS_SCAN] = subfeatureEnabled
                }

                "EMAIL_MONITORING" -> {
                    // One email monitoring definition yields two entries, because its sub-statuses
                    // are split into expired-or-free ones and the rest. For example, Paid,
                    // Trial-Expired, Free gives EMAIL_MONITORING [Paid] and
                    // EMAIL_MONITORING_ONE_TIME [Trial-Expired, Free].
                    val emailMonitoringEnabled = toFeatureDetails(it)
                    val expiredSubStatuses = listOf("Paid-Expired", "Trial-Expired", "Free")

                    val emailMonitoringRegular = mutableListOf<String>()
                    val emailMonitoringOnce = mutableListOf<String>()
                    // Membership is an exact, case-sensitive match, so a sub-status written as
                    // trial-expired lands in the regular list.
                    emailMonitoringEnabled.supported_sub_status.forEach {
                        if (expiredSubStatuses.contains(it)) {
                            emailMonitoringOnce.add(it)
                        } else {
                            emailMonitoringRegular.add(it)
                        }
                    }
                    // Email Monitoring is always non-Authinticate
                    val emailMonitoringEnabledOneTime = emailMonitoringEnabled.copy()

                    emailMonitoringEnabled.supported_sub_status = emailMonitoringRegular
                    featureMap[Feature.EMAIL_MONITORING] = emailMonitoringEnabled

                    emailMonitoringEnabledOneTime.supported_sub_status = emailMonitoringOnce
                    emailMonitoringEnabledOneTime.requires_authentication = false
                    emailMonitoringEnabledOneTime.name = "EMAIL_MONITORING_ONE_TIME"
                    featureMap[Feature.EMAIL_MONITORING_ONE_TIME] = emailMonitoringEnabledOneTime
                }

                "PHONE_MONITORING" -> {
                    val phoneMonitoringEnabled = toFeatureDetails(it)
                    featureMap[Feature.PHONE_MONITORING] = phoneMonitoringEnabled
                }

                "USERNAME_MONITORING" -> {
                    val usernameMonitoringEnabled = toFeatureDetails(it)
                    featureMap[Feature.USER_NAME_MONITORING] = usernameMonitoringEnabled
                }

                "HEALTHID_MONITORING" -> {
                    val healthIDMonitoringEnabled = toFeatureDetails(it)
                    featureMap[Feature.HEALTHID_MONITORING] = healthIDMonitoringEnabled

                }

                "NATIONALID_MONITORING" -> {
                    val nationalIdMonitoringEnabled = toFeatureDetails(it)
                    featureMap[Feature.NATIONL_ID_MONITORING] = nationalIdMonitoringEnabled
                }

                "PASSPORT_MONITORING" -> {
                    val passportMonitoringEnabled = toFeatureDetails(it)
                    featureMap[Feature.PASSPORT_MONITORING] = passportMonitoringEnabled
                }
                "BIRTHDAY_MONITORING" -> {
                    val birthdayMonitoringEnabled = toFeatureDetails(it)
                    featureMap[Feature.BIRTHDAY_MONITORING] = birthdayMonitoringEnabled
                }

                "CREDITCARD_MONITORING" -> {
                    val creditCardMonitoringEnabled = toFeatureDetails(it)
                    featureMap[Feature.CREDITCARD_MONITORING] = creditCardMonitoringEnabled
                }

                "DL_MONITORING" -> {
                    val dlMonitoringEnabled = toFeatureDetails(it)
                    featureMap[Feature.DL_MONITORING] = dlMonitoringEnabled
                }

                "BANKACCOUNT_MONITORING" -> {
                    val bankMonitoringEnabled = toFeatureDetails(it)
                    featureMap[Feature.BANKACCOUNT_MONITORING] = bankMonitoringEnabled
                }

                "SSN_MONITORING" -> {
                    val ssnMonitorindEnabledEnabled = toFeatureDetails(it)
                    featureMap[Feature.SSN_MONITORING] = ssnMonitorindEnabledEnabled
                }

                "TAXID_MONITORING" -> {
                    val taxIDMonitorindEnabledEnabled = toFeatureDetails(it)
                    featureMap[Feature.TAXID_MONITORING] = taxIDMonitorindEnabledEnabled
                }

                "LOST_WALLET_PROTECTION" -> {
                    val walletProtectionEnabled = toFeatureDetails(it)
                    featureMap[Feature.LOST_WALLET_PROTECTION] = walletProtectionEnabled
                }

                "IDENTITY_THEFT_INSURANCE" -> {
                    val identityTheftInsuranceEnabled = toFeatureDetails(it)
                    featureMap[Feature.IDENTITY_THEFT_INSURANCE] = identityTheftInsuranceEnabled
                }

                "IDENTITY_RESTORATION" -> {
                    val idRestorationEnabled = toFeatureDetails(it)
                    featureMap[Feature.IDENTITY_RESTORATION] = idRestorationEnabled
                }

                "ID_RESTORATION" -> {
                    val idRestorationEnabled = toFeatureDetails(it)
                    featureMap[Feature.ID_RESTORATION] = idRestorationEnabled
                }

                "PROTECTION_SCORE" -> {
                    val protectionScoreEnabled = toFeatureDetails(it)
                    featureMap[Feature.PROTECTION_SCORE] = protectionScoreEnabled
                }

                "SECURE_VPN" -> {
                    val vpnEnabled = toFeatureDetails(it)
                    featureMap[Feature.VPN] = vpnEnabled
                }

                "SAFE_WIFI" -> {
                    val wifiScanEnabled = toFeatureDetails(it)
                    featureMap[Feature.WIFI_SCAN] = wifiScanEnabled
                }

                "SAFE_BROWSING" -> {
                    val safeBrowsingEnabled = toFeatureDetails(it)
                    featureMap[Feature.SAFE_BROWSING] = safeBrowsingEnabled
                }

                "SECURE_PARENTAL_CONTROL" -> {
                    val parentalControlEnabled = toFeatureDetails(it)
                    featureMap[Feature.PARENTAL_CONTROL] = parentalControlEnabled
                }

                "SECURE_HOME_PROTECTION" -> {
                    val homeProtectionEnabled = toFeatureDetails(it)
                    featureMap[Feature.HOME_PROTECTION] = homeProtectionEnabled
                }

                "1B_REPORT" -> {
                    val _1BReportEnabled = toFeatureDetails(it)
                    featureMap[Feature.ONE_B_REPORT] = _1BReportEnabled
                }

                "1B_SCORE" -> {
                    val _1BScoreEnabled = toFeatureDetails(it)
                    featureMap[Feature.ONE_B_SCORE] = _1BScoreEnabled
                }

                "1B_LOCK" -> {
                    val _1BLockEnabled = toFeatureDetails(it)
                    featureMap[Feature.ONE_B_LOCK] = _1BLockEnabled
                }

                "3B_MONITORING" -> {
                    val _3BMonitoringEnabled = toFeatureDetails(it)
                    featureMap[Feature.THREE_B_MONITORING] = _3BMonitoringEnabled
                }

                "3B_REPORT" -> {
                    val _3BReportEnabled = toFeatureDetails(it)
                    featureMap[Feature.THREE_B_REPORT] = _3BReportEnabled
                }

                "3B_SCORE" -> {
                    val _3BScoreEnabled = toFeatureDetails(it)
                    featureMap[Feature.THREE_B_SCORE] = _3BScoreEnabled
                }

                "PERSONAL_DATA_CLEANUP" -> {
                    val personalDataCleanupEnabled = toFeatureDetails(it)
                    featureMap[Feature.PERSONAL_DATA_CLEANUP] = personalDataCleanupEnabled
                }

                "PERSONAL_DATA_CLEANUP_MANUAL" -> {
                    val personalDataCleanupManualEnabled = toFeatureDetails(it)
                    featureMap[Feature.PERSONAL_DATA_CLEANUP_MANUAL] = personalDataCleanupManualEnabled
                }
                "SSNAddressCriminal" -> {
                    val ssnAddressCriminalEnabled = toFeatureDetails(it)
                    featureMap[Feature.SSNAddressCriminal] = ssnAddressCriminalEnabled
                }

                "FinancialTransactionMonitoring" -> {
                    val FinancialTransactionMonitoringEnabled = toFeatureDetails(it)
                    featureMap[Feature.FinancialTransactionMonitoring] = FinancialTransactionMonitoringEnabled
                }

                "PAYDAYLOAN" -> {
                    val PayDayLoanEnabled = toFeatureDetails(it)
                    featureMap[Feature.PAY_DAY_LOAN] = PayDayLoanEnabled
                }
            }
        }

        // APP_DEFAULT is added even when the JSON list is empty or could not be parsed, so the map
        // is never empty.
        featureMap[Feature.APP_DEFAULT] = FeatureDetails("", "")

        return featureMap
    }

    /**
     * Splits on commas and trims each piece. An empty string gives a list with one empty entry
     * rather than an empty list, and "a, ,b" gives [a, "", b].
     */
    private fun splitCommaList(commaSeparated: String) : List<String> {
        return commaSeparated.split(",").map { string -> string.trim() }
    }

    /**
     * Only the two personal data cleanup features can be hidden this way; every other feature
     * returns false whatever the locale.
     */
    private fun isHiddenByLocale(feature: Feature): Boolean {
        return if (Feature.PERSONAL_DATA_CLEANUP == feature
            || Feature.PERSONAL_DATA_CLEANUP_MANUAL == feature) {
            if (!isLocaleSupported()) {
                McLog.d("FeatureManagerImplNew", "Hiding PDC as device locale is not en us")
                true
            } else false
        } else {
            false
        }
    }

    /**
     * Reads the stored JSON, so callers must store new JSON in appStateManager before calling
     * this. The refresh then recomputes the one-time email flag and notifies listeners under
     * EinsteinFeature.
     */
    private fun loadEinsteinFeatures() {
        einsteinFeatureMap = parseEinsteinFeatures(appStateManager.einsteinFeatureListJSON)
        refreshEinsteinFeatureState()
    }

    /**
     * Rebuilds featureMap from the stored definition JSON. The refresh is needed because the
     * one-time email Einstein flag is derived from this map; that refresh does nothing until
     * einsteinFeatureMap has been assigned.
     */
    private fun loadFeatures() {
        featureMap = buildFeatureMap(parseFeaturesJson(appStateManager.featureJSON))
        refreshEinsteinFeatureState()
    }

    private fun isAuthenticatedState(): Boolean =
        ledgerManager.isStatePresent("user_authenticated")

    /**
     * Splits the device culture on dashes. en-US passes (language en, country us), and plain en
     * passes because it has no country. en-IN and fr-CA fail, and en_US fails because the whole
     * string becomes the language.
     */
    @Suppress("NestedBlockDepth")
    private fun isLocaleSupported(): Boolean {
        val cultureCode = userInfoProvider.deviceCulture.split("-")
        if (cultureCode.isNotEmpty()) {
            val language = cultureCode[0]
            var country = ""
            if (cultureCode.size > 1) {
                country = cultureCode[1]
            }
            if (language.equals("en", ignoreCase = true)) {
                if (country.isEmpty()) return true
                supportedCountries.forEach {
                    if (it.equals(country, ignoreCase = true)) return true
                }
            }
        }
        return false
    }

    /**
     * True only when the Einstein map holds the feature with enabled set to true; an empty map or
     * a missing feature gives false.
     */
    private fun isEinsteinFeatureEnabled(feature: Feature): Boolean {
        return if (einsteinFeatureMap.isNotEmpty() && einsteinFeatureMap.get(feature)?.enabled  == true) {
            true
        } else {
            false
        }
    }

    /**
     * Same rule as isEinsteinFeatureEnabled, applied to the visibility flag.
     */
    private fun isEinsteinFeatureVisible(feature: Feature): Boolean {
        return if (einsteinFeatureMap.isNotEmpty() && einsteinFeatureMap.get(feature)?.visibile  == true) {
            true
        } else {
            false
        }
    }

    /**
     * The match ignores case, and a null status gives false rather than an exception.
     */
    private fun isEnabledStatus(status: String?): Boolean = status.equals("enabled", ignoreCase = true)

    /**
     * Takes the subscription's sub-status, or the anonymous onboarding fallback, and requires an
     * exact case-sensitive match in the list. A null sub-status never matches, so the feature
     * counts as subscription blocked.
     */
    private fun isSubStatusSupported(supportedSubStatus: List<String>): Boolean {
        val subStatus = subscription.getSubscriptionData()?.subStatus ?: getDefaultSubStatus()
        return supportedSubStatus.contains(subStatus)
    }

    @Suppress("SwallowedException")
    private fun parseFeaturesJson(featureJSON: String) : List<FeaturesData> {
        return try {
            if (featureJSON.isBlank()) return emptyList()
            return (Gson().fromJson(featureJSON, Array<FeaturesData>::class.java)).toList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Blocked when the feature has no definition, or when it requires authentication and the
     * ledger lacks user_authenticated. && binds tighter than ||, so a missing definition alone is
     * enough to block.
     */
    private fun isAuthenticationBlocked(feature: Feature) : Boolean {
        val featureDetail = featureMap [feature]
        return featureDetail == null || featureDetail.requires_authentication
                && !isAuthenticatedState()
    }

    /**
     * return true if auto renew is *NOT* supported for current applied AR flag
     */
    private fun isAutoRenewBlocked(feature: Feature) : Boolean {
        val featureDetail = featureMap [feature]
        return if (featureDetail != null) {
            !isAutoRenewFlagSupported(featureDetail.supported_ar_flags)
        } else {
            true
        }
    }

    /**
     * Blocked when the definition is missing, its status is not enabled, or the current sub-status
     * is not in its supported list.
     */
    private fun isSubscriptionBlocked(feature: Feature) : Boolean {
        val featureDetail = featureMap [feature]
        return (featureDetail == null
                || !isEnabledStatus(featureDetail.status)
                || !isSubStatusSupported(featureDetail.supported_sub_status))
    }

    /**
     * Recomputes EMAIL_MONITORING_ONE_TIME in the Einstein map from the definition map: it is
     * enabled when that entry's sub-status list holds Trial-Expired or Paid-Expired. For example,
     * [Trial-Expired, Free] gives true, while [Free] alone or a missing definition gives false.
     * This replaces whatever value came from the Einstein JSON.
     */
    private fun refreshEinsteinFeatureState() {
        if (this::einsteinFeatureMap.isInitialized) {
            val expiredSubStatuses = featureMap[Feature.EMAIL_MONITORING_ONE_TIME]?.supported_sub_status
            einsteinFeatureMap[Feature.EMAIL_MONITORING_ONE_TIME]?.enabled = expiredSubStatuses?.contains("Trial-Expired") == true
                    || expiredSubStatuses?.contains("Paid-Expired") == true
            notifyOnDataChanged(mapOf("EinsteinFeature" to einsteinFeatureMap))
        }
    }

    /**
     * Null when the feature has no definition or no display limit.
     */
    override fun getDisplayLimit(feature: Feature): String? {
        return featureMap[feature]?.displayLimit ?: null
    }

    override fun getFeatureData(feature: Feature): FeatureDetails? = featureMap[feature]

    /**
     * Falls back to -1 when the feature is missing, has no limit, or has an empty limit. For
     * example, limit 5 returns 5 and an empty limit returns -1.
     */
    override fun getLimit(feature: Feature): String {
        return featureMap [feature]?.let { details ->
            details.limit?.let { limit ->
                if (limit.isNotEmpty()) limit else "-1"
            }
        } ?: run { "-1" }
    }

    /**
     * Returns the first visible feature in list order, or APP_DEFAULT when none is visible or the
     * list is empty.
     */
    override fun getVisibleFeatureName(features: List<Feature>): Feature {
        features.forEach { if (isFeatureVisible(it)) return it }
        return Feature.APP_DEFAULT
    }

    /**
     * Checks stop at the first failure and report only that gate: auto-renew, then authentication,
     * then subscription, each giving false with its FeatureEnabler. A locale-hidden feature gives
     * false with NONE. If all pass, logged-in users get the Einstein enabled flag and others get
     * true. Example: enabled status and supported flags, but authentication required and missing,
     * gives (false, AUTHENTICATION) and subscription is never checked.
     */
    override fun isFeatureEnabled(feature: Feature): Pair<Boolean,FeatureEnabler> {
        // A missing definition or a non-enabled status skips every gate check and returns (false,
        // NONE) at the end.
        val isEnabled = featureMap[feature]?.status?.equals("enabled", ignoreCase = true)
        var isAutoRenewEnabled = true
        var ipmGatekeeper = FeatureEnabler.NONE
        var isEenateinFeatureEnabled = false

        if (isEnabled == true) {
            when {
                isAutoRenewBlocked(feature) -> {
                    isAutoRenewEnabled = false
                    ipmGatekeeper = FeatureEnabler.AUTO_RENEW
                }
                isAuthenticationBlocked(feature) -> {
                    isAutoRenewEnabled = false
                    ipmGatekeeper = FeatureEnabler.AUTHENTICATION
                }
                isSubscriptionBlocked(feature) -> {
                    isAutoRenewEnabled = false
                    ipmGatekeeper = FeatureEnabler.SUBSCRIPTION
                }
                isHiddenByLocale(feature) -> {
                    return Pair(false, FeatureEnabler.NONE)
                }
                else -> {
                    // When not logged in, control falls through to the return below with true and
                    // NONE, so the Einstein list is ignored.
                    if (appStateManager.isUserLoggedIn) {
                        isEenateinFeatureEnabled = isEinsteinFeatureEnabled(feature)
                        McLog.d("FeatureManagerImplNew","feature: $feature isEinsteinFeatureEnabled: $isEenateinFeatureEnabled")
                        return Pair(isEenateinFeatureEnabled, FeatureEnabler.NONE)
                    }
                }
            }
            return Pair(isAutoRenewEnabled, ipmGatekeeper)
        }
        return Pair(false, FeatureEnabler.NONE)
    }

    /**
     * Unlike isFeatureEnabled, every check runs and every failing gate is collected. For a feature
     * with status disabled and all other rules met, the list is [IS_ENABLED, SUBSCRIPTION], since
     * isSubscriptionBlocked also tests the status. A feature missing from featureMap gets all four
     * gates.
     */
    override fun isFeatureEnabledExt(feature: Feature): Pair<Boolean, List<FeatureEnabler>> {
        val isEnabled = featureMap[feature]?.status?.equals("enabled", ignoreCase = true)

        var retVal = true
        var ipmGatekeeper = mutableListOf<FeatureEnabler>()
        // Only narrowed by the Einstein feature list when the user is logged in
        var isEinsteinFeatureEnabled = true
        if (isEnabled != true) {
            retVal = false
            ipmGatekeeper.add(FeatureEnabler.IS_ENABLED)
        }
        if (isAutoRenewBlocked(feature)) {
            retVal = false
            ipmGatekeeper.add(FeatureEnabler.AUTO_RENEW)
        }
        if (isAuthenticationBlocked(feature)) {
            retVal = false
            ipmGatekeeper.add(FeatureEnabler.AUTHENTICATION)
        }
        if (isSubscriptionBlocked(feature)) {
            retVal = false
            ipmGatekeeper.add(FeatureEnabler.SUBSCRIPTION)
        }
        if (ipmGatekeeper.isEmpty()) {
            ipmGatekeeper.add(FeatureEnabler.NONE)
        }
        // This runs after the empty-list check, so a locale-hidden feature's list can hold NONE
        // next to other gates, or NONE twice. Only the boolean tells whether the feature passed.
        if (isHiddenByLocale(feature)) {
            ipmGatekeeper.add(FeatureEnabler.NONE)
            retVal = false
        }
        // The Einstein flag changes only the boolean, never the gate list; when not logged in it
        // stays true.
        if (appStateManager.isUserLoggedIn) {
            isEinsteinFeatureEnabled = isEinsteinFeatureEnabled(feature)
            McLog.d("FeatureManagerImplNew","feature: $feature isEinsteinFeatureEnabled: $isEinsteinFeatureEnabled")
        }
        return Pair(retVal && isEinsteinFeatureEnabled, ipmGatekeeper)
    }

    /**
     * Visibility needs only an enabled status, not the auto-renew, authentication or subscription
     * rules. Logged-in users also need the Einstein visible flag, and personal data cleanup
     * features also need a supported locale.
     */
    override fun isFeatureVisible(feature: Feature): Boolean {
        var isFeatureVisible = isEnabledStatus(featureMap[feature]?.status)
        // For logged-in users the feature must also be visible in the Einstein feature list
        if (appStateManager.isUserLoggedIn) {
            val isEinsteinVisibile = isEinsteinFeatureVisible(feature)
            isFeatureVisible = isFeatureVisible && isEinsteinVisibile;
            McLog.d("FeatureManagerImplNew","feature: $feature isVisible: $isFeatureVisible isEinsteinFeatureVisible: $isEinsteinVisibile")
        } else {
            McLog.d("FeatureManagerImplNew","feature: $feature isVisible: $isFeatureVisible")
        }
        return isFeatureVisible && !isHiddenByLocale(feature)
    }

    /**
     * True once any feature is visible, stopping at the first; an empty list gives false.
     */
    override fun isFeaturesVisible(features: List<Feature>): Boolean {
        var visible = false
        for (feature in features) {
            if (isFeatureVisible(feature)) {
                visible = true
                break
            }
        }
        return visible
    }

    /**
     * True once any feature's isFeatureEnabled result is true, stopping at the first; an empty
     * list gives false.
     */
    override fun isFeautresEnabled(features: List<Feature>): Boolean {
        var isFeatureEnabled = false
        for (feature in features) {
            if (isFeatureEnabled(feature).first == true) {
                isFeatureEnabled = true
                break
            }
        }
        return isFeatureEnabled
    }


    /**
     * Reads the user_authenticated ledger state, the same check isAuthenticationBlocked uses.
     */
    override fun isUserAuthenticated(): Boolean = isAuthenticatedState()

    /**
     * Blank input returns with nothing changed. The JSON must be stored before
     * loadEinsteinFeatures runs, because that method reads it back from appStateManager and parses
     * it again.
     */
    override fun updateEinsteinFeatureListData(einsteinFeatureListJson: String) {
        if (einsteinFeatureListJson.isBlank()) return
        // Input that cannot be parsed is ignored and never stored.
        try {
            parseEinsteinFeatures(einsteinFeatureListJson)
        } catch (e: Exception) {
            McLog.d("FeatureManagerImplNew", "Ignoring unparsable Einstein Features List Json")
            return
        }
        appStateManager.einsteinFeatureListJSON = einsteinFeatureListJson
        McLog.d("FeatureManagerImplNew"," Einstein Features List Json  : $einsteinFeatureListJson")
        loadEinsteinFeatures() //Load again on EinsteinFeatureData update

        McLog.d("FeatureManagerImplNew","Notifying Feature card changes on update einstein PF JSON")
        notifyOnDataChanged(mapOf("EinsteinFeature" to einsteinFeatureMap))
    }

    /**
     * The definition JSON is stored without a trial parse; if it cannot be parsed, loadFeatures
     * ends with only APP_DEFAULT in featureMap. Storing comes first because loadFeatures reads the
     * JSON back from appStateManager. loadFeatures also refreshes the derived one-time email
     * Einstein flag before the FeatureDataUpdated event and the feature notification go out.
     */
    override fun updateFeaturesDefinition(fdJson: String) {
        if (fdJson.isBlank()) return
        appStateManager.featureJSON = fdJson
        McLog.d("FeatureManagerImplNew","CSP Product Features Json  : $fdJson")
        loadFeatures() //Load again on FeaturesDefinition update
        FeatureDataUpdated().publish()

        McLog.d("FeatureManagerImplNew","Notifying Feature card changes on update CSP PF JSON")
        notifyOnDataChanged(mapOf("feature" to featureMap))
    }
}
