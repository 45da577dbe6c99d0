/*
 * Holds a parsed JSON object that has one entry per product feature, each mapped by Gson onto a
 * FeaturesData value. Each Kotlin property is bound to its JSON key through @SerializedName, so
 * property names can differ from the wire format. The JSON keys must stay unchanged for parsing to
 * keep working, while properties can be renamed freely. Every property is a var, so callers can
 * replace feature entries after parsing.
 */
package com.android.mcafee.purchase.data

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection, so a key missing from the JSON leaves its property null even
 * though the declared type is non-null. Keys that start with a digit, such as "1b_score" and
 * "3b_monitoring", cannot be Kotlin identifiers, so they map to oneb_ and threeb_ names. Both
 * "identity_restoration" and "id_restoration" are read as separate entries. The generated equals
 * and hashCode compare every feature entry.
 */
data class EinsteinFeatures(
    @SerializedName("mtk") var mtk: FeaturesData,
    @SerializedName("pcb") var pcb: FeaturesData,
    @SerializedName("msadp") var msadp: FeaturesData,
    @SerializedName("mnm") var mnm: FeaturesData,
    @SerializedName("mqs") var mqs: FeaturesData,
    @SerializedName("vul") var vul: FeaturesData,
    @SerializedName("mmsu") var mmsu: FeaturesData,
    @SerializedName("1b_score") var oneb_score: FeaturesData,
    @SerializedName("1b_report") var oneb_report: FeaturesData,
    @SerializedName("1b_lock") var oneb_lock: FeaturesData,
    @SerializedName("3b_monitoring") var threeb_monitoring: FeaturesData,
    @SerializedName("3b_report") var threeb_repot: FeaturesData,
    @SerializedName("3b_score") var threeb_score: FeaturesData,
    @SerializedName("ssnaddresscriminal") var ssn_address_criminal: FeaturesData,
    @SerializedName("personal_data_cleanup") var personal_data_cleanup: FeaturesData,
    @SerializedName("personal_data_cleanup_manual") var personal_data_cleanup_manual: FeaturesData,
    @SerializedName("email_monitoring") var email_monitoring: FeaturesData,
    @SerializedName("phone_monitoring") var phone_monitoring: FeaturesData,
    @SerializedName("secure_vpn") var secure_vpn: FeaturesData,
    @SerializedName("safe_browsing") var safe_browsing: FeaturesData,
    @SerializedName("ssn_monitoring") var ssn_monitoring: FeaturesData,
    @SerializedName("dl_monitoring") var dl_monitoring: FeaturesData,
    @SerializedName("passport_monitoring") var passport_monitoring: FeaturesData,
    @SerializedName("taxid_monitoring") var taxid_monitoring: FeaturesData,
    @SerializedName("creditcard_monitoring") var creditcard_monitoring: FeaturesData,
    @SerializedName("bankaccount_monitoring") var bankaccount_monitoring: FeaturesData,
    @SerializedName("birthday_monitoring") var birthday_monitoring: FeaturesData,
    @SerializedName("nationalid_monitoring") var nationalid_monitoring: FeaturesData,
    @SerializedName("healthid_monitoring") var healthid_monitoring: FeaturesData,
    @SerializedName("username_monitoring") var username_monitoring: FeaturesData,
    @SerializedName("mscnt") var mscnt : FeaturesData,
    @SerializedName("ppserv") var ppserv: FeaturesData,
    @SerializedName("av") var av: FeaturesData,

    @SerializedName("av_rts_scan") var av_rts_scan: FeaturesData,
    @SerializedName("av_schedule_scan") var av_schedule_scan: FeaturesData,
    @SerializedName("av_manual_scan") var av_manual_scan: FeaturesData,

    @SerializedName("safe_wifi") var safe_wifi: FeaturesData,
    @SerializedName("protection_score") var protection_score: FeaturesData,
    @SerializedName("secure_parental_control") var secure_parental_control: FeaturesData,
    @SerializedName("secure_home_protection") var secure_home_protection: FeaturesData,

    @SerializedName("idps") var idps: FeaturesData,

    @SerializedName("identity_theft_insurance") var identity_theft_insurance: FeaturesData,
    @SerializedName("lost_wallet_protection") var lost_wallet_protection: FeaturesData,
    @SerializedName("identity_restoration") var identity_restoration: FeaturesData,
    @SerializedName("id_restoration") var id_restoration: FeaturesData,
    @SerializedName("financialtransactionmonitoring") var financial_transaction_monitoring: FeaturesData,
    @SerializedName("paydayloan") var pay_day_loan: FeaturesData
)
