/*
 * Sends an asset update with the dwsMonitor flag to the repository, and reports the outcome
 * through the event's LiveData as a Bundle. run injects the repository, checks asset_public_id,
 * and calls updateAsset with assetCallback. The callback posts SUCCESS with the asset as JSON, or
 * FAILURE with error_code and error_msg. A missing, empty or non-String id posts a bare failure
 * instead.
 */
package com.zenrivio.dws.action

import android.app.Application
import android.os.Bundle
import androidx.core.os.bundleOf
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.google.gson.Gson
import com.zenrivio.dws.dagger.DWSComponentProvider
import com.zenrivio.dws.data.Status
import com.zenrivio.dws.einstein.EinsteinCallback
import com.zenrivio.dws.einstein.EinsteinRepository
import com.zenrivio.dws.einstein.data.Asset
import javax.inject.Inject

class ActionUpdateAsset(application: Application, eventWithLiveData :EventWithLiveData) :
    AndroidActionASyncWithLiveData(application, eventWithLiveData) {

    @Inject
    lateinit var einsteinRepository: EinsteinRepository

    private val eventData = eventWithLiveData.data

    private val assetCallback = object : EinsteinCallback.AssetCallBack {
        override fun onFailure(code: String, message: String) {
            val bundle = bundleOf(
                "status" to Status.FAILURE.toString(),
                "error_code" to code,
                "error_msg" to message
            )
            liveData.postValue(bundle)
        }

        // Unlike the OTP actions, no transaction_id is added; a null asset yields the JSON text
        // "null".
        override fun onSuccess(assetResponse: Asset?) {
            val bundle = bundleOf(
                "status" to Status.SUCCESS.toString(),
                "response" to Gson().toJson(assetResponse)
            )
            liveData.postValue(bundle)
        }
    }

    fun postFailure(){
        val bundle = Bundle()
        bundle.putString("status", Status.FAILURE.toString())
        liveData.postValue(bundle)
    }

    override fun run() {
        super.run()
        (application as DWSComponentProvider).getDWSComponent().inject(this)
        val assetPublicId = eventData["asset_public_id"] as? String ?: ""
        if (assetPublicId.isNotEmpty()) {
            val value = eventData["asset_public_id"] as String
            // Only asset_public_id is checked, so callers must put a Boolean under dwsMonitor
            // whenever the id is non-empty.
            val dwsMonitor = eventData["dwsMonitor"] as Boolean
            einsteinRepository.updateAsset(value, dwsMonitor, assetCallback)
        } else {
            postFailure()
        }
    }

}
