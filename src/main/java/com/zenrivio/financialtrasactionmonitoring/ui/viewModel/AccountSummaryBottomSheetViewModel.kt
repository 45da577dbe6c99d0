/*
 * Builds the account summary for a bottom sheet. The screen binds accounts into a Compose state
 * list. getAccountsData groups a given account list by container type and makes one summary item
 * for each non-empty group, with its count, rounded total and currency. Investment and loan groups
 * are added only when the plan config string, parsed from the stored features metadata JSON,
 * passes FTMConstants.isFtmUltimatePlan.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.viewModel

import android.app.Application
import android.content.res.Resources
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.featuresmetadata.FeaturesPlanMetadata
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.utils.FTMConstants
import javax.inject.Inject
import kotlin.math.roundToLong

class AccountSummaryBottomSheetViewModel @Inject constructor(
    context: Application,
    var mStateManager: AppStateManager
) : AndroidViewModel(context) {
    /**
     * One row of the summary. total is already rounded to two decimals and held as text, and icon
     * is a drawable resource id.
     */
    data class AccountsSummaryItem(
        var title: String = "",
        var totalCount: Int = 0,
        var total: String = "",
        var icon: Int = 0,
        var currencyCode: String = ""
    )

    var bankList: MutableState<List<Accounts>> = mutableStateOf<List<Accounts>>(ArrayList())
    /**
     * Refers to the same MutableState object as bankList, so a write through either name is seen
     * by readers of both.
     */
    var bankListValue: MutableState<List<Accounts>> = bankList
    /**
     * Reads the ftm config from the stored features metadata JSON. Any exception during parsing or
     * field access, such as missing metadata, yields an empty string.
     */
    private fun getFeaturesPlanMetaData(): String {
        var ftmConfig = ""
        try {
            val featuresResponse =
                Gson().fromJson(mStateManager.featuresMetadata, FeaturesPlanMetadata::class.java)
            ftmConfig = featuresResponse.planMetadata.financialTransactionMonitoring.ftmConfig
        } catch (_: Exception) {
        }
        return ftmConfig
    }
    /**
     * Binds the user's accounts to the bank list state.
     */
    fun bindAllBankAccountsList(accounts: List<Accounts>) {
        bankListValue.value = accounts
    }
    /**
     * Sums balances per container type and emits items in the fixed order cash, credit,
     * investment, loan, skipping groups with no accounts. Accounts whose CONTAINER matches none of
     * the four types are left out entirely, and an empty input gives an empty list.
     */
    fun getAccountsData(accountsList: List<Accounts>): MutableList<AccountsSummaryItem> {
        val accountsSummaryItemList: MutableList<AccountsSummaryItem> = mutableListOf()
        var cashAmountsSum: Double
        var creditAmountsSum: Double
        var investmentAmountsSum: Double=0.0
        var loanAmountsSum :Double =0.0

        val cashAccountsList = accountsList.filter {
            it.CONTAINER == "bank"
        }
        val creditAccountsList = accountsList.filter {
            it.CONTAINER == "creditCard"
        }
        val investmentAccountsList = accountsList.filter {
            it.CONTAINER == "investment"
        }
        val loanAccountsList = accountsList.filter {
            it.CONTAINER == "loan"
        }
        cashAmountsSum = 0.0
        cashAccountsList.forEach {
            cashAmountsSum += it.balance.amount
        }
        creditAmountsSum = 0.0
        creditAccountsList.forEach {
            creditAmountsSum += it.balance.amount
        }
        investmentAccountsList.forEach {
            investmentAmountsSum += it.balance.amount
        }
        loanAccountsList.forEach {
            loanAmountsSum += it.balance.amount
        }

        // The total is rounded to cents: 10.006 becomes 1000.6, rounds to 1001, then 10.01.
        // Double.toString drops trailing zeros, so 5.5 stays "5.5". The currency shown comes from
        // the group's first account only, without checking the others.
        if (cashAccountsList.isNotEmpty())
            accountsSummaryItemList.add(
                AccountsSummaryItem(
                    resources.getString(R.string.ftm_cash),
                    cashAccountsList.size,
                    (((((cashAmountsSum * 100).roundToLong()).div(100.0))).toString()),
                    R.drawable.ic_badgeaccountcash,
                    cashAccountsList[0].balance.currency
                )
            )
        if (creditAccountsList.isNotEmpty())
            accountsSummaryItemList.add(
                AccountsSummaryItem(
                    resources.getString(R.string.ftm_credit),
                    creditAccountsList.size,
                    (((((creditAmountsSum * 100).roundToLong()).div(100.0))).toString()),
                    R.drawable.ic_badgeaccountcredit,
                    creditAccountsList[0].balance.currency
                )
            )
        val featuresPlanMetaData = getFeaturesPlanMetaData()
       // Investment and loan sums are always computed, but their rows are added only when the plan
       // config passes this check.
       if(FTMConstants.isFtmUltimatePlan(featuresPlanMetaData)) {
            if (investmentAccountsList.isNotEmpty())
                accountsSummaryItemList.add(
                    AccountsSummaryItem(
                        resources.getString(R.string.ftm_investment),
                        investmentAccountsList.size,
                        (((((investmentAmountsSum * 100).roundToLong()).div(100.0))).toString()),
                        R.drawable.ic_badgeaccountinvestments,
                        investmentAccountsList[0].balance.currency
                    )
                )
            if (loanAccountsList.isNotEmpty())
                accountsSummaryItemList.add(
                    AccountsSummaryItem(
                        resources.getString(R.string.ftm_loans),
                        loanAccountsList.size,
                        (((((loanAmountsSum * 100).roundToLong()).div(100.0))).toString()),
                        R.drawable.ic_badgeaccountloans,
                        loanAccountsList[0].balance.currency
                    )
                )
        }
        return accountsSummaryItemList
    }

    /**
     * Looked up from the Application on every access rather than stored.
     */
    val resources: Resources
        get() = getApplication<Application>().resources
}
