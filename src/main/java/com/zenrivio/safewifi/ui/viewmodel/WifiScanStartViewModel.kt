/*
 * Tells the UI when a Wi-Fi scan has finished. registerWifiScanCallBack registers a receiver for
 * the scan-done action and returns a LiveData that receives an empty string each time the
 * broadcast arrives. unRegisterWifiScanDoneBroadcast removes the receiver.
 */
package com.zenrivio.safewifi.ui.viewmodel

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.android.mcafee.storage.AppStateManager

import javax.inject.Inject

class WifiScanStartViewModel @Inject constructor(
    application: Application,
    var mStateManager: AppStateManager
) : AndroidViewModel(application) {

    private val wifiScanDoneLiveData: MutableLiveData<String> = MutableLiveData()
    private var wifiScanDoneReceiver: BroadcastReceiver = WifiScanBraoadcasrReceiver()


    inner class WifiScanBraoadcasrReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The value carries no data; only the emission matters. postValue allows this to run
            // off the main thread, and several quick posts may merge into one update.
            wifiScanDoneLiveData.postValue("")
        }
    }

    private fun registerWifiScanDoneBroadcast() {
        val intentFilter: IntentFilter = IntentFilter("com.zenrivio.wifi.scan.done")
        getApplication<Application>().registerReceiver(wifiScanDoneReceiver, intentFilter)
    }

    fun registerWifiScanCallBack(): LiveData<String> {
        registerWifiScanDoneBroadcast()
        return wifiScanDoneLiveData
    }

    fun unRegisterWifiScanDoneBroadcast() {
        try {
            // Any exception, including the one raised when the receiver was never registered, is
            // ignored.
            getApplication<Application>().unregisterReceiver(wifiScanDoneReceiver)
        } catch (e: Exception) {
        }
    }
}
