/*
 * Backs the bank-accounts list screen. It holds Compose state for the account and provider-icon
 * lists, keeps the account count in AppStateManager, and reads the feature config name from stored
 * plan metadata JSON. Each network request publishes an event carrying a fresh MutableLiveData and
 * returns that LiveData at once, so the Bundle result arrives later, whenever the event's handler
 * posts it. Provider IDs parsed by getProviderAccountIds are the input that fetchProviderAccounts
 * takes.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.viewModel

import android.app.Application
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.featuresmetadata.FeaturesPlanMetadata
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import com.zenrivio.financialtrasactionmonitoring.data.FtmProviderIconResponse
import com.zenrivio.financialtrasactionmonitoring.data.provider.FtmProviderAccountsRequestModel
import com.zenrivio.financialtrasactionmonitoring.event.EventDeleteFtmAccount
import com.zenrivio.financialtrasactionmonitoring.event.EventFetchFtmAccountsList
import com.zenrivio.financialtrasactionmonitoring.event.EventFetchFtmProviderAccounts
import com.zenrivio.financialtrasactionmonitoring.event.EventFetchFtmProviderIcon
import com.zenrivio.financialtrasactionmonitoring.model.FastLinkResponseModel
import javax.inject.Inject

class TransactionMonitoringAllAccountsListViewModel @Inject constructor(
        context: Application,
        var mStateManager: AppStateManager
) : AndroidViewModel(context) {


    var bankAccountsList: MutableState<List<Accounts>> = mutableStateOf(ArrayList())

    // Starts out as the same state object as bankAccountsList
    var bankAccountsListValue: MutableState<List<Accounts>> = bankAccountsList


    var bankProviderIconsList: MutableState<List<FtmProviderIconResponse>> = mutableStateOf(ArrayList())

    // Starts out as the same state object as bankProviderIconsList
    var bankProviderIconsValue: MutableState<List<FtmProviderIconResponse>> = bankProviderIconsList

    var allBankAccountsList: List<Accounts> = mutableListOf()

    /**
     * Returns true on every call; the given list replaces the whole state value rather than being
     * merged into it.
     */
    fun bindAllBankAccountsList(accounts: List<Accounts>): Boolean{
        // This state object is shared with bankAccountsList, so the write reaches readers of
        // either property as long as neither var has been reassigned.
        bankAccountsListValue.value = accounts
        return true
    }

    fun updateBankAccountsList(accounts: List<Accounts>) {
        // Persists only the size, not the accounts, and getAllBankAccountsCount reads it back: a
        // list of 3 stores 3.
        mStateManager.ftmBankAccountsCount = accounts.size
    }


    fun getAllBankAccountsCount(): Int {
        return mStateManager.ftmBankAccountsCount
    }

    fun getFeaturesPlanMetaData(): String {
        var featuresData= ""
        try {
            val gson = Gson()
            // A null parse result or a missing nested object throws in the property chain below
            // and ends in the same catch.
            var featuresMetaData = gson.fromJson(mStateManager.featuresMetadata, FeaturesPlanMetadata::class.java)
            featuresData = featuresMetaData.planMetadata.financialTransactionMonitoring.ftmConfig
        } catch (e: Exception){
            // unreadable metadata leaves the config name empty
        }
        return featuresData
    }

    fun getFTMProviderIcon(providerId: Int): LiveData<Bundle> {
        val liveData = MutableLiveData<Bundle>()
        // Each call owns its LiveData, so an observer sees only the result posted for the request
        // it started.
        val event = EventFetchFtmProviderIcon(providerId, liveData)
        event.publish()
        return liveData
    }

    fun getProviderAccountIds(fastLinkResponse: String): ArrayList<String> {
        val accountsList = ArrayList<String>()
        // Malformed JSON throws out of this method, since nothing here catches it.
        val responseModel: FastLinkResponseModel = Gson().fromJson(fastLinkResponse, FastLinkResponseModel::class.java)
        // Missing data or an empty sites list gives an empty result.
        if(responseModel.data != null && responseModel.data?.sites?.isNotEmpty() == true) {
            responseModel.data!!.sites.forEach {
                // Sites without a providerId are skipped, and the rest are normalised through
                // toInt().toString() in site order.
                it.providerId?.let { id -> accountsList.add(id.toInt().toString()) }
            }
        } else {
            return arrayListOf()
        }
        return accountsList
    }

    fun fetchProviderAccounts(providerAccounts: ArrayList<String>): LiveData<Bundle> {
        val liveData = MutableLiveData<Bundle>()
        // All IDs go into one request model, so a single event covers every listed provider.
        val event = EventFetchFtmProviderAccounts(FtmProviderAccountsRequestModel(providerAccounts), liveData)
        event.publish()
        return liveData
    }

    fun getFTMAccountsList(): LiveData<Bundle> {
        val liveData = MutableLiveData<Bundle>()
        val event = EventFetchFtmAccountsList(liveData)
        event.publish()
        return liveData
    }

    fun deleteBankAccount(accountId: String): LiveData<Bundle> {
        val liveData = MutableLiveData<Bundle>()
        val event = EventDeleteFtmAccount(accountId, liveData)
        event.publish()
        return liveData
    }
    
    
    
}
