/*
 * Builds the FAQ content for the report-summary sections from string resources. Each getter builds
 * a new list of items, and each item has a title and a list of description paragraphs. The
 * personal-info and accounts getters give every item one paragraph and leave bullets off. The
 * inquiries and public-records getters return a single item with several paragraphs and the bullet
 * flag set to true. All text comes through the resources getter, so no getter depends on another
 * or on call order.
 */
package com.zenrivio.creditmonitoring.ui.viewmodel

import android.app.Application
import android.content.res.Resources
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.CommonPhoneUtils
import com.zenrivio.creditmonitoring.ui.R
import javax.inject.Inject

/**
 * Extends AndroidViewModel so the Application, and through it the string resources, is available
 * without holding an Activity context.
 */
class ReportSummaryFaqViewModel @Inject constructor(application: Application, val productSettings: ProductSettings,
                                                    val appStateManager: AppStateManager,
                                                    var commonPhoneUtils: CommonPhoneUtils,
                                                    val userInfoProvider: UserInfoProvider) : AndroidViewModel(application){

    /**
     * Custom getter with no backing field, so each access asks the Application for its Resources
     * again instead of caching them.
     */
    val resources : Resources
        get() = getApplication<Application>().resources


    /**
     * One FAQ entry, a title plus its description paragraphs. shouldShowBulletPoints defaults to
     * false and is passed as true only by the inquiries and public-records builders. All fields
     * are var, so a caller can change an item after it is built.
     */
    data class ReportSummaryFAQITem(var FaqTitle : String, var FaqDescList : List<ReportSummaryFAQDescList>, var shouldShowBulletPoints : Boolean = false)

    /**
     * Wraps one description paragraph, so an item's descriptions form a list that can hold one or
     * more entries.
     */
    data class ReportSummaryFAQDescList(var FaqDesc : String)

    /**
     * Returns three items in order, with item N paired with desc N. Each item gets its own
     * one-element list, so no description list is shared between items. A new ArrayList is built
     * on every call, so changing the result does not affect later calls.
     */
    fun getPersonalInfoFaqList(): MutableList<ReportSummaryFAQITem> {
        val faqItemList = ArrayList<ReportSummaryFAQITem>()

        val faqDescList1 = ArrayList<ReportSummaryFAQDescList>()
        val reportSummaryFAQDescList1 = ReportSummaryFAQDescList(resources.getString(R.string.report_summary_faq_personal_desc1))
        faqDescList1.add(reportSummaryFAQDescList1)

        val faqDescList2 = ArrayList<ReportSummaryFAQDescList>()
        val reportSummaryFAQDescList2 = ReportSummaryFAQDescList(resources.getString(R.string.report_summary_faq_personal_desc2))
        faqDescList2.add(reportSummaryFAQDescList2)

        val faqDescList3 = ArrayList<ReportSummaryFAQDescList>()
        val reportSummaryFAQDescList3 = ReportSummaryFAQDescList(resources.getString(R.string.report_summary_faq_personal_desc3))
        faqDescList3.add(reportSummaryFAQDescList3)

        /**
         * The third argument is omitted, so bullet points stay off for these single-paragraph
         * answers.
         */
        val faqItem1 = ReportSummaryFAQITem(resources.getString(R.string.report_summary_faq_personal_item1), faqDescList1)
        faqItemList.add(faqItem1)

        val faqItem2 = ReportSummaryFAQITem(resources.getString(R.string.report_summary_faq_personal_item2), faqDescList2)
        faqItemList.add(faqItem2)

        val faqItem3 = ReportSummaryFAQITem(resources.getString(R.string.report_summary_faq_personal_item3), faqDescList3)
        faqItemList.add(faqItem3)

        return faqItemList
    }


    /**
     * Uses the same pattern as the personal-info builder with six item/description pairs. Each
     * item holds exactly one paragraph, and the order of the adds sets the display order from 1 to
     * 6.
     */
    fun getAccountsFaqList(): MutableList<ReportSummaryFAQITem> {
        val faqItemList = ArrayList<ReportSummaryFAQITem>()

        val faqDescList1 = ArrayList<ReportSummaryFAQDescList>()
        val reportSummaryFAQDescList1 = ReportSummaryFAQDescList(resources.getString(R.string.report_summary_faq_accounts_desc1))
        faqDescList1.add(reportSummaryFAQDescList1)

        val faqDescList2 = ArrayList<ReportSummaryFAQDescList>()
        val reportSummaryFAQDescList2 = ReportSummaryFAQDescList(resources.getString(R.string.report_summary_faq_accounts_desc2))
        faqDescList2.add(reportSummaryFAQDescList2)

        val faqDescList3 = ArrayList<ReportSummaryFAQDescList>()
        val reportSummaryFAQDescList3 = ReportSummaryFAQDescList(resources.getString(R.string.report_summary_faq_accounts_desc3))
        faqDescList3.add(reportSummaryFAQDescList3)

        val faqDescList4 = ArrayList<ReportSummaryFAQDescList>()
        val reportSummaryFAQDescList4 = ReportSummaryFAQDescList(resources.getString(R.string.report_summary_faq_accounts_desc4))
        faqDescList4.add(reportSummaryFAQDescList4)

        val faqDescList5 = ArrayList<ReportSummaryFAQDescList>()
        val reportSummaryFAQDescList5 = ReportSummaryFAQDescList(resources.getString(R.string.report_summary_faq_accounts_desc5))
        faqDescList5.add(reportSummaryFAQDescList5)

        val faqDescList6 = ArrayList<ReportSummaryFAQDescList>()
        val reportSummaryFAQDescList6 = ReportSummaryFAQDescList(resources.getString(R.string.report_summary_faq_accounts_desc6))
        faqDescList6.add(reportSummaryFAQDescList6)

        // Items are added only after all six description lists exist, and each one pairs the Nth
        // title with the Nth list.
        val faqItem1 = ReportSummaryFAQITem(resources.getString(R.string.report_summary_faq_accounts_item1), faqDescList1)
        faqItemList.add(faqItem1)

        val faqItem2 = ReportSummaryFAQITem(resources.getString(R.string.report_summary_faq_accounts_item2), faqDescList2)
        faqItemList.add(faqItem2)

        val faqItem3 = ReportSummaryFAQITem(resources.getString(R.string.report_summary_faq_accounts_item3), faqDescList3)
        faqItemList.add(faqItem3)

        val faqItem4 = ReportSummaryFAQITem(resources.getString(R.string.report_summary_faq_accounts_item4), faqDescList4)
        faqItemList.add(faqItem4)

        val faqItem5 = ReportSummaryFAQITem(resources.getString(R.string.report_summary_faq_accounts_item5), faqDescList5)
        faqItemList.add(faqItem5)

        val faqItem6 = ReportSummaryFAQITem(resources.getString(R.string.report_summary_faq_accounts_item6), faqDescList6)
        faqItemList.add(faqItem6)

        return faqItemList
    }

    /**
     * Returns a list with exactly one item, whose description list holds two paragraphs, desc1
     * then desc2.
     */
    fun getInquiriesFaqList(): MutableList<ReportSummaryFAQITem> {
        val faqItemList = ArrayList<ReportSummaryFAQITem>()

        val faqDescList1 = ArrayList<ReportSummaryFAQDescList>()
        val reportSummaryFAQDescList1 = ReportSummaryFAQDescList(resources.getString(R.string.report_summary_faq_inquiries_desc1))
        faqDescList1.add(reportSummaryFAQDescList1)
        // The second paragraph goes into the same faqDescList1 rather than a new list, so both
        // paragraphs belong to item 1.
        val reportSummaryFAQDescList2 = ReportSummaryFAQDescList(resources.getString(R.string.report_summary_faq_inquiries_desc2))
        faqDescList1.add(reportSummaryFAQDescList2)

        // true turns bullet points on to match the two-paragraph description list built above.
        val faqItem1 = ReportSummaryFAQITem(resources.getString(R.string.report_summary_faq_inquiries_item1), faqDescList1, true)
        faqItemList.add(faqItem1)

        return faqItemList
    }

    /**
     * Works like the inquiries builder but puts three paragraphs under one item, in the order
     * desc1, desc2, desc3. The resource names keep the spelling public_recors as they stand.
     */
    fun getPublicRecordsFaqList(): MutableList<ReportSummaryFAQITem> {
        val faqItemList = ArrayList<ReportSummaryFAQITem>()

        val faqDescList1 = ArrayList<ReportSummaryFAQDescList>()
        val reportSummaryFAQDescList1 = ReportSummaryFAQDescList(resources.getString(R.string.report_summary_faq_public_recors_desc1))
        faqDescList1.add(reportSummaryFAQDescList1)
        val reportSummaryFAQDescList2 = ReportSummaryFAQDescList(resources.getString(R.string.report_summary_faq_public_recors_desc2))
        // All three paragraphs are appended to the single faqDescList1, so the list grows to size
        // 3 before the item is built.
        faqDescList1.add(reportSummaryFAQDescList2)
        val reportSummaryFAQDescList3 = ReportSummaryFAQDescList(resources.getString(R.string.report_summary_faq_public_recors_desc3))
        faqDescList1.add(reportSummaryFAQDescList3)

        // The bullet flag is true, so the three paragraphs can be shown as a bulleted list.
        val faqItem1 = ReportSummaryFAQITem(resources.getString(R.string.report_summary_faq_public_recors_item1), faqDescList1, true)
        faqItemList.add(faqItem1)

        return faqItemList
    }


}
