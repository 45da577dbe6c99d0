/*
 * Holds Compose state for one bank provider's account list screen and sends account, provider-icon
 * and delete requests as published events. Each request method makes a new MutableLiveData, passes
 * it into an event and returns it, so the caller watches for a result Bundle set by whatever
 * handles that event. bindAllBankAccountsList narrows a full account list to a single provider and
 * writes it into the state the screen reads.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.viewModel

import android.app.Application
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.financialtrasactionmonitoring.analytics.TransactionMonitoringScreenAnalytics
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import com.zenrivio.financialtrasactionmonitoring.data.FtmProviderIconResponse
import com.zenrivio.financialtrasactionmonitoring.event.EventDeleteFtmAccount
import com.zenrivio.financialtrasactionmonitoring.event.EventFetchFtmAccountsList
import com.zenrivio.financialtrasactionmonitoring.event.EventFetchFtmProviderIcon
import java.util.stream.Collectors
import javax.inject.Inject

class TransactionMonitoringSettingBankAccountsListViewModel @Inject constructor(
    context: Application,
    var mStateManager: AppStateManager
) : AndroidViewModel(context) {
    var bankAccountsList: MutableState<List<Accounts>> = mutableStateOf(ArrayList())
    /**
     * Each *Value field refers to the same MutableState object as the field above it, so writing
     * through either name updates both.
     */
    var bankAccountsListValue = bankAccountsList
    var bankProviderIconsList: MutableState<List<FtmProviderIconResponse>> = mutableStateOf(ArrayList())
    var bankProviderIconsValue = bankProviderIconsList
    var bankTitleName = mutableStateOf("")
    var bankTitleNameValue = bankTitleName
    var bankProviderId = mutableStateOf("")
    var bankProviderIdValue = bankProviderId

    /**
     *This Function is used to get all bank account list.
     */
    fun getFTMAccountsList(): LiveData<Bundle> {
        val result: MutableLiveData<Bundle> = MutableLiveData()
        // The returned LiveData stays empty until a handler of this event posts a Bundle into it.
        EventFetchFtmAccountsList(result).publish()
        return result
    }

    /**
     *This Function is used to get the icon of a bank provider.
     */
    fun getFTMProviderIcon(providerId: Int): LiveData<Bundle> {
        val result: MutableLiveData<Bundle> = MutableLiveData()
        EventFetchFtmProviderIcon(providerId, result).publish()
        return result
    }

    /**
     *This Function is used to bind list on screen.
     */
    fun bindAllBankAccountsList(accounts: List<Accounts>, groupName: String) {
        // Builds a map from provider name to that provider's accounts; for example, accounts from
        // providers A, A and B with groupName "A" leave two accounts.
        val data = accounts.stream().collect(
                Collectors.groupingBy(Accounts::providerName)
        )
        // If no account matches groupName, nothing is written and the earlier list stays on
        // screen.
        data[groupName]?.let { value -> bankAccountsListValue.value = value }
    }

    /**
     *This Function is used to delete by id
     */
    fun deleteBankAccount(accountId: String): LiveData<Bundle> {
        val result: MutableLiveData<Bundle> = MutableLiveData()
        EventDeleteFtmAccount(accountId, result).publish()
        return result
    }

    /**
     * This Function is used to send analytics.
     */
    fun sendFTMSettingsAccountMonitoredScreenAnalytics(isScreenOrCard: String, cardName: String) {
        // Category, screen name and screen type are fixed here; only the card name and the
        // screen-or-card value vary per call.
        TransactionMonitoringScreenAnalytics(
                category = "setting",
                screenName = "ftm_monitored_account",
                screenType = "settings",
                cardNames = cardName,
                screenOrCard = isScreenOrCard
        ).publish()
    }
}
