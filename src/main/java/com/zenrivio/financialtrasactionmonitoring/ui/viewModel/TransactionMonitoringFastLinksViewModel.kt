/*
 * Backs the account-linking flow. fetchFtmToken publishes a token request and returns a fresh
 * LiveData that receives the Bundle result later. getFtmConfigName reads the config name from
 * stored plan metadata JSON.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.viewModel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.featuresmetadata.FeaturesPlanMetadata
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.financialtrasactionmonitoring.data.FtmTokenRequest
import com.zenrivio.financialtrasactionmonitoring.event.EventFetchFtmToken
import javax.inject.Inject

class TransactionMonitoringFastLinksViewModel @Inject constructor(
        context: Application,
        var mStateManager: AppStateManager
) : AndroidViewModel(context) {

    /**
     * Any parse exception becomes null instead of propagating.
     */
    private fun fetchFeaturesPlanMetadata(): FeaturesPlanMetadata? {
        return try {
            val gson = Gson()
            gson.fromJson(mStateManager.featuresMetadata, FeaturesPlanMetadata::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun fetchFtmToken(ftmTokenRequest: FtmTokenRequest): LiveData<Bundle> {
        val liveData = MutableLiveData<Bundle>()
        val event = EventFetchFtmToken(ftmTokenRequest, liveData)
        event.publish()
        return liveData
    }

    fun getFtmConfigName(): String{
        val featuresPlanMetaData = fetchFeaturesPlanMetadata()
        // Safe calls let a null anywhere in the chain reach toString(), which yields the string
        // "null", not an empty string.
        return  featuresPlanMetaData?.planMetadata?.financialTransactionMonitoring?.ftmConfig.toString()
    }


}
