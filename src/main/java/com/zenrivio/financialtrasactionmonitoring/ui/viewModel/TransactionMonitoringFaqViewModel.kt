/*
 * Supplies the FAQ screen with three fixed question-and-answer items built from string resources,
 * a fixed external page address for the view to use, and an analytics event for taps on an item.
 * Only the third item sets shouldShowHyperLinkText. Each call to getTransactionsData builds a new
 * list, and the analytics label is derived from the item's position.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.viewModel

import android.app.Application
import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.financialtrasactionmonitoring.analytics.TransactionMonitoringActionAnalytics
import com.zenrivio.financialtrasactionmonitoring.ui.R
import javax.inject.Inject

class TransactionMonitoringFaqViewModel @Inject constructor(
        context: Application,
        var mStateManager: AppStateManager
) : AndroidViewModel(context) {

    /**
     * One FAQ row; shouldShowHyperLinkText defaults to false, so only items built with true ask
     * for link text.
     */
    data class TransactionMonitoringFAQItem(
        var FaqTitle: String ="",
        var FaqDesc: String="",
        var shouldShowHyperLinkText: Boolean = false
    )

    private val yodleeUrl = "https://www.yodlee.com/company/secure-data"

    fun getResources(): Resources {
        return getApplication<Application>().resources
    }

    /**
     * Builds a new list on each call, in a fixed order, with strings resolved through the
     * Application's resources via getResources().
     */
    fun getTransactionsData(context: Context):List<TransactionMonitoringFAQItem>{
        val faqItems: MutableList<TransactionMonitoringFAQItem> = mutableListOf()

        faqItems.add(TransactionMonitoringFAQItem(getResources().getString(R.string.what_is_ftm), getResources().getString(R.string.what_is_ftm_desc)))
        faqItems.add(TransactionMonitoringFAQItem(getResources().getString(R.string.check_for_suspicious_transactions), getResources().getString(R.string.check_for_suspicious_transactions_desc)))
        faqItems.add(TransactionMonitoringFAQItem(getResources().getString(R.string.safe_and_secure_text), getResources().getString(R.string.safe_and_secure_desc), true))

        return faqItems

    }

    fun getYodleeURL(): String {
        return yodleeUrl
    }

    /**
     * The index is zero-based: index 0 gives the label "faq_1" and index 2 gives "faq_3". Every
     * other label is fixed, and one event is published per call.
     */
    fun sendFTMFactorClickActionAnalytics(index: Int) {
        TransactionMonitoringActionAnalytics(
                "pps_ftm_factor_click",
                category = "engagement",
                category1 = "id_protection",
                hitScreenName = "ftm_faqs",
                result = "success",
                actionLabel = "faq_" + (index + 1),
                label3 = "na",
                label4 = "na",
                label5 = "na",
                label6 = "na",
                label7 = "na",
                label8 = "na"
        ).publish()
    }

}
