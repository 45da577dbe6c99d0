/*
 * Classifies breach records into BreachType values and provides small text helpers for breach
 * screens. Both getBreachType overloads check, in order, whether the breach site is known, whether
 * a password was exposed and in which form, and whether personal details were flagged. The
 * overload for live records first switches on asset type and applies that email logic only to
 * email assets. The other methods mask bank numbers, map a None password type, choose an analytics
 * trigger name, and build colored or clickable spans.
 */
package com.android.mcafee.identity.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import androidx.core.text.HtmlCompat
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.dws.data.BreachType
import com.zenrivio.dws.einstein.data.AssetType
import com.zenrivio.dws.einstein.data.BreachInfo
import com.zenrivio.dws.einstein.data.breachhistory.BreachInfo as HistoryBreachInfo
import kotlin.text.Regex

class DWSUtility {

    /**
     * Non-email asset types map one to one to breach types, and any unrecognised asset type
     * becomes UNKNOWN.
     */
    fun getBreachType(breachData: BreachInfo): BreachType {
        return when (AssetType.getAssetType(breachData.assetType)) {
            AssetType.EMAIL -> {
                // A site counts as known unless it equals unknown or the literal text null,
                // ignoring case.
                if (!(breachData.site.equals(
                        "unknown",
                        true
                    )) && !(breachData.site.equals(
                        "null",
                        true
                    ))
                ) {
                    // A non-blank password type is checked first. plainText in any case gives a
                    // text-password type, and any other value gives a hashed type. For example, a
                    // named site with passwordType PLAINTEXT gives TXT_PWD_KNOWN.
                    if (!breachData.passwordType.isNullOrBlank()) {
                        if (breachData.passwordType.equals(
                                "plainText",
                                ignoreCase = true
                            )
                        ) {
                            BreachType.TXT_PWD_KNOWN
                        } else {
                            BreachType.HASH_PWD_KNOWN
                        }
                    } else if (hasFlaggedPersonalInfo(breachData)) {
                        BreachType.EMAIL_PII_KNOWN
                    } else {
                        BreachType.EMAIL_PII_UNKNOWN
                    }
                } else {
                    // When the site is unknown, flagged and unflagged personal data both end as
                    // EMAIL_PII_UNKNOWN.
                    if (!breachData.passwordType.isNullOrBlank()) {
                        if (breachData.passwordType.equals(
                                "plainText",
                                ignoreCase = true
                            )
                        ) {
                            BreachType.TXT_PWD_UNKNOWN
                        } else {
                            BreachType.HASH_PWD_UNKNOWN
                        }
                    } else if (hasFlaggedPersonalInfo(breachData)) {
                        BreachType.EMAIL_PII_UNKNOWN
                    } else {
                        BreachType.EMAIL_PII_UNKNOWN
                    }
                }
            }
            AssetType.PHONE -> {
                BreachType.PHONE_BREACH
            }
            AssetType.SSN -> {
                BreachType.SSN_BREACH
            }
            AssetType.PASSPORT -> {
                BreachType.PASSPORT_BREACH
            }
            AssetType.TAX_ID -> {
                BreachType.TAX_ID_BREACH
            }
            AssetType.DRIVER_LICENSE -> {
                BreachType.DL_BREACH
            }
            AssetType.NATIONAL_ID -> {
                BreachType.NATIONAL_ID_BREACH
            }
            AssetType.HEALTH_ID -> {
                BreachType.HEALTH_ID_BREACH
            }
            AssetType.USER_NAME -> {
                BreachType.USERNAME_BREACH
            }
            AssetType.CREDIT_CARD -> {
                BreachType.CREDIT_CARD_BREACH
            }
            AssetType.BANK_ACCOUNT -> {
                BreachType.BANK_ACCOUNT_BREACH
            }
            AssetType.DATE_OF_BIRTH -> {
                BreachType.DOB_BREACH
            }
            else -> {
                BreachType.UNKNOWN
            }
        }
    }

    /**
     * Applies the same decision tree to breach-history records, with two differences: na also
     * marks the site as unknown, and there is no asset-type switch. Every history record is
     * therefore classified as an email breach. passwordType is non-null here, so only a blank
     * check is needed.
     */
    fun getBreachType(breachData: HistoryBreachInfo): BreachType {
        return if (!(breachData.site.equals(
                "unknown",
                true
            )) && !(breachData.site.equals(
                "null", ignoreCase = true
            )) && !(breachData.site.equals("na", true))
        ) {
            if (breachData.passwordType.isNotBlank()) {
                if (breachData.passwordType.equals(
                        "plainText",
                        ignoreCase = true
                    )
                ) {
                    BreachType.TXT_PWD_KNOWN
                } else {
                    BreachType.HASH_PWD_KNOWN
                }
            } else if (hasHistoryPersonalInfo(breachData)) {

                BreachType.EMAIL_PII_KNOWN
            } else {

                BreachType.EMAIL_PII_UNKNOWN
            }
        } else {
            if (breachData.passwordType.isNotBlank()) {
                if (breachData.passwordType.equals(
                        "plainText",
                        ignoreCase = true
                    )
                ) {
                    BreachType.TXT_PWD_UNKNOWN
                } else {
                    BreachType.HASH_PWD_UNKNOWN
                }
            } else if (hasHistoryPersonalInfo(breachData)) {

                BreachType.EMAIL_PII_UNKNOWN
            } else {

                BreachType.EMAIL_PII_UNKNOWN
            }
        }
    }

    /**
     * Returns true when any of nine flags is true. A missing flags object makes every comparison
     * false.
     */
    private fun hasFlaggedPersonalInfo(breachData: BreachInfo): Boolean {
        return breachData.flags?.firstNameAvailable == true
                || breachData.flags?.lastNameAvailable == true || breachData.flags?.fullNameAvailable == true
                || breachData.flags?.address1Available == true
                || breachData.flags?.address2Available == true || breachData.flags?.bankAcctNumberAvailable == true
                || breachData.flags?.socialSecurityNumberAvailable == true || (breachData.flags?.dobAvailable == true) || breachData.flags?.phoneNumberAvailable == true
    }

    /**
     * History records check a smaller set of six fields, with no full name, second address line or
     * phone number.
     */
    private fun hasHistoryPersonalInfo(breachData: HistoryBreachInfo): Boolean {
        return breachData.firstNameAvailable || breachData.lastNameAvailable
                || breachData.address1Available || breachData.bankAccNumberAvailable
                || breachData.ssnAvailable || breachData.dobAvailable
    }

    /**
     * Legacy mode separates block-level HTML elements with blank lines.
     */
    fun getHtmlText(shortInfo: String): Spanned {
        return HtmlCompat.fromHtml(shortInfo, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    fun getMaskedAssetValue(assetType: String, assetName: String): String {
        var updatedValue = assetName
        if (assetType == AssetType.BANK_ACCOUNT.value) {
            // The lookahead replaces every character that still has at least four characters after
            // it, so 12345678 becomes ****5678. Values of four characters or fewer, and all other
            // asset types, pass through unchanged.
            updatedValue = assetName.replace((Regex(".(?=.{4})")), "*")
        }
        return updatedValue
    }

    fun getPasswordType(passwordType: String): String {
        var coverValue = passwordType
        // Only the exact, case-sensitive value None is rewritten.
        if (passwordType == "None") {
            coverValue = "na"
        }
        return coverValue
    }

    fun getRemediationTriggerName(): String {
        var triggerName = "dashboard"
        // Uses dashboard whenever the shared trigger name in AnalyticsUtil is blank.
        if (AnalyticsUtil.breachRemediationTriggerName.isNotBlank())
            triggerName = AnalyticsUtil.breachRemediationTriggerName

        return triggerName
    }

    fun spanText(
        @ColorInt color: Int,
        start: Int,
        end: Int,
        content: String
    ): SpannableString {
        val colorSpan: ForegroundColorSpan = ForegroundColorSpan(color)
        val spannableString = SpannableString(content)
        // Colors the range from start, inclusive, to end, exclusive. setSpan throws
        // IndexOutOfBoundsException when the range lies outside the content or end is before
        // start.
        spannableString.setSpan(
            colorSpan,
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    fun spanWithHyperLinkText(
        @ColorInt color: Int, start: Int, end: Int, content: String, cs: ClickableSpan
    ): SpannableString {
        val spannableString = SpannableString(content)
        // The click handler and the color cover the same range with the same flags, so the
        // clickable text is exactly the colored text.
        spannableString.setSpan(cs, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            ForegroundColorSpan(color),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }
}
