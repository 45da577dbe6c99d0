package com.zenrivio.financialtrasactionmonitoring.ui.viewModel

import android.app.Application
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.common.event.EventSyncEntitlement
import com.android.mcafee.entitlement.EntitledFeatures
import com.android.mcafee.entitlement.EntitlementFeatures
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import com.zenrivio.financialtrasactionmonitoring.data.FtmAccountsResponse
import com.zenrivio.financialtrasactionmonitoring.event.EventDeleteFtmAccount
import com.zenrivio.financialtrasactionmonitoring.event.EventFetchFtmAccountsList
import com.zenrivio.financialtrasactionmonitoring.event.EventFetchFtmProviderIcon
import com.zenrivio.financialtrasactionmonitoring.ui.R
import java.util.stream.Collectors
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

class TransactionMonitoringSettingsViewModel @Inject constructor(
        context: Application,
        var mStateManager: AppStateManager
) : AndroidViewModel(context) {

    /**
     * This is field-injected after the constructor runs, so isTransactionMonitoringSetupNotDone
     * throws if it is called before injection completes.
     */
    @Inject
    lateinit var entitledFeatures: EntitledFeatures

    /*
     * show the bank account list on the card
    */
    var accountsList: MutableState<List<BankAccountData>> = mutableStateOf(ArrayList())
    /**
     * This aliases the same MutableState as accountsList, so both names observe and write one
     * value.
     */
    var accountsListValue = accountsList

    /**
     *This Function is used to get all bank account list.
     */
    fun getFTMAccountsList() : LiveData<Bundle> {
        val result: MutableLiveData<Bundle> = MutableLiveData()
        EventFetchFtmAccountsList(result).publish()
        return result
    }

    /**
     *This Function is used to bind Banking linking list.
     */
    fun bindBankingLinkingAccountsList(
            ftmAccountsListResponse: String): Boolean {
        val fetchFtmAccountsResponse = Gson().fromJson(ftmAccountsListResponse, FtmAccountsResponse::class.java)
        // A missing or empty account list triggers an entitlement resync and clears the card list.
        // The stored account count is not changed on this path.
        if (fetchFtmAccountsResponse.accounts.isNullOrEmpty()) {
            // publish resync in case of all accounts deleted from the card
            EventSyncEntitlement().publish()
            accountsListValue.value = ArrayList()
        }
        if (!fetchFtmAccountsResponse.accounts.isNullOrEmpty()) {
            // The count is only saved when accounts exist. After every account is deleted,
            // getFTMBankAccountsList still returns the last nonzero count until a non-empty
            // response arrives.
            mStateManager.ftmBankAccountsCount = fetchFtmAccountsResponse.accounts!!.size
            // Accounts are grouped by provider name, so each provider becomes one card entry
            // holding all of its accounts.
            val data = fetchFtmAccountsResponse.accounts!!.stream().collect(Collectors.groupingBy(Accounts::providerName))
            val updatedList = arrayListOf<BankAccountData>()

            // groupingBy collects into a HashMap, so the order of provider entries is not
            // guaranteed to follow the response.
            for (bankAccount in data.keys) {
                // Every provider entry gets the same generic bank drawable. Per-provider icons
                // come separately through getFTMProviderIcon.
                updatedList.add(
                        BankAccountData(
                                bankAccount, data[bankAccount]!!,
                                R.drawable.ic_setting_ftm_bank_icon
                        )
                )
            }
            accountsListValue.value = updatedList
        }
        // This always returns true, whatever the response held, so callers cannot use it to detect
        // an empty list.
        return true
    }
    /**
     *This Function is used to get the provider icon
     */
    fun getFTMProviderIcon(providerId: Int) : LiveData<Bundle> {
        val result: MutableLiveData<Bundle> = MutableLiveData()
        EventFetchFtmProviderIcon(providerId, result).publish()
        return result
    }
    /**
     *This Function is used to get the stored bank accounts count
     */
    fun getFTMBankAccountsList(): Int {
        return mStateManager.ftmBankAccountsCount
    }
    /**
     *This Function is used to delete account.
     */
    fun deleteBankAccount(accountId: String, ): LiveData<Bundle> {
        // A new LiveData per call keeps each delete result tied to its own request.
        val result: MutableLiveData<Bundle> = MutableLiveData()
        EventDeleteFtmAccount(accountId, result).publish()
        return result
    }
    /**
     * This method is used to check whether FTM setup is done or not.
     */
    fun isTransactionMonitoringSetupNotDone(): Boolean {
        return entitledFeatures.isEntitled(EntitlementFeatures.FTM)
    }

    /**
     *This Function is used to get yodlee URL
     */
    fun getYodleeURL(): String {
        return "https://www.yodlee.com/company/secure-data"
    }

    /**
     * Parcelize lets entries be put into a Bundle or saved state.
     */
    @Parcelize
    data class BankAccountData(
            var bankName: String,
            var accountsList: List<Accounts>,
            var icon: Int
    ) : Parcelable

    companion object
}
