/*
 * Requests the user's assets of a given type through the event bus and checks whether an entered
 * email already appears among assets supplied as JSON text.
 */
package com.android.mcafee.identity.ui.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.identity.event.EventGetAsset
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.dws.einstein.data.AssetResponse
import com.zenrivio.dws.einstein.data.AssetType
import javax.inject.Inject

class AddEmailBottomSheetViewModel @Inject constructor(
    application: Application,
    var mStateManager: AppStateManager
) : AndroidViewModel(application) {

    fun fetchAssets(type: AssetType):  MutableLiveData<Bundle> {
        val liveData = MutableLiveData<Bundle>()
        Command.publish(EventGetAsset(type = type, eventWithLiveData = liveData))
        return liveData
    }

    fun isAssetsContainsEnteredEmail(email: String, data: String): Boolean {
        var assetResponse: AssetResponse? = null

        try {
            // A parse failure leaves assetResponse null, so the check below returns false.
            assetResponse = Gson().fromJson(data, AssetResponse::class.java)
        } catch (e: Exception){
            // unparsable data is treated as having no assets
        }

        assetResponse?.assets?.forEach { asset ->
            val assetEmailAddr = asset.value?.email ?: ""
            if (email.equals(assetEmailAddr, ignoreCase = true)) {
                return true
            }
        }
        return false
    }
}
