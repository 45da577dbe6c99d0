/*
 * Builds the credit monitoring FAQ entries from the application's string resources.
 * getCreditMonitoringFaqList reads each title and description through the resources getter and
 * returns three items in a fixed order. The third description is formatted with the support URL
 * from userInfoProvider.
 */
package com.zenrivio.creditmonitoring.ui.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.content.res.Resources
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.CommonPhoneUtils
import com.zenrivio.creditmonitoring.ui.R
import javax.inject.Inject

class CreditMonitoringFaqViewModel @Inject constructor(
    application: Application,
    val productSettings: ProductSettings,
    val appStateManager: AppStateManager,
    var commonPhoneUtils: CommonPhoneUtils,
    val userInfoProvider: UserInfoProvider,
) : AndroidViewModel(application) {

    /**
     * Read from the application on every access, so it reflects the current configuration rather
     * than a cached copy.
     */
    val resources: Resources
        get() = getApplication<Application>().resources
    val supportUrl: String
        get() = userInfoProvider.mcafeeSupportURL

    /**
     * One FAQ row. shouldShowBulletPoints defaults to false, and only the first entry built below
     * sets it to true.
     */
    data class CreditMonitoringFAQITem(
        var FaqTitle: String,
        var FaqDesc: String,
        var shouldShowBulletPoints: Boolean = false
    )

    /**
     * Returns a new list on each call, ordered item1, item2, item3, so changing the returned items
     * does not affect later calls.
     */
    @SuppressLint("StringFormatInvalid")
    fun getCreditMonitoringFaqList(): MutableList<CreditMonitoringFAQITem> {
        val list = mutableListOf<CreditMonitoringFAQITem>()

        var faqTitle = resources.getString(R.string.credit_monitoring_faq_list_item1)
        var faqDesc = resources.getString(R.string.credit_monitoring_faq_list_desc1)
        var item = CreditMonitoringFAQITem(faqTitle, faqDesc, true)
        list.add(item)

        faqTitle = resources.getString(R.string.credit_monitoring_faq_list_item2)
        faqDesc = resources.getString(R.string.credit_monitoring_faq_list_desc2)
        item = CreditMonitoringFAQITem(faqTitle, faqDesc, false)
        list.add(item)

        faqTitle = resources.getString(R.string.credit_monitoring_faq_list_item3)
        /**
         * The URL is passed as a format argument, so it appears only if the resource text holds a
         * matching placeholder.
         */
        faqDesc = resources.getString(R.string.credit_monitoring_faq_list_desc3, supportUrl)
        item = CreditMonitoringFAQITem(faqTitle, faqDesc, false)
        list.add(item)

        return list
    }
}
