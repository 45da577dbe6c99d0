/*
 * Backs a credit score overview screen by turning stored app state and bureau report data into
 * values the UI shows. Feature metadata and credit monitoring status are read as JSON from
 * AppStateManager and parsed at most once per instance through lazy properties. The caller hands
 * in bureau details with setCreditBureauDetailList and reads them back, ordered TUC, EXP, EQF,
 * through getCreditBureauDetailList. The chart helpers turn financial amounts into percentages,
 * and network requests publish an event that carries a fresh MutableLiveData, which is returned so
 * the caller can observe the resulting Bundle.
 */
package com.zenrivio.creditmonitoring.ui.viewmodel

import android.app.Application
import android.content.res.Resources
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.featuresmetadata.FeaturesPlanMetadata
import com.android.mcafee.productsettings.ProductConfig
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.CommonPhoneUtils
import com.google.gson.Gson
import com.zenrivio.creditmonitoring.data.CreditMonitoringStatus
import com.zenrivio.creditmonitoring.data.creditLock.CreditLockStatusRequest
import com.zenrivio.creditmonitoring.data.report.CreditBureauDetail
import com.zenrivio.creditmonitoring.data.report.CreditBureauPagerItemDetail
import com.zenrivio.creditmonitoring.data.report.CreditReportPagerType
import com.zenrivio.creditmonitoring.data.report.FinancialsOverview
import com.zenrivio.creditmonitoring.event.EventEnrollCreditLockType
import com.zenrivio.creditmonitoring.event.EventGetCreditLockStatus
import com.zenrivio.creditmonitoring.event.EventGetReport
import com.zenrivio.creditmonitoring.event.EventUpdateCreditLockStatus
import com.zenrivio.creditmonitoring.ui.R
import javax.inject.Inject
import kotlin.math.max

class CreditScoreOverviewViewModel @Inject constructor(application: Application,
                                                       val featureManager: FeatureManager,
                                                       val appStateManager: AppStateManager,
                                                       val productSettings: ProductSettings,
                                                       val userInfoProvider: UserInfoProvider,
                                                       var commonPhoneUtils: CommonPhoneUtils)
    : AndroidViewModel(application) {

    /**
     * Holds the last non-null list passed to setCreditBureauDetailList; getCreditBureauDetailList
     * filters from it, and onCleared empties it.
     */
    private var creditBureauDetails: MutableList<CreditBureauDetail> = ArrayList()
    /**
     * Rebuilt in place on every getCreditBureauDetailList call, and that call returns this same
     * object, so a caller keeping an earlier result sees its contents replaced.
     */
    private var filteredCreditBureauDetails: MutableList<CreditBureauDetail> = ArrayList()

    /**
     * Parsed on first access only; a parse exception yields null, and lazy caches that null too,
     * so later calls never retry the parse.
     */
    private val featuresMetadataLazy: Lazy<FeaturesPlanMetadata?> = lazy {
        try {
            Gson().fromJson(appStateManager.featuresMetadata, FeaturesPlanMetadata::class.java)
        } catch (exception: Exception) {
            null
        }
    }

    val resources: Resources
        get() = getApplication<Application>().resources

    /**
     * Empties only the source list; the filtered list keeps its entries until
     * getCreditBureauDetailList rebuilds it.
     */
    override fun onCleared() {
        super.onCleared()
        creditBureauDetails.clear()
    }

    /**
     * Lets a caller empty the stored bureau list on demand while the view model stays in use.
     */
    fun clear(){
        onCleared()
    }

//region CreditLock Status
    fun isCreditLockStatusOn(): Boolean {
        // Status comes from the lazy cache, so it reflects the stored JSON as it was on first
        // access; comparing with true returns false unless the flag is exactly true.
        if (creditMonitoringStatus != null)
            return creditMonitoringStatus!!.creditLockStatus == true
        else
            return false
    }
//endregion

//region IDPS +
    fun isIDPSPlusEnable(): Boolean {
        return featureManager.isFeaturesVisible(
            listOf(Feature.IDENTITY_THEFT_INSURANCE,
                Feature.LOST_WALLET_PROTECTION, Feature.IDENTITY_RESTORATION))
    }
//endregion

//region helper functions
    fun getString(resId: Int): String {
        return getApplication<Application>().getString(resId)
    }

    fun getFeaturesMetadata(): FeaturesPlanMetadata? {
        return featuresMetadataLazy.value
    }

    fun getSupportURL(): String {
        return userInfoProvider.mcafeeSupportURL
    }
//endregion

//region card values
    fun isSecurityFreezeEnabled(): Boolean {
        // The setting must equal "enabled" exactly, with case-sensitive matching.
        val accountFreezeFT =
            productSettings.getStringProductSetting(ProductConfig.ACCOUNT_FREEZE)
        // ignoreCase is false, so only the exact lowercase role "child" hides the freeze option.
        val isChild = appStateManager.userRole.equals("child", false)

        return (accountFreezeFT.equals("enabled") && !isChild)
    }

    fun isLockEnabled(): Boolean {
        return featureManager.isFeaturesVisible(listOf(Feature.ONE_B_LOCK))
    }

    fun isCreditFreezeActive(): Boolean {
        // Returns false for every call.
        return false
    }

    fun isThreeBEnabled(): Boolean {
        return featureManager.isFeaturesVisible(
            listOf(Feature.THREE_B_REPORT,
                Feature.THREE_B_SCORE, Feature.THREE_B_MONITORING))
    }
//endregion

//region pagers & the pieChart Helper functions
    fun getProgressText(financialsOverview: FinancialsOverview?): Int {
        // Percent of available credit that is used, truncated toward zero and floored at 0. For
        // example, 250.0 used of 1000.0 gives 25. If available credit is 0 or missing, the double
        // division gives NaN or infinity, and toInt maps NaN to 0 and positive infinity to
        // Int.MAX_VALUE.
        return max(0,((financialsOverview?.creditUsed ?: 0.0) * 100 / (financialsOverview?.availableCredit ?: 0.0)).toInt())
    }

    fun financialsOverviewForPieChartColor(): ArrayList<Int> {
        // The colour order (mortgage, revolving credit, installment loan, other debt) matches the
        // index order of financialsOverviewForBarChartData, so position i of both arrays describes
        // the same category.
        val legendColor = ArrayList<Int>()
        legendColor.add(ContextCompat.getColor(getApplication(), R.color.mortgage_pie_chart_color))
        legendColor.add(ContextCompat.getColor(getApplication(), R.color.revolving_credit_pie_chart_color))
        legendColor.add(ContextCompat.getColor(getApplication(), R.color.installment_loan_pie_chart_color))
        legendColor.add(ContextCompat.getColor(getApplication(), R.color.other_debt_pie_chart_color))
        return legendColor
    }

    fun financialsOverviewForBarChartData(financialsOverview: FinancialsOverview?): FloatArray {
        // Four slots that default to 0; when total debt is zero or missing the array is returned
        // all zeros, which avoids dividing by zero below.
        val barData = FloatArray(4)
        if ((financialsOverview?.totalDebt ?: 0.0) == 0.0) return barData

        // Each slot is 100 × part / totalDebt, floored at 0. For example, a mortgage of 150000
        // with a total of 200000 gives 75.0. The shares are not normalized, so they sum to 100
        // only if the four parts add up to the total.
        barData[0] = max(0.0f,
            (100 * (financialsOverview?.mortgage ?: 0.0) / (financialsOverview?.totalDebt
                ?: 0.0)).toFloat())
        barData[1] = max(0.0f,
            (100 * (financialsOverview?.revolvingCredit ?: 0.0) / (financialsOverview?.totalDebt
                ?: 0.0)).toFloat())
        barData[2] = max(0.0f,
            (100 * (financialsOverview?.installments
                ?: 0.0) / (financialsOverview?.totalDebt ?: 0.0)).toFloat())
        barData[3] = max(0.0f,
            (100 * (financialsOverview?.others ?: 0.0) / (financialsOverview?.totalDebt
                ?: 0.0)).toFloat())

        return barData
    }
//endregion

    data class ReportOverviewITem(var reportId: Int, var reportTitle: String)
    data class AccountOverviewITem(var accountTitle: String, var accountDesc: Number)

//region ReportOverview & AccountOverview helper functions
    fun getReportOverviewItemList(): MutableList<ReportOverviewITem> {
        /**
         * Ids are the companion constants 1 to 4, added in this fixed order, so a caller can
         * branch on the id rather than on the localized title.
         */
        val reportOverviewITemList = ArrayList<ReportOverviewITem>()
        reportOverviewITemList.add(
            ReportOverviewITem(
                OVERVIEW_ACCOUNTS,
                getString(R.string.credit_report_accounts_section_title)
            )
        )
        reportOverviewITemList.add(
            ReportOverviewITem(
                OVERVIEW_INQUIRIES,
                getString(R.string.credit_report_inquiries_section_title)
            )
        )
        reportOverviewITemList.add(
            ReportOverviewITem(
                OVERVIEW_PUBLIC_RECORDS,
                getString(R.string.credit_report_public_records_section_title)
            )
        )
        reportOverviewITemList.add(
            ReportOverviewITem(
                OVERVIEW_PERSONAL_INFO,
                getString(R.string.credit_report_personal_info_section_title)
            )
        )
        return reportOverviewITemList
    }

    fun getAccountOverviewItemList(creditBureauDetail: CreditBureauDetail?): MutableList<AccountOverviewITem> {
        val accountOverviewItemList = ArrayList<AccountOverviewITem>()
        // A null detail yields an empty list; a missing accountOverview still yields the rows,
        // each with a count of 0.
        if (creditBureauDetail != null) {
            val accountOverview = creditBureauDetail.accountOverview
            accountOverviewItemList.add(
                AccountOverviewITem(
                    getString(R.string.credit_report_hard_inquiries),
                    accountOverview?.hardInquiry ?: 0
                )
            )
            accountOverviewItemList.add(
                AccountOverviewITem(
                    getString(R.string.credit_report_open_accounts),
                    accountOverview?.openAccount ?: 0
                )
            )
            accountOverviewItemList.add(
                AccountOverviewITem(
                    getString(R.string.credit_report_late_payments),
                    accountOverview?.latePayments ?: 0
                )
            )
            // The collections row counts the publicRecords entries rather than reading an
            // accountOverview field.
            accountOverviewItemList.add(
                AccountOverviewITem(
                    getString(R.string.credit_report_collections),
                    creditBureauDetail.publicRecords.size
                )
            )
        }
        return accountOverviewItemList
    }
//endregion

//region get the CreditScore details
    private val creditMonitoringStatusLazy: Lazy<CreditMonitoringStatus?> = lazy {
        try {
            Gson().fromJson(
                appStateManager.creditMonitoringStatus,
                CreditMonitoringStatus::class.java
            )
        } catch (exception: Exception) {
            null
        }
    }

    private val creditMonitoringStatus: CreditMonitoringStatus?
        get() = creditMonitoringStatusLazy.value

    fun getCreditScorePercentage(
        creditScore: Int,
        minValue: Int,
        maxvalue: Int
    ): Int {
        // Uses integer arithmetic, truncated. For example, score 700 with range 300 to 850 gives
        // 400 × 100 / 550 = 72. A score below minValue gives a negative result, and equal minValue
        // and maxvalue throw ArithmeticException.
        return (((creditScore - minValue) * 100 / (maxvalue - minValue)))
    }
//endregion

    fun getCreditScoreRating(creditScore: Number): String {
        // Starts as unknown and each matching band overwrites it; the bands do not overlap, so at
        // most one applies. For example, 700 falls in 658..719 and gives the good label, while
        // scores outside 300..850 stay unknown.
        var creditScoreText = resources.getString(R.string.credit_score_unknown)
        if (creditScore in 300..600) {
            creditScoreText = resources.getString(R.string.credit_monitoring_credit_range_very_poor)
        }
        if (creditScore in 601..657) {
            creditScoreText = resources.getString(R.string.credit_monitoring_credit_range_poor)
        }
        if (creditScore in 658..719) {
            creditScoreText = resources.getString(R.string.credit_monitoring_credit_range_good)
        }
        if (creditScore in 720..780) {
            creditScoreText = resources.getString(R.string.credit_monitoring_credit_range_very_good)
        }
        if (creditScore in 781..850) {
            creditScoreText = resources.getString(R.string.credit_monitoring_credit_range_excellent)
        }

        return creditScoreText
    }

//region CreditBureauPagerDetails & helper function
    fun getCreditBureauPagerDetailsList(creditBureauDetail: CreditBureauDetail?): MutableList<CreditBureauPagerItemDetail> {
        // A null detail gives an empty list; otherwise four pages share the same detail object,
        // ordered score, account summary, financials, revolving credit.
        val creditBureauPagerItemDetailList = ArrayList<CreditBureauPagerItemDetail>()

        if (creditBureauDetail != null) {
            creditBureauPagerItemDetailList.add(
                CreditBureauPagerItemDetail(
                    CreditReportPagerType.CREDIT_REPORT_SCORE,
                    creditBureauDetail
                )
            )
            creditBureauPagerItemDetailList.add(
                CreditBureauPagerItemDetail(
                    CreditReportPagerType.CREDIT_REPORT_ACCOUNT_SUMMARY,
                    creditBureauDetail
                )
            )
            creditBureauPagerItemDetailList.add(
                CreditBureauPagerItemDetail(
                    CreditReportPagerType.CREDIT_REPORT_FINANCIALS,
                    creditBureauDetail
                )
            )
            creditBureauPagerItemDetailList.add(
                CreditBureauPagerItemDetail(
                    CreditReportPagerType.CREDIT_REPORT_RESOLVING_CREDIT,
                    creditBureauDetail
                )
            )
        }
        return creditBureauPagerItemDetailList
    }
//endregion

//region setCreditBureauDetailList & getCreditBureauDetailList
    fun getCreditBureauDetailList(): MutableList<CreditBureauDetail> {
        // Order is TUC, then EXP, then EQF. Entries with any other symbol are left out, and
        // several entries with one symbol keep their original relative order.
        filteredCreditBureauDetails.clear()
        filteredCreditBureauDetails.addAll(creditBureauDetails.filter { it.bureauSymbol == "TUC" })
        filteredCreditBureauDetails.addAll(creditBureauDetails.filter { it.bureauSymbol == "EXP" })
        filteredCreditBureauDetails.addAll(creditBureauDetails.filter { it.bureauSymbol == "EQF" })
        return filteredCreditBureauDetails
    }

    /**
     * A null list leaves the stored data unchanged. The internal list itself is returned, so
     * changes the caller makes to it alter what getCreditBureauDetailList filters.
     */
    fun setCreditBureauDetailList(list: ArrayList<CreditBureauDetail>?): MutableList<CreditBureauDetail> {
        if (list != null) {
            creditBureauDetails.clear()
            creditBureauDetails.addAll(list)
        }
        return creditBureauDetails
    }
//endregion

//region Utils-Checking the network
    fun getCommonPhoneUtil(): CommonPhoneUtils {
        return commonPhoneUtils
    }

    fun isNetworkConnected(): Boolean {
        // Passes the application context, so the check does not depend on any activity's
        // lifecycle.
        return commonPhoneUtils.isConnectedToInternet(getApplication())
    }
//endregion

    //region event Request functions
    fun enrollCreditLockType(): LiveData<Bundle> {

        // A new LiveData is created for each call and travels with the event; the caller observes
        // the returned reference for whatever Bundle is set on it.
        val bundle = MutableLiveData<Bundle>()
        EventEnrollCreditLockType("lock", bundle).publish()
        return bundle
    }

        fun fetchCreditBureau(): LiveData<Bundle> {
            // Each call gets its own LiveData, so concurrent fetches never share a result holder.
            val bundle = MutableLiveData<Bundle>()
            EventGetReport(bundle).publish()
            return bundle
        }

        fun fetchCreditLockStatus(): LiveData<Bundle> {
            // Same pattern as fetchCreditBureau: a fresh LiveData per request, handed to the event
            // and returned to the caller.
            val bundle = MutableLiveData<Bundle>()
            EventGetCreditLockStatus(bundle).publish()
            return bundle
        }

        fun updateCreditLockStatus(creditLockStatusRequest: CreditLockStatusRequest): LiveData<Bundle> {
            // The request object and the result holder travel together in the event; the returned
            // LiveData is the caller's only link to the outcome.
            val bundle = MutableLiveData<Bundle>()
            EventUpdateCreditLockStatus(creditLockStatusRequest, bundle).publish()
            return bundle
        }

    //endregion

    companion object {
        /**
         * Report overview ids used by getReportOverviewItemList, one per section title.
         */
        const val OVERVIEW_ACCOUNTS = 1
        const val OVERVIEW_INQUIRIES = 2
        const val OVERVIEW_PUBLIC_RECORDS = 3
        const val OVERVIEW_PERSONAL_INFO = 4
    }
}
