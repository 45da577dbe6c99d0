/*
 * Sends a device's new name and type to shpManager and exposes the outcome as a LiveData String.
 * The request body is an UpdateDeviceRequest serialized with a default Gson, and the device id is
 * passed separately.
 */
package com.zenrivio.homeprotection.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.storage.AppStateManager
import com.google.gson.GsonBuilder
import com.zenrivio.homeprotection.ShpManager
import com.zenrivio.homeprotection.model.UpdateDeviceRequest
import javax.inject.Inject

class EditDeviceViewModel @Inject constructor(
    application: Application,
    mStateManager: AppStateManager,
    shpManager: ShpManager
) : AndroidViewModel(application) {
    private val appStateManager = mStateManager
    private val shpManager = shpManager
    val updateDeviceDetailsLiveData = MutableLiveData<String>()

    fun updateDeviceInfoStatus(deviceId:String,name:String,type:String): LiveData<String> {
        // UpdateDeviceRequest takes type before name, the reverse of this method's parameter
        // order.
        var updateDeviceRequest = UpdateDeviceRequest(type, name)
        var strDeviceInfoRequest = GsonBuilder().create().toJson(updateDeviceRequest)
        shpManager.updateDeviceInfo(deviceId,strDeviceInfoRequest,updateDeviceDetailsLiveData)
        return updateDeviceDetailsLiveData
    }
}
