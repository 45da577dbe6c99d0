/*
 * Builds the ordered list of headings and paragraphs shown on the terms details screen, reading
 * every text from string resources. Each description paragraph carries span triples of (start,
 * exclusive end, URL or null). The first triple covers the whole text with no URL, and the
 * add...Span helpers append a linked triple wherever a known phrase appears inside it. Link
 * targets come from UserInfoProvider, or, for system requirements, from a URL template localized
 * with the user's culture.
 */
package com.android.mcafee.ui.north_star.terms_details

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.ui.framework.R
import com.android.mcafee.url.URLBuilder
import javax.inject.Inject

class NorthStarTermsDetailsViewModel @Inject constructor(
    application: Application,
    private val userInfoProvider: UserInfoProvider
) : AndroidViewModel(application) {

    companion object {
        const val TERMS_DETAILS_LINK_ANNOTATION_KEY = "URL"
        const val SYSTEM_REQUIREMENTS_URL =
            "https://www.vendor.example/<locale>/consumer-support/help/system-requirement.html"
    }

    /**
     * This custom getter has no backing field, so every read queries the resources and provider
     * again and returns a new list. The result has 11 items: one untitled description, then five
     * title/description pairs, where titles carry null spans.
     */
    val termsAndOfferDetails: List<TermsDetailsListItemData>
        get() {
            val dataList = mutableListOf<TermsDetailsListItemData>()
            val spanDetails = mutableListOf<Triple<Int, Int, String?>>()

            var descStr1 = getString(R.string.terms_details_desc_1)
            // The whole-text triple goes first with a null URL, so the link triples added after it
            // overlap part of its range.
            spanDetails.add(
                Triple(
                    0,
                    descStr1.length,
                    null
                )
            )
            // Each helper adds at most one triple, for the first case-insensitive match only; if
            // the localized text lacks the phrase, that link is silently absent. Example: text of
            // 60 chars with a 17-char license phrase at index 12 gives (12, 29, license URL).
            addLicenseAgreementSpan(descStr1, spanDetails)
            addPrivacyNoticeSpan(descStr1, spanDetails)
            addSystemRequirementsSpan(descStr1, spanDetails)
            dataList.add(
                TermsDetailsListItemData(
                    descStr1,
                    spanDetails,
                    isTitleTypeItem = false
                )
            )

            // descStr1 is reused for each section; strings are immutable, so items already added
            // keep their own text.
            descStr1 = getString(R.string.terms_details_title_2)
            dataList.add(TermsDetailsListItemData(descStr1, null, isTitleTypeItem = true))
            descStr1 = getString(R.string.terms_details_desc_2)
            // Plain paragraph: a single whole-text triple and no link.
            dataList.add(
                TermsDetailsListItemData(
                    descStr1,
                    listOf(
                        Triple(
                            0,
                            descStr1.length,
                            null
                        )
                    ),
                    isTitleTypeItem = false
                )
            )

            descStr1 = getString(R.string.terms_details_title_3)
            dataList.add(TermsDetailsListItemData(descStr1, null, isTitleTypeItem = true))
            // A separate list keeps section 3's links out of the first item's span list, which
            // that item still holds.
            val spanDetails2 = mutableListOf<Triple<Int, Int, String?>>()
            val descStr3Ext = getString(R.string.terms_details_desc_3_ext1)
            spanDetails2.add(
                Triple(
                    0,
                    descStr3Ext.length,
                    null
                )
            )
            addLicenseAgreementSpan(descStr3Ext, spanDetails2)
            addSystemRequirementsSpan(descStr3Ext, spanDetails2)
            dataList.add(
                TermsDetailsListItemData(
                    descStr3Ext,
                    spanDetails2,
                    isTitleTypeItem = false
                )
            )

            descStr1 = getString(R.string.terms_details_title_4)
            dataList.add(TermsDetailsListItemData(descStr1, null, isTitleTypeItem = true))
            descStr1 = getString(R.string.terms_details_desc_4)
            // In this paragraph only the customer support phrase is linked.
            val spanDetails3 = mutableListOf<Triple<Int, Int, String?>>()
            spanDetails3.add(
                Triple(
                    0,
                    descStr1.length,
                    null
                )
            )
            addSupportUrlSpan(descStr1, spanDetails3)
            dataList.add(
                TermsDetailsListItemData(
                    descStr1,
                    spanDetails3,
                    isTitleTypeItem = false
                )
            )

            descStr1 = getString(R.string.terms_details_title_5)
            dataList.add(TermsDetailsListItemData(descStr1, null, isTitleTypeItem = true))
            descStr1 = getString(R.string.terms_details_desc_5)
            dataList.add(
                TermsDetailsListItemData(
                    descStr1,
                    listOf(
                        Triple(
                            0,
                            descStr1.length,
                            null
                        )
                    ),
                    isTitleTypeItem = false
                )
            )

            descStr1 = getString(R.string.terms_details_title_6)
            dataList.add(TermsDetailsListItemData(descStr1, null, isTitleTypeItem = true))
            descStr1 = getString(R.string.terms_details_desc_6)
            dataList.add(
                TermsDetailsListItemData(
                    descStr1,
                    listOf(
                        Triple(
                            0,
                            descStr1.length,
                            null
                        )
                    ),
                    isTitleTypeItem = false
                )
            )
            return dataList
        }

    /**
     * Searches descStr for the localized license agreement phrase, ignoring case, and appends
     * (start, start + phrase length, license URL) to spanDetails when it is found.
     */
    private fun addLicenseAgreementSpan(
        descStr: String,
        spanDetails: MutableList<Triple<Int, Int, String?>>
    ) {
        val licenseAgreement = getString(R.string.terms_details_license_agreement)
        val startPos = descStr.indexOf(licenseAgreement, 0, true)
        if (startPos > -1) {
            spanDetails.add(
                Triple(
                    startPos,
                    startPos + licenseAgreement.length,
                    userInfoProvider.licenseAgreement
                )
            )
        }
    }

    /**
     * Same search as addLicenseAgreementSpan, linking the privacy notice phrase to the provider's
     * privacy notice URL.
     */
    private fun addPrivacyNoticeSpan(
        descStr: String,
        spanDetails: MutableList<Triple<Int, Int, String?>>
    ) {
        val privacyNotice = getString(R.string.terms_details_privacy_notice)
        val startPos = descStr.indexOf(privacyNotice, 0, true)
        if (startPos > -1) {
            spanDetails.add(
                Triple(
                    startPos,
                    startPos + privacyNotice.length,
                    userInfoProvider.privacyNoticeURL
                )
            )
        }
    }

    /**
     * Links the system requirements phrase to SYSTEM_REQUIREMENTS_URL after URLBuilder sets its
     * locale from the user's culture; the URL is built only when the phrase is found.
     */
    private fun addSystemRequirementsSpan(
        descStr: String,
        spanDetails: MutableList<Triple<Int, Int, String?>>
    ) {
        val systemRequirements = getString(R.string.terms_details_system_requirements)
        val startPos = descStr.indexOf(systemRequirements, 0, true)
        if (startPos > -1) {
            spanDetails.add(
                Triple(
                    startPos,
                    startPos + systemRequirements.length,
                    URLBuilder(SYSTEM_REQUIREMENTS_URL).setLocale(userInfoProvider.culture).build()
                )
            )
        }
    }

    /**
     * Links the customer support phrase to the support URL from UserInfoProvider, using the same
     * first-match search.
     */
    private fun addSupportUrlSpan(
        descStr: String,
        spanDetails: MutableList<Triple<Int, Int, String?>>
    ) {
        val supportUrl = getString(R.string.terms_details_customer_support)
        val startPos = descStr.indexOf(supportUrl, 0, true)
        if (startPos > -1) {
            spanDetails.add(
                Triple(
                    startPos,
                    startPos + supportUrl.length,
                    userInfoProvider.mcafeeSupportURL
                )
            )
        }
    }

    /**
     * Reads from the application's resources, so the text follows the app-level configuration
     * rather than that of any activity.
     */
    private fun getString(id: Int): String {
        return getApplication<Application>().resources.getString(id)
    }
}
