/*
 * Turns the device list from shpManager into rows for a grouped list. Devices are split into
 * online and offline groups, and each group is sorted by name and preceded by a header row whose
 * name holds HTML font markup with the group's label and count. Devices whose ids appear in a
 * push-notification string are flagged as new and moved to the top of their group. The sorted
 * groups are kept in onlineDeviceList and offlineDeviceList for later reads.
 */
package com.zenrivio.homeprotection.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.mcafee.storage.AppStateManager
import com.google.gson.GsonBuilder
import com.zenrivio.homeprotection.ShpManager
import com.zenrivio.homeprotection.model.Device
import com.zenrivio.homeprotection.model.ShpStateRequest
import com.zenrivio.homeprotection.ui.R
import java.util.Collections
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class HomeProtectionViewModel @Inject constructor(application: Application, mStateManager: AppStateManager, shpManager:ShpManager) :
        AndroidViewModel(application) {
    private val appStateManager = mStateManager
    private val shpManager = shpManager
    internal val application = application
    val deviceListLiveData = MutableLiveData<String>()
    val shpStatusLiveData = MutableLiveData<String>()
    /**
     * Both start empty, are replaced by getSortedDeviceListWithHeader, and hold only devices,
     * never header rows.
     */
    var onlineDeviceList: List<Device>  = ArrayList()
    var offlineDeviceList: List<Device>  = ArrayList()

    fun getDeviceList(): LiveData<String>{
        shpManager.getDeviceList(deviceListLiveData)
        return deviceListLiveData
    }

    fun getOnlineDevicesList(): List<Device> {
        return onlineDeviceList.filter { it.itemViewType == 1001 }
    }

    fun getOfflineDevicesList(): List<Device> {
        return offlineDeviceList.filter { it.itemViewType == 1001 }
    }

    /**
     * Runs on Dispatchers.Default within viewModelScope and suspends until the work is done. A
     * device whose isDeviceOnline is neither 1 nor 0 lands in no group. Example: online B, A, C
     * and offline D give [ONLINE (3) header, A, B, C, OFFLINE (1) header, D]. An empty group gets
     * no header.
     */
    suspend fun getSortedDeviceListWithHeader(
        deviceList: List<Device>,
        deviceListFromPushNotification: String
    ): List<Device>
            = viewModelScope.async(Dispatchers.Default){


        val onList: MutableList<Device> = mutableListOf<Device>()
        for (elem: Device in deviceList){
            if (elem.isDeviceOnline==1) { onList.add(elem) }
        }
        val onlineDevice = onList.sortedBy { it.name }

        val offList: MutableList<Device> = mutableListOf<Device>()
        for (offelem: Device in deviceList){
            if (offelem.isDeviceOnline==0) { offList.add(offelem) }
        }
        val offlineDevice= offList.sortedBy { it.name }

        var finalDeviceList: ArrayList<Device> = ArrayList()

        if(onlineDevice.isNotEmpty()) {

            // added header Online and online counts
            var onlineHeader = application.getString(R.string.home_protection_online).uppercase(
                Locale.ROOT)
            // Locale.ROOT keeps the upper-casing free of locale-specific rules, and the count sits
            // in its own colored font tag.
            var strOnlineCount = "<font color=#4D4747>$onlineHeader</font>" + " <font " +
                    "color=#4258FF>(${onlineDevice.size})</font>"
            // Header rows are plain Device objects marked with itemViewType 1002. The reorder that
            // follows touches only the device group, not the header.
            finalDeviceList.add(Device(name = strOnlineCount, itemViewType = 1002))

            // swap list for new devices at top
            swapDataForNewConnectedDevices(deviceListFromPushNotification,onlineDevice)


            // add online devices to finalDeviceList
            finalDeviceList.addAll(onlineDevice)
        }

        if(offlineDevice.isNotEmpty()) {

            // added header Offline and count
            var offlineHeader = application.getString(R.string.home_protection_offline).uppercase(
                Locale.ROOT)
            var strOfflineCount = "<font color=#4D4747>$offlineHeader</font>" + " <font " +
                    "color=#959595>" +
                    "(${offlineDevice.size})" +
                    "</font>"
            finalDeviceList.add(Device(name = strOfflineCount, itemViewType = 1002))

            // swap list for new devices at top
            swapDataForNewConnectedDevices(deviceListFromPushNotification,offlineDevice)


            // add offline devices to finalDeviceList
            finalDeviceList.addAll(offlineDevice)
        }

        // These are saved after sorting and after new devices are moved, so they match the order
        // of the returned rows.
        onlineDeviceList = onlineDevice
        offlineDeviceList = offlineDevice

        return@async finalDeviceList
    }.await()

    fun sortDataByNameAsc(deviceList: List<Device>): List<Device> {
        return deviceList.sortedBy { it.name }
    }

    fun swapDataForNewConnectedDevices(deviceListFromPushNotification: String, deviceList: List<Device>) {

        // An empty string or the literal text null means there are no notification ids, and the
        // list stays as sorted.
        if(deviceListFromPushNotification.isNotEmpty()
            && deviceListFromPushNotification != "null") {
            for (i: Device in deviceList) {
                // A device matches when its id occurs anywhere in the notification string.
                if (deviceListFromPushNotification.contains(i.id)) {
                    i.isNewDevice = true
                    val newIndex = deviceList.indexOf(i)
                    // Swapping index 0 with each position in 0..newIndex moves the device to the
                    // front and shifts the earlier ones down. For [A, B, C] with C new, the swaps
                    // give [B, A, C] and then [C, A, B].
                    if(newIndex > 0) {
                        // move the new device to the top, shifting the ones before it down
                        for (position in 0..newIndex) {
                            Collections.swap(deviceList, 0, position)
                        }
                    }
                }
            }
        }
    }


    /**
     * Wraps the status in a ShpStateRequest and serializes it with Gson. The returned
     * shpStatusLiveData is filled by shpManager with the response.
     */
    fun updateShpStatus(status:String):LiveData<String>{
        var shpStateRequest = ShpStateRequest(status)
        var strShpStateRequest = GsonBuilder().create().toJson(shpStateRequest)
        shpManager.updateShpState(strShpStateRequest,shpStatusLiveData)
        return shpStatusLiveData
    }
}
